/*
 * Reuses the renderer's component as the tree's edit component, so a node whose user object is a
 * Component, such as an embedded table, takes mouse clicks directly. isCellEditable decides which
 * clicks start editing. getTreeCellEditorComponent renders the node and captures its user object.
 * getCellEditorValue returns that same object, so the node is left as it was.
 */
package za.co.sb.payments.client.reports.consolidated.unpaid;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

/**
 * Editor that makes a transaction node's embedded table live: the edit component is the node's own
 * table, as the renderer built it, and the value given back is the node's user object unchanged.
 */
public class ConsolidatedUnpaidTreeNodeEditor extends AbstractCellEditor implements TreeCellEditor {

    private static final long serialVersionUID = 1L;
    private final ConsolidatedUnpaidTreeTable tree;
    private final ConsolidatedUnpaidTreeCellRenderer renderer;
    /**
     * Set on each call to getTreeCellEditorComponent; null before the first edit.
     */
    private Object userObject;

    public ConsolidatedUnpaidTreeNodeEditor(ConsolidatedUnpaidTreeTable tree,
            ConsolidatedUnpaidTreeCellRenderer renderer) {
        this.tree = tree;
        this.renderer = renderer;
    }

    /** A null event is the tree's own startEditingAtPath; a mouse event edits only a table node. */
    @Override
    public boolean isCellEditable(EventObject event) {
        if (event == null) {
            return true;
        }
        // Key presses and other events never start editing.
        if (!(event instanceof MouseEvent)) {
            return false;
        }
        // The click is located on the tree given to the constructor, and the last node of its path
        // is checked.
        TreePath path = tree.getPathForLocation(((MouseEvent) event).getX(), ((MouseEvent) event).getY());
        // Only nodes whose user object is already a Component can be edited; a miss or any other
        // node stays read-only.
        return (path != null)
                && (((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject() instanceof Component);
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected,
            boolean expanded, boolean leaf, int row) {
        // The renderer call builds the component that is shown while editing.
        Component component = renderer.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf,
                row, true);
        // Read after rendering, which turns a transaction node's list into its table.
        userObject = ((DefaultMutableTreeNode) value).getUserObject();
        return component;
    }

    /** Written back into the node when editing stops, so it must be the node's own object. */
    @Override
    public Object getCellEditorValue() {
        return userObject;
    }
}
