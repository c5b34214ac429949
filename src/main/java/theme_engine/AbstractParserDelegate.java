/*
 * Base for parser delegates that, when constructed, registers seven named function providers with
 * the given script engine's function registry, so that scripts run by that engine can call them by
 * the names used here. Subclasses reach the same engine through the protected field.
 */
package theme_engine;

import com.themescript.runtime.lib.MathFunctions;
import com.themescript.runtime.lib.builtin.CalculateFunctions;
import com.themescript.runtime.lib.builtin.ProductFunctions;
import com.themescript.runtime.lib.builtin.TimeDateFunctions;
import com.themescript.runtime.lib.builtin.Settings;
import com.themescript.runtime.lib.builtin.SensorFunctions;

import theme_engine.model.ParserDelegateBase;
import theme_engine.script.ScriptEngine;

public abstract class AbstractParserDelegate extends ParserDelegateBase {
    private static String DELEGATE_NAME = "AbsParserDelegate";
    protected ScriptEngine engine;

    /**
     * Registration runs inside this constructor, before any subclass constructor body, so engine
     * must be non-null and its registry ready at that point.
     */
    protected AbstractParserDelegate(ScriptEngine engine) {
        this.engine = engine;
        registerFunctions();
    }

    private void registerFunctions() {
        this.engine.getFunctionRegistry().register("Math", new MathFunctions());
        this.engine.getFunctionRegistry().register("Calculate", new CalculateFunctions());
        this.engine.getFunctionRegistry().register("ThemeCommonUtils", new ThemeCommonUtils());
        this.engine.getFunctionRegistry().register("SensorConverter", new SensorFunctions());
        this.engine.getFunctionRegistry().register("Product", new ProductFunctions());
        this.engine.getFunctionRegistry().register("TimeDate", new TimeDateFunctions());
        this.engine.getFunctionRegistry().register("Settings", Settings.getInstance());
    }
}
