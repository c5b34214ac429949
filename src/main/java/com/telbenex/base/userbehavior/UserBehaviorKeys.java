/*
 * Gathers string constants for behavior records: field keys such as theme id and load time,
 * numbered code values, event names with the beautify_ prefix, and lowercase action and install
 * flags. Only constants live here; nothing in this class builds or sends a record, so any change
 * to a value changes what callers emit.
 */
package com.telbenex.base.userbehavior;

public class UserBehaviorKeys {

    //key
    public static final String THEME_ID = "themeid";
    /**
     * Key values are all lowercase with no separators, e.g. LOAD_TIME is loadtime, so any lookup
     * must use exactly these strings.
     */
    public static final String INLET = "inlet";
    public static final String SOURCE = "source";
    public static final String PLACE = "place";
    public static final String CLASS = "class";
    public static final String VALUE = "value";
    public static final String CONTEXT = "context";
    public static final String ACTION = "action";
    public static final String LOAD_TIME = "loadtime";
    public static final String RESULT = "result";

    /**
     * Codes are Strings, not ints, so compare them with equals; CODE_1 is the text "1", never the
     * integer 1.
     */
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_7 = "7";
    public static final String CODE_8 = "8";
    public static final String CODE_9 = "9";
    public static final String CODE_10 = "10";
    public static final String CODE_11 = "11";
    public static final String CODE_12 = "12";
    public static final String CODE_13 = "13";
    public static final String CODE_14 = "14";
    public static final String CODE_15 = "15";
    public static final String CODE_16 = "16";
    public static final String CODE_17 = "17";
    public static final String CODE_18 = "18";
    public static final String CODE_22 = "22";
    public static final String CODE_23 = "23";
    public static final String CODE_24 = "24";
    public static final String CODE_25 = "25";
    public static final String CODE_26 = "26";
    public static final String CODE_27 = "27";
    public static final String CODE_28 = "28";
    public static final String CODE_29 = "29";
    public static final String CODE_30 = "30";
    public static final String CODE_31 = "31";
    public static final String CODE_32 = "32";
    /**
     * CODE_0 and CODE_40 sit after CODE_32 out of numeric order, and no constant here yields 19,
     * 20, 21 or 33 to 39.
     */
    public static final String CODE_0 = "0";
    public static final String CODE_40 = "40";

    /**
     * Event names with the beautify_theme_ prefix use underscores between words, unlike the field
     * keys above.
     */
    public static final String BEAUTIFY_THEME_BACK_CLICK = "beautify_theme_back_click";

    public static final String BEAUTIFY_THEME_RESULT = "beautify_theme_result";

    public static final String BEAUTIFY_THEME_RESULT_LINE = "beautify_theme_result_line";

    /**
     * These four ad event values keep mixed case, such as adSDK_LoadAD, unlike the lowercase style
     * elsewhere, so they must be matched case-sensitively.
     */
    public static final String BEAUTIFY_THEME_AD_LOAD = "beautify_theme_adSDK_LoadAD";
    public static final String BEAUTIFY_THEME_AD_RETURN = "beautify_theme_adSDK_ReturnAD";
    public static final String BEAUTIFY_THEME_AD_SHOW = "beautify_theme_adSDK_showAD";
    public static final String BEAUTIFY_THEME_AD_CLICK = "beautify_theme_adSDK_clickAD";

    public static final String BEAUTIFY_THEME_DETAIL = "beautify_theme_detail";

    public static final String BEAUTIFY_THEME_OPEN = "beautify_theme_open";
    public static final String BEAUTIFY_THEME_SET = "beautify_theme_set";
    public static final String BEAUTIFY_THEME_SOURCE = "beautify_theme_source";
    public static final String BEAUTIFY_THEME_SHOW_RESULT = "beautify_theme_showresult";

    /**
     * The privacy request event is beautify_privacyrequest, with no underscore before request.
     */
    public static final String BEAUTIFY_PRIVACY = "beautify_privacy";

    public static final String BEAUTIFY_PRIVACY_REQUEST = "beautify_privacyrequest";

    public static final String SHOW_CASE = "showcase";

    public static final String SHOW_LINE = "showline";

    public static final String SHOW_RESULT = "showresult";

    public static final String WINDOW_SHOW = "windowshow";

    /**
     * Action values from here down join words without separators, e.g. RETENTION_CLICK is
     * retentionclick.
     */
    public static final String RETENTION_CLICK = "retentionclick";
    public static final String RETENTION_SHOW = "retentionshow";
    public static final String CLICK = "click";
    public static final String FIRST_CLICK = "firstclick";
    public static final String SECOND_CLICK = "secondclick";
    public static final String CML_INSTALLED = "cmlinstalled";
    public static final String CM_INSTALLED = "cminstalled";
    public static final String HD_INSTALLED = "hdinstalled";
    public static final String LOCKER_INSTALLED = "lockerinstalled";

    public static final String BIG_THEME = "bigtheme";
}
