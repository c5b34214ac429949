/*
 * Holds compile-time switches; IS_DEBUG is false, and ENABLED, ENABLE_SWITCH, ENABLE_CACHE and
 * ENABLE_UPLOAD are true whichever way it is set, since both branches of each conditional give
 * true.
 */
package com.telbenex.base.userbehavior;

public class ThemeConfig {
    public static final boolean IS_DEBUG = false;
    /**
     * 默认皮肤id
     */
    public static final String DEFAULT_THEME_ID = "themedefault";
    /**
     * Logging follows the debug flag, so it is off.
     */
    public static final boolean SHOW_LOG = IS_DEBUG;
    /**
     * 数据采集开关
     */
    public static final boolean ENABLED = IS_DEBUG ? true : true;
    /**
     * 数据采集开光 调试
     */
    public static final boolean ENABLE_SWITCH = IS_DEBUG ? true : true;
    /**
     * 本地缓存开关 调试
     */
    public static final boolean ENABLE_CACHE = IS_DEBUG ? true : true;
    /**
     * 上传数据开关
     */
    public static final boolean ENABLE_UPLOAD = IS_DEBUG ? true : true;
}
