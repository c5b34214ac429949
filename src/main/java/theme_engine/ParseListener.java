/*
 * Callbacks the parser fires as blocks and models begin and end, and when parsing ends.
 */
package theme_engine;

import theme_engine.model.ModelNode;

public interface ParseListener {
    void onParseEnd();

    void onModelEnd(ModelNode modelNode);

    void onBlockBegin();

    void onModelBegin(ModelNode modelNode);
}
