/*
 * Tests SBTree built from a nested list whose first element is each node's value. It checks the
 * node shape, that the renderer and editor hand back the very components given, and that a value
 * with no component behind it is drawn as a plain label.
 */
package test.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

class SBTreeTest {

    @Test
    void showsTheLiveComponentsAsAnEditableTree() {
        JLabel root = new JLabel("root");
        JButton child = new JButton("child");
        JPanel subRoot = new JPanel();
        JLabel leaf = new JLabel("leaf");
        // The inner list becomes the root's second child, with subRoot as its value and leaf
        // beneath it.
        SBTree tree = new SBTree(List.<Object>of(root, child, List.<Object>of(subRoot, leaf)));

        DefaultMutableTreeNode top = (DefaultMutableTreeNode) tree.getModel().getRoot();
        assertEquals(2, top.getChildCount());
        DefaultMutableTreeNode sub = (DefaultMutableTreeNode) top.getChildAt(1);
        assertSame(root, render(tree, top));
        assertSame(child, render(tree, top.getChildAt(0)));
        assertSame(subRoot, render(tree, sub));
        assertSame(leaf, render(tree, sub.getChildAt(0)));
        // The editor returns the live button itself, so editing a node works on the real
        // component.
        assertSame(child, tree.getCellEditor().getTreeCellEditorComponent(tree, top.getChildAt(0), false, false, true, 1));
        assertTrue(tree.isEditable());
        // A toggle click count of 0 stops mouse clicks from expanding or collapsing nodes.
        assertEquals(0, tree.getToggleClickCount());
    }

    @Test
    void rendererDrawsAnUnmappedValueAsALabel() {
        SBTree tree = new SBTree(List.<Object>of(new JLabel("root")));
        Component drawn = render(tree, new DefaultMutableTreeNode("not a key"));
        assertEquals("not a key", ((JLabel) drawn).getText());
    }

    private static Component render(SBTree tree, Object value) {
        return tree.getCellRenderer().getTreeCellRendererComponent(tree, value, false, true, false, 0, false);
    }
}
