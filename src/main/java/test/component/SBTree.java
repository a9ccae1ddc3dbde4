package test.component;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.logging.factory.LoggerFactory;

/**
 * Tree whose nodes hold only string keys; the Swing components they stand for are kept in map,
 * which the renderer and editor use to look up each node's component.
 */
public class SBTree extends JTree {
    private final String className = SBTree.class.getName();
    private final Logger log = LoggerFactory.getLoggerComponent().getLogger(className);
    private static final long serialVersionUID = 1L;

    SBTreeEditor editor;
    SBTreeRenderer renderer;
    int clickCount = 0;

    SBPanel propertySupplierPanel = new SBPanel();

    // Input
    Map<String, Component> map = new HashMap<String, Component>();

    public static final String ROOT_KEY = "root";

    /**
     * Construct a tree from the given component list; the renderer and editor share the same component map.
     */
    public SBTree(List<Object> componentList) {
            try {
            setModel(constructTree(componentList));
        } catch (Exception e) {
            log.log(Level.SEVERE, "setModel(constructTree(componentList))" + e);
        }
		// The renderer and editor get the same map instance that constructTree filled, so both
		// resolve a node key to the same component.
		renderer = new SBTreeRenderer(map);
		editor = new SBTreeEditor(map);

		setCellEditor(editor);
		setCellRenderer(renderer);
		setEditable(true);

		// clickCount is 0, and a toggle click count of 0 stops mouse clicks from expanding or
		// collapsing nodes.
		setToggleClickCount(clickCount);

		setRowHeight(0); // AUTOMATICALLY determines the height each row based on the cell renderer content!!
		setBackground(propertySupplierPanel.getBackground());
	}

    List<DefaultMutableTreeNode> nodeList = new ArrayList<DefaultMutableTreeNode>();
    
	private TreeModel constructTree(List<Object> componentList) {
        return new DefaultTreeModel(constructInnerTree(componentList));
    }

	/**
	 * The first Component in a list becomes that level's root and later Components become its
	 * children. A nested List becomes a subtree under that root; one that comes before any
	 * Component or holds none is skipped. Other types are skipped. An empty list returns null. On
	 * an exception the partly built tree is returned.
	 */
	private DefaultMutableTreeNode constructInnerTree(List<Object> componentList) {
		DefaultMutableTreeNode root = null;
		try {
			for (Object obj : componentList) {
				String key = generateKey(obj);

				if (obj instanceof Component) {
					if (root == null) {
						root = new DefaultMutableTreeNode(key);
						map.put(key, (Component) obj);
                    } else {
                        DefaultMutableTreeNode node = new DefaultMutableTreeNode(key);
                        map.put(key, (Component) obj);
                        root.add(node);
                    }
                }
                if (obj instanceof List && root != null) {
                    DefaultMutableTreeNode subtree = constructInnerTree((List<Object>) obj);
                    if (subtree != null) {
                        root.add(subtree);
                    }
                }
            }
        } catch (Exception e) {
            log.log(Level.SEVERE, "DefaultMutableTreeNode" + e);
        }
        return root;
    }

    /**
     * The key is the class name followed by the hash code, for example "javax.swing.JLabel" and
     * 1234 give "javax.swing.JLabel1234". Two objects with the same key share one map entry, and
     * the later put wins.
     */
    private String generateKey(Object comp) {
        return comp.getClass().getName() + comp.hashCode();
    }
}
