package theme_engine.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import theme_engine.XmlNames;

/**
 * Statement tags of a theme script and, for each, the simple name of the class in package
 * theme_engine.script.CommandParser that parses it.
 */
public abstract class ParserDelegateBase {
    private static final String COMMAND_CLASS_NAME = "Command";
    protected static final Set commandNames = new HashSet();
    protected static final Map commandClassNames = new HashMap();

    static {
        String[] tags = {XmlNames.IF, XmlNames.ELSEIF, XmlNames.ELSE, XmlNames.ENDIF, XmlNames.VAR,
                XmlNames.CALL_FUNC, XmlNames.CALL_METHOD, XmlNames.RETURN, XmlNames.EXPERIMENT_VAR,
                XmlNames.EXPERIMENT_CALL_METHOD};
        for (String tag : tags) {
            commandNames.add(tag);
            commandClassNames.put(tag, COMMAND_CLASS_NAME);
        }
    }
}
