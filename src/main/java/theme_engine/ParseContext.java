/*
 * Mutable state shared by the parser's handlers: current and parent nodes, plus the script's model
 * name and the function action and args.
 */
package theme_engine;

import theme_engine.model.ModelNode;

class ParseContext {
    final ThemeXMLParser owner;
    ModelNode current;
    ModelNode parent;
    String modelName;
    String action;
    String args;

    public ParseContext(ThemeXMLParser parser, ModelNode node) {
        owner = parser;
        parent = null;
        modelName = null;
        action = null;
        args = null;
        current = node;
    }
}
