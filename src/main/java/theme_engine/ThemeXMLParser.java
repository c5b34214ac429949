/*
 * Reads a theme XML file into a tree of model nodes and registers its scripts with the script
 * engine. load builds the path and hands the stream to parse, a pull-parser loop that sends each
 * tag to model handling when its name is in the config's model key set, and to script handling
 * otherwise. A ParseContext tracks the current and parent nodes as a two-level stack. One shared
 * command list collects commands between a Function start tag and its end tag, where they are
 * registered with the engine.
 */
package theme_engine;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.model.BlockModel;
import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;
import theme_engine.script.loader.ScriptLoader;

public class ThemeXMLParser extends AbstractParserDelegate {
    private static String TAG = "ThemeXMLParser";
    private static boolean debug = false;
    private ParserConfig config;

    public ThemeXMLParser(ScriptEngine engine, ParserConfig config) {
        super(engine);
        this.config = config;
    }

    /**
     * At the end, the context's current node is the block made at document start, and its first
     * child is returned as the root with its parent link cleared; an empty block makes get(0)
     * throw.
     */
    private ModelNode finishParse(ParseContext context, ParseListener listener) {
        ModelNode modelNode = (ModelNode) context.current.getChildren().get(0);
        modelNode.setParent(null);
        if (listener != null) {
            listener.onParseEnd();
        }
        return modelNode;
    }

    /**
     * Only a closing Function tag registers, and the commands are copied because the shared list
     * is cleared at the next Function start tag.
     */
    private void registerFunction(XmlPullParser parser, ParseContext context, List list) {
        if ("Function".equals(parser.getName())) {
            List commands = new ArrayList();
            commands.addAll(list);
            if (debug) {
                Log.d(TAG, "engine register (name:" + context.modelName + " ,action:" + context.action + " ,command count:" + commands.size() + ")");
            }
            this.engine.addFunction(context.modelName, context.action, context.args, commands);
        }
    }

    /**
     * Maps a command tag name through commandClassNames to a nested class name; an unmapped tag
     * gives null.
     */
    private String resolveCommandName(String tagName) {
        return (String) commandClassNames.get(tagName);
    }

    private ModelNode parse(InputStream inputStream, ParseListener listener)
            throws IOException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int eventType = parser.getEventType();
        // The context starts with no current node, and the START_DOCUMENT event puts a BlockModel
        // there as the top of the tree.
        ParseContext parseContext = new ParseContext(this, null);
        ArrayList commands = new ArrayList();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    beginBlock(parseContext, listener);
                    break;
                case XmlPullParser.START_TAG:
                    if (!this.config.getModelKeySet().contains(parser.getName())) {
                        handleElement(parser, parseContext, commands);
                        break;
                    }
                    beginModelElement(parser, parseContext, listener);
                    break;
                case XmlPullParser.END_TAG:
                    if (!this.config.getModelKeySet().contains(parser.getName())) {
                        registerFunction(parser, parseContext, commands);
                        break;
                    }
                    endModelElement(listener, parseContext);
                    break;
            }
            eventType = parser.next();
        }
        return finishParse(parseContext, listener);
    }

    private ModelNode beginBlock(ParseContext context, ParseListener listener) {
        BlockModel block = new BlockModel();
        context.parent = context.current;
        context.current = block;
        if (listener != null) {
            listener.onBlockBegin();
        }
        return block;
    }

    private void handleElement(XmlPullParser parser, ParseContext context, List list)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Each command class is loaded from CommandParser by name and built through its static
        // create, which gets the parser and the command's index in the current function, which is
        // the list size before the add.
        if (commandNames.contains(parser.getName())) {
            list.add((Command) Class.forName("theme_engine.script.CommandParser." + resolveCommandName(parser.getName()))
                    .getMethod("create", XmlPullParser.class, int.class).invoke(null, parser, list.size()));
        } else if ("Script".equals(parser.getName())) {
            // Records the name of the model enclosing the Script tag, used as the owner of each
            // function registered after it.
            context.modelName = context.current.getName();
            if (debug) {
                Log.d(TAG, "set model name:" + context.modelName);
            }
        } else if ("GlobalVar".equals(parser.getName())) {
            // A GlobalVar goes to the engine at once, built from its name, type and value
            // attributes.
            String varName = parser.getAttributeValue(null, "name");
            ParameterObject parameterObject = new ParameterObject(parser.getAttributeValue(null, "type"), parser.getAttributeValue(null, "value"));
            if (debug) {
                Log.d(TAG, "engine add global (name:" + varName + " ,type:" + parser.getAttributeValue(null, "type") + " ,value:" + parser.getAttributeValue(null, "value") + ")");
            }
            this.engine.addGlobalVar(varName, parameterObject);
        } else if ("Function".equals(parser.getName())) {
            // A Function start tag resets the shared command list and stores the action and args
            // used when its end tag registers it.
            list.clear();
            context.action = parser.getAttributeValue(null, "action");
            context.args = parser.getAttributeValue(null, "args");
        }
    }

    private void beginModelElement(XmlPullParser parser, ParseContext context, ParseListener listener)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class name is the config prefix followed by the tag name. The class is created
        // through its static create with the parser and the current node as parent, and the new
        // node then becomes current.
        ModelNode model = (ModelNode) Class.forName(this.config.getEntityFullClassnamePrefix() + parser.getName())
                .getMethod("create", XmlPullParser.class, ModelNode.class)
                .invoke(null, parser, context.current);
        if (listener != null) {
            listener.onModelBegin(model);
        }
        context.parent = context.current;
        context.current = model;
    }

    private void endModelElement(ParseListener listener, ParseContext context) {
        ModelNode model = context.current;
        if (listener != null) {
            listener.onModelEnd(model);
        }
        // Moving back up takes the parent's own parent from the node, so each restored node's
        // getParent must return its enclosing node.
        context.current = context.parent;
        context.parent = context.current.getParent();
    }

    /**
     * Returns null when no file exists at themeDir plus the config suffix, or when loading or
     * parsing throws; exceptions are printed, not rethrown.
     */
    public ModelNode load(String themeDir, ParseListener listener) {
        ModelNode root = null;
        String xmlFile = themeDir + this.config.getPathSuffix();
        File file = new File(xmlFile);
        if (file.exists()) {
            InputStream fileInput = null;
            try {
                fileInput = new FileInputStream(file);
                fileInput = ScriptLoader.load(fileInput, themeDir);
                root = parse(fileInput, listener);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != fileInput) {
                    try {
                        fileInput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return root;
    }
}
