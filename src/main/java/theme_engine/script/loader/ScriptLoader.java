package theme_engine.script.loader;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Hands the parser a theme's text. Closing the returned stream closes the one given.
 */
public class ScriptLoader {
    public static InputStream load(InputStream in, String themeDir) {
        return new BufferedInputStream(in);
    }
}
