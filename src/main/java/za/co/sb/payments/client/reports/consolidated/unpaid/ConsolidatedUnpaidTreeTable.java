package za.co.sb.payments.client.reports.consolidated.unpaid;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTO;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTOList;

/**
 * A tree whose nodes render as account summary panels or as embedded transaction tables.
 */
public class ConsolidatedUnpaidTreeTable extends JTree {

	/**
	 * <p>
	 * The serial version unique identifier
	 */
	private static final long serialVersionUID = 1L;
	private ConsolidatedUnpaidReportTOList list;
	private String schemaLocation = null;
	private Dimension parentSize = new Dimension();
	private TreePath previousPath = null;

	/**
	 * This constructor sets no editor, schema location, mouse handling or model of its own.
	 */
	public ConsolidatedUnpaidTreeTable() {

		setCellRenderer(new ConsolidatedUnpaidTreeCellRenderer());
		// A row height of 0 lets each row take its height from its rendered component, so tall
		// table rows fit.
		setRowHeight(0);
	}

	public ConsolidatedUnpaidTreeTable(String schemaLocation) {
		// An empty model, not JTree's sample nodes, which the renderer below cannot draw.
		super(new DefaultTreeModel(null));
		this.schemaLocation = schemaLocation;
		ConsolidatedUnpaidTreeCellRenderer cellRenderer = new ConsolidatedUnpaidTreeCellRenderer();
		setCellRenderer(cellRenderer);
		// The editor gets the same renderer instance the tree uses.
		setCellEditor(new ConsolidatedUnpaidTreeNodeEditor(this, cellRenderer));
		// Without this, startEditingAtPath in process has no effect.
		setEditable(true);
		// The list is still null here, so the model starts with no root.
		setModel(generateTreeModel());
		setRowHeight(0);
		// Every mouse event, including enter and exit, goes to process so the table node under the
		// pointer becomes live.
		addMouseListener(new MouseListener() {
			@Override
			public void mouseReleased(MouseEvent released) {
				process(released);

			}

			@Override
			public void mousePressed(MouseEvent pressed) {
				process(pressed);

			}

			@Override
			public void mouseExited(MouseEvent exited) {
				process(exited);

			}

			@Override
			public void mouseEntered(MouseEvent entered) {
				process(entered);

			}

			@Override
			public void mouseClicked(MouseEvent clicked) {
				process(clicked);

			}

		});

		addMouseMotionListener(new MouseMotionListener() {
			@Override
			public void mouseMoved(MouseEvent moved) {
				process(moved);
			}

			@Override
			public void mouseDragged(MouseEvent dragged) {
				process(dragged);

			}
		});
	}

	private void process(MouseEvent event) {
		TreePath path = getPathForLocation(event.getX(), event.getY());
		if (path != null) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			// Only nodes already turned into components are edited. Editing restarts only on a new
			// path or when no edit is active, not on every move over the same table.
			if ((node.getUserObject() instanceof Component)
					&& ((previousPath == null) || !previousPath.equals(path) || !isEditing())) {
				if (isEditing()) {
					// Only one node is edited at a time.
					stopEditing();
				}
				startEditingAtPath(path);
				previousPath = path;
			}
		}
	}

	private DynamicUtilTreeNode buildTree(ConsolidatedUnpaidReportTOList nodeTo) {
		DynamicUtilTreeNode rootNode = new DynamicUtilTreeNode(nodeTo, null);
		rootNode.setUserObject(nodeTo);
		rootNode.setAllowsChildren(true);

		if ((nodeTo.getList() != null) && (nodeTo.getList().size() > 0)) {
			for (ConsolidatedUnpaidReportTO childNode : nodeTo.getList()) {
				rootNode.add(buildTreeChildNode(childNode));
			}
		}
		return rootNode;
	}

	/**
	 * <p>
	 * Build the account node that will be added to the root node of the tree,
	 * with its transactions as a child node
	 * 
	 * @param nodeTo
	 *            The account TO represented by the node
	 * @return DynamicUtilTreeNode The child node to be added
	 */

	private DynamicUtilTreeNode buildTreeChildNode(ConsolidatedUnpaidReportTO nodeTo) {
		DynamicUtilTreeNode accountNode = new DynamicUtilTreeNode(nodeTo, null);
		accountNode.setUserObject(nodeTo);
		accountNode.setAllowsChildren(true);

		if ((nodeTo.getTransactions() != null) && (nodeTo.getTransactions().size() > 0)) {
			// The transaction node holds the raw list until it is first rendered. Accounts without
			// transactions stay leaves.
			accountNode.add(new DefaultMutableTreeNode(nodeTo.getTransactions()));
		}
		return accountNode;
	}

	/**
	 * This method will generate a tree model
	 * 
	 * @return TreeModel The tree model for the current list
	 */
	private TreeModel generateTreeModel() {
		if (list == null) {
			return new DefaultTreeModel(null);
		}
		return new DefaultTreeModel(buildTree(list));

	}

	public ConsolidatedUnpaidReportTOList getList() {
		return list;
	}

	public void setList(ConsolidatedUnpaidReportTOList list) {
		this.list = list;
		// A new model drops the tables built into the old nodes. The renderer's summary cache is
		// kept.
		setModel(generateTreeModel());
	}

	public String getSchemaLocation() {
		return schemaLocation;
	}

	public void setSchemaLocation(String schemaLocation) {
		this.schemaLocation = schemaLocation;
		setModel(generateTreeModel());
		repaint();
	}

	/**
	 * Use this to set the parent table size
	 * 
	 * @param parentSize
	 *            The parent Table dimention
	 */
	public void setParentSize(Dimension parentSize) {
		this.parentSize = parentSize;
	}

	/**
	 * Getter to the parent table size
	 * 
	 * @return The parent table dimentions
	 */
	public Dimension getParentSize() {
		return parentSize;
	}

	/**
	 * For expanding all the rows of the tree.
	 */
	public void expandAllNodes() {
		// getRowCount grows as rows open, so the loop also reaches children shown by earlier
		// expansions.
		for (int row = 0; row < getRowCount(); row++) {
			expandRow(row);
		}
	}

	/**
	 * For collapsing all the rows of the tree except the root row.
	 */
	public void collapseAllNodes() {
		// Going from the bottom keeps the indexes of rows not yet visited stable. Row 0 stays
		// open.
		for (int row = getRowCount() - 1; row >= 1; --row) {
			collapseRow(row);
		}
	}

}
