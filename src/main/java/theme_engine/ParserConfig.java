/*
 * Tells the parser which tags are models, their class prefix and the theme file suffix.
 */
package theme_engine;

import java.util.Set;

public interface ParserConfig {
    Set getModelKeySet();

    String getEntityFullClassnamePrefix();

    String getPathSuffix();
}
