/*
 * Collects what a parsed theme declares: global variables by name, and Function records keyed
 * "modelName.action", both kept in insertion order. A second add under the same key replaces the
 * first. The getters return read-only views that still show later adds.
 */
package theme_engine.script;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * What a parsed theme registers: its global variables and its functions, each function under
 * "modelName.action" with its args and its statements.
 */
public class ScriptEngine {
    private final FunctionRegistry functionRegistry = new FunctionRegistry();
    private final Map<String, ParameterObject> globalVars = new LinkedHashMap<>();
    private final Map<String, Function> functions = new LinkedHashMap<>();

    /**
     * Holds the args text and the statement list exactly as passed in; toString gives "(args)
     * [statements]".
     */
    public static class Function {
        public final String args;
        public final List commands;

        Function(String args, List commands) {
            this.args = args;
            this.commands = commands;
        }

        @Override
        public String toString() {
            return "(" + args + ") " + commands;
        }
    }

    public FunctionRegistry getFunctionRegistry() {
        return functionRegistry;
    }

    public void addGlobalVar(String name, ParameterObject value) {
        globalVars.put(name, value);
    }

    public Map<String, ParameterObject> getGlobalVars() {
        return Collections.unmodifiableMap(globalVars);
    }

    public void addFunction(String modelName, String action, String args, List commands) {
        // For example, model "clock" and action "onTick" give the key "clock.onTick".
        functions.put(modelName + "." + action, new Function(args, commands));
    }

    public Map<String, Function> getFunctions() {
        return Collections.unmodifiableMap(functions);
    }
}
