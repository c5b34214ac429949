package theme_engine.model;

/**
 * The nameless node opened at document start; the root model is its first child.
 */
public class BlockModel extends ModelNode {
    public BlockModel() {
        super(null, null);
    }
}
