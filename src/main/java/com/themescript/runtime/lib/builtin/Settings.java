package com.themescript.runtime.lib.builtin;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * One instance shared by every engine; the theme code names none of its functions, so every name
 * gives null.
 */
public class Settings implements FunctionProvider {
    private static final Settings INSTANCE = new Settings();

    private Settings() {
    }

    public static Settings getInstance() {
        return INSTANCE;
    }

    @Override
    public ParameterObject invoke(String name, ParameterObject... args) {
        return null;
    }
}
