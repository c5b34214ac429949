/*
 * Records one statement tag read by an XmlPullParser. create copies the tag name and every
 * attribute, in document order, into a fresh Command; for index 2 on <var name="x"/>, toString
 * gives "2:var{name=x}".
 */
package theme_engine.script.CommandParser;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * One parsed script statement: its tag, its index within its function and its attributes.
 */
public class Command {
    public final String name;
    public final int index;
    public final Map<String, String> attributes = new LinkedHashMap<>();

    private Command(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public static Command create(XmlPullParser parser, int index) {
        Command command = new Command(parser.getName(), index);
        // XmlPullParser reports -1 attributes when it is not on a start tag, so the loop then
        // copies none.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            command.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return command;
    }

    @Override
    public String toString() {
        return index + ":" + name + attributes;
    }
}
