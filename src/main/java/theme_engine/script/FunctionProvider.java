package theme_engine.script;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * Answers the script functions registered under one key; a name it lacks gives null.
 */
public interface FunctionProvider {
    ParameterObject invoke(String name, ParameterObject... args);
}
