package theme_engine.script;

import java.util.HashMap;
import java.util.Map;

/**
 * Function providers by the key that scripts call them under.
 */
public class FunctionRegistry {
    private final Map<String, FunctionProvider> providers = new HashMap<>();

    public void register(String key, FunctionProvider provider) {
        providers.put(key, provider);
    }

    public FunctionProvider get(String key) {
        return providers.get(key);
    }
}
