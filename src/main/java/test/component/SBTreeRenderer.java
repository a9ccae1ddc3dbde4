/*
 * Lets a JTree show arbitrary Swing components as node cells: each node's user object is looked up
 * in a caller-supplied map, and the component found replaces the default label.
 */
package test.component;

import java.awt.Component;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renderer that shows the mapped component itself for a node whose key is in map; any other value
 * is drawn as the default label.
 */
public class SBTreeRenderer extends DefaultTreeCellRenderer {
    private static final long serialVersionUID = 1L;
    // Input
    Map<String, Component> map;

    public SBTreeRenderer(Map<String, Component> map) {
        this.map = map;
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        if (value instanceof DefaultMutableTreeNode) {
            // Only DefaultMutableTreeNode values are looked up. The component returned is the
            // mapped instance itself, so every row whose user object maps to the same key gets the
            // same object.
            Component component = map.get(((DefaultMutableTreeNode) value).getUserObject());
            if (component != null) {
                return component;
            }
        }
        return super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    }
}
