/*
 * Serves script calls for the current hour, minute, second, day, month and year. invoke compares
 * the name with six fixed strings and wraps the matching ThemeCommonUtils value in a new
 * ParameterObject, so each call reads the value afresh.
 */
package com.themescript.runtime.lib.builtin;

import theme_engine.ThemeCommonUtils;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * Answers ThemeCommonUtils' time getters by name; a name it lacks gives null.
 */
public class TimeDateFunctions implements FunctionProvider {
    private static final String GET_HOUR = "getHour";
    private static final String GET_MINUTE = "getMinute";
    private static final String GET_SECOND = "getSecond";
    private static final String GET_DAY = "getDay";
    private static final String GET_MONTH = "getMonth";
    private static final String GET_YEAR = "getYear";

    @Override
    public ParameterObject invoke(String name, ParameterObject... args) {
        // The constant is the receiver of equals, so a null name falls through every branch to
        // null instead of throwing; args are never read.
        if (GET_HOUR.equals(name)) {
            return new ParameterObject(ThemeCommonUtils.getHour());
        } else if (GET_MINUTE.equals(name)) {
            return new ParameterObject(ThemeCommonUtils.getMinute());
        } else if (GET_SECOND.equals(name)) {
            return new ParameterObject(ThemeCommonUtils.getSecond());
        } else if (GET_DAY.equals(name)) {
            return new ParameterObject(ThemeCommonUtils.getDay());
        } else if (GET_MONTH.equals(name)) {
            return new ParameterObject(ThemeCommonUtils.getMonth());
        } else if (GET_YEAR.equals(name)) {
            return new ParameterObject(ThemeCommonUtils.getYear());
        } else {
            return null;
        }
    }
}
