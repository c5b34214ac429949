package theme_engine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the parsed theme tree. A node created under a parent is added to that parent's
 * children.
 */
public class ModelNode {
    private final String name;
    private ModelNode parent;
    private final List children = new ArrayList();

    public ModelNode(String name, ModelNode parent) {
        this.name = name;
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public String getName() {
        return name;
    }

    public ModelNode getParent() {
        return parent;
    }

    public void setParent(ModelNode parent) {
        this.parent = parent;
    }

    public List getChildren() {
        return children;
    }
}
