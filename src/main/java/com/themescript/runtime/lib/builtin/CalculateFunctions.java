package com.themescript.runtime.lib.builtin;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.FunctionProvider;

/**
 * Registered for scripts; the theme code names none of its functions, so every name gives null.
 */
public class CalculateFunctions implements FunctionProvider {
    @Override
    public ParameterObject invoke(String name, ParameterObject... args) {
        return null;
    }
}
