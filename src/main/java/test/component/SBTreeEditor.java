/*
 * Returns, as the tree's cell editor, the Component stored in a shared key-to-Component map under
 * the node's user object, and reports that key as the editor's value.
 */
package test.component;

import java.awt.Component;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;

public class SBTreeEditor extends AbstractCellEditor implements TreeCellEditor {
    private static final long serialVersionUID = 1L;
    // Input
    Map<String, Component> map;
    // Output
    String key;

    public SBTreeEditor(Map<String, Component> map) {
        this.map = map;
    }

    @Override
    public Object getCellEditorValue() {
        return key;
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value,
            boolean isSelected, boolean expanded, boolean leaf, int row) {
        // A value that is not a tree node gives the empty key, for which map.get returns null
        // unless that key was stored. The key stays set until the next call, so getCellEditorValue
        // returns the last node's key.
        if (value instanceof DefaultMutableTreeNode) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
            key = (String) node.getUserObject();
        } else {
            key = "";
        }
        return map.get(key);
    }
}
