/*
 * Supplies current-time helpers and a small array helper to theme scripts. The static methods read
 * a fresh Calendar on each call. invoke maps four script-visible names onto some of them and wraps
 * each result in a ParameterObject, returning null for any other name.
 */
package theme_engine;

import java.util.Calendar;

import com.cmcm.gl.engine.c3dengine.util.CoordinateConverter;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

public class ThemeCommonUtils implements FunctionProvider {
    private static final String CONVERSION_COORDINATES_SG = "conversionCoordinatesSG";
    private static final String GET_FLOAT_FROM_ARRAY = "getFloatFromArray";
    private static final String GET_TIME_ARRAY = "getTimeArray";
    private static final String GET_TIME_STRING = "getTimeString";

    public static String getHour() {
        // The range is 0 to 23.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return "" + hour;
    }

    /**
     * Fields are not zero-padded and the seconds follow a space, so 09:05:07 yields "9:5 7".
     */
    public static String getTimeString() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + " " + calendar.get(Calendar.SECOND);
    }

    public static String getDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return "" + day;
    }

    /**
     * Splits the time into single digits, hour first: at 14:05:37 it returns {1,4,0,5,3,7}, and at
     * 09:05:37 the zero hour tens digit is dropped, giving {9,0,5,3,7}; minutes and seconds always
     * keep both digits.
     */
    public static int[] getTimeArray() {
        int index = 0;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int hourTens = hour / 10;
        int hourUnits = hour - hourTens * 10;
        int[] digits;
        // the leading hour digit is left out when it is zero
        if (hourTens > 0) {
            digits = new int[6];
            digits[0] = hourTens;
            index = 1;
        } else {
            digits = new int[5];
        }
        digits[index] = hourUnits;
        index++;
        int minute = calendar.get(Calendar.MINUTE);
        int minuteTens = minute / 10;
        digits[index] = minuteTens;
        int minuteUnitsIndex = index + 1;
        digits[minuteUnitsIndex] = minute - minuteTens * 10;
        int secondIndex = minuteUnitsIndex + 1;
        int second = calendar.get(Calendar.SECOND);
        int secondTens = second / 10;
        digits[secondIndex] = secondTens;
        digits[secondIndex + 1] = second - secondTens * 10;
        return digits;
    }

    /**
     * Calendar.MONTH is zero-based, so January yields "0".
     */
    public static String getMonth() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        return "" + month;
    }

    public static String getMinute() {
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        return "" + minute;
    }

    /**
     * Any offset outside the array yields 0 instead of throwing, but values itself must be
     * non-null.
     */
    public static float getFloatFromArray(float[] values, int offset) {
        if (offset < 0 || offset >= values.length) {
            return 0.0f;
        }
        return values[offset];
    }

    public static String getYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return "" + year;
    }

    public static String getSecond() {
        int second = Calendar.getInstance().get(Calendar.SECOND);
        return "" + second;
    }

    /**
     * Arguments are read by position with no length check, and the getFloatFromArray offset is
     * cast from float, so 2.9 truncates to index 2.
     */
    @Override
    public ParameterObject invoke(String name, ParameterObject... args) {
        if (GET_FLOAT_FROM_ARRAY.equals(name)) {
            return new ParameterObject(getFloatFromArray(args[0].mFAValue, (int) args[1].mFValue));
        } else if (CONVERSION_COORDINATES_SG.equals(name)) {
            return new ParameterObject(CoordinateConverter.convertCoordinatesSG(args[0].mFValue, args[1].mFValue));
        } else if (GET_TIME_STRING.equals(name)) {
            return new ParameterObject(getTimeString());
        } else if (GET_TIME_ARRAY.equals(name)) {
            return new ParameterObject(getTimeArray());
        } else {
            return null;
        }
    }
}
