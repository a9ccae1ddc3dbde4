package za.co.sb.payments.client.reports.consolidated.unpaid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.components.table.header.SBTableHeaderRenderer3;
import za.co.sb.core.client.coreexceptions.TanzaniteRuntimeException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObjectUtil;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTO;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTOList;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidTransactionTO;

/**
 * Class that will generate and initialise tree cell renders to create tree
 * nodes
 * 
 * 
 */
public class ConsolidatedUnpaidTreeCellRenderer extends DefaultTreeCellRenderer {
	/**
	 * Summary panels built so far, keyed by the node's TO, so each is built once and reused on
	 * every repaint. Nodes with no TO share the null key and so share one panel.
	 */
	private Map<ConsolidatedUnpaidReportTO, Component> summaryPanelCache = new HashMap<ConsolidatedUnpaidReportTO, Component>();
	public static final int EXTRA_SPACE = 8;
	private ConsolidatedUnpaidTreeTable tree;
	private int level = 0;

	/**
	 * Summary panel - The root/account level panel
	 * 
	 * 
	 */
	@SuppressWarnings("serial")
	private static class SummaryPanel extends SBPanel {
		private final int level;

		/**
		 * Summary panel constructor passing the current node tree level data
		 * 
		 * @param level
		 *            The nodes current tree depth level
		 */
		public SummaryPanel(int level) {
			this.level = level;
		}

		/**
		 * Method used to render the summary panel with a gradiant effect.
		 */
		public void paintComponent(Graphics graphic) {
			Color startGradientColor = null;
			Color endGradientColor = null;

			// Even tree levels get the warmer pair of colours and odd levels the greyer pair, so
			// neighbouring levels can be told apart.
			if ((level % 2) == 0) {
				// starting colour
				startGradientColor = new Color(228, 226, 213);
				// ending color when rendering vertical part of the menu
				endGradientColor = new Color(209, 205, 183);

			} else {
				// starting colour
				startGradientColor = new Color(229, 229, 226);
				// ending color when rendering vertical part of the menu
				endGradientColor = new Color(182, 180, 169);
			}

			// Both points share x = 0, so the gradient runs top to bottom over the panel's current
			// height.
			GradientPaint menuGradient = new GradientPaint(0, 0, startGradientColor, 0, getHeight(), endGradientColor);
			Graphics2D graphics2D = (Graphics2D) graphic;
			// set gradient paint
			graphics2D.setPaint(menuGradient);
			// super.paintComponent is not called, so this fill alone paints the background.
			graphic.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	private String consolidationCurrency = "";
	private SBPanel parentPanel = new SBPanel();
	private SBPanel detailPanel;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		// The tree must be a ConsolidatedUnpaidTreeTable. It is kept for its schema location and
		// its width when building table nodes.
		this.tree = (ConsolidatedUnpaidTreeTable) tree;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
		level = node.getLevel();

		if (node.getUserObject() != null) {
			// Order of checks: an empty String, the report list or a report TO gives a summary
			// panel. A node already holding a Component returns it as is. Anything else is the
			// transaction node and gets its table built.
			if (((node.getUserObject() instanceof String) && (((String) node.getUserObject()).length() == 0))
					|| (node.getUserObject() instanceof ConsolidatedUnpaidReportTOList)) {

				if (node.getUserObject() instanceof ConsolidatedUnpaidReportTOList) {
					// The root gets a fresh TO with no account ID, so its panel carries no labels.
					ConsolidatedUnpaidReportTO rootNode = new ConsolidatedUnpaidReportTO();
					return getSummaryPanel(rootNode, node.getLevel());
				}
				return getSummaryPanel(null, node.getLevel());
			} else if (node.getUserObject() instanceof ConsolidatedUnpaidReportTO) {
				return getSummaryPanel((ConsolidatedUnpaidReportTO) node.getUserObject(), node.getLevel());
			} else if (node.getUserObject() instanceof Component) {
				// Set by getPaymentHistoryScroll, so each transaction table is built once and then
				// reused.
				return (Component) (node.getUserObject());
			}
			return getPaymentHistoryScroll(node, level);
		}
		return getSummaryPanel(null, node.getLevel());

	}

	/**
	 * <p>
	 * Gets the Unpaid scroll child node
	 * 
	 * @param node
	 *            The child node that needs to be build
	 * @param nodeLevel
	 *            The nodes current tree level
	 * @return Component The scrollable unpaid transaction table
	 */

	public Component getPaymentHistoryScroll(DefaultMutableTreeNode node, int nodeLevel) {
		// The parent must hold a ConsolidatedUnpaidReportTO. The rows come from its transactions,
		// not from this node's own user object.
		ConsolidatedUnpaidReportTO reportTo = (ConsolidatedUnpaidReportTO) ((DefaultMutableTreeNode) node.getParent())
				.getUserObject();

		List<Data> tableData = new ArrayList<Data>();
		for (ConsolidatedUnpaidTransactionTO transaction : reportTo.getTransactions()) {
			Data data = TransferObjectUtil.returnAsData(transaction);
			tableData.add(data);
		}
		InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(tree.getSchemaLocation());
		SBTable3 table = new SBTable3(tableData, inputStream);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		SBScrollableTable3 scrollTable = new SBScrollableTable3(table);
		table.setRowSelectionAllowed(false);
		JTableHeader header = table.getTableHeader();
		prepareHeaderTooltips(header);
		header.setReorderingAllowed(false);
		header.setResizingAllowed(true);

		int rowHeight = table.getRowHeight();
		int rows = table.getRowCount();
		int headerHeight = header.getPreferredSize().height;
		// The preferred height fits every row without scrolling. For example, 3 rows of 20 px, a
		// 24 px header and 8 extra give 92.
		int height = ((rows * rowHeight) + headerHeight + EXTRA_SPACE);
		int width = calculateWidth(nodeLevel);
		scrollTable.setPreferredSize(new Dimension(width, height));
		// Replacing the user object routes later renders to the Component branch and lets the tree
		// start editing on this node.
		node.setUserObject(scrollTable);
		return scrollTable;
	}

	/**
	 * Clears the tool tips of the header renderer components that have one set
	 * 
	 * @param header
	 *            The table header whose column renderers are processed
	 */
	private void prepareHeaderTooltips(JTableHeader header) {
		TableColumnModel columnModel = header.getColumnModel();
		Enumeration<TableColumn> columns = columnModel.getColumns();
		// The enumeration is consumed here only to count the columns. The columns are then fetched
		// by index.
		int size = Collections.list(columns).size();
		for (int columnIndex = 0; columnIndex < size; columnIndex++) {
			TableColumn column = columnModel.getColumn(columnIndex);
			// Each column must carry its own header renderer for this call to work.
			TableCellRenderer headerRenderer = column.getHeaderRenderer();
			// Row -1 asks for the header rendering of the column.
			Component component = headerRenderer.getTableCellRendererComponent(header.getTable(), //
					column.getHeaderValue(), false, false, -1, columnIndex);
			if (component instanceof SBTableHeaderRenderer3) {
				String toolTipText = ((SBTableHeaderRenderer3) component).getToolTipText();
				if (toolTipText != null) {
					((SBTableHeaderRenderer3) component).setI18nToolTip(null);
				}
			}
		}
	}

	/**
	 * <p>
	 * Gets the summary panel which represents the account node
	 * 
	 * @param nodeTo
	 *            The node TO representing the account to which the summary will
	 *            be created
	 * @param nodeLevel
	 *            The nodes current tree level
	 * @return Component The component which is going to be used by the tree to
	 *         be displayed
	 */
	public Component getSummaryPanel(ConsolidatedUnpaidReportTO nodeTo, int nodeLevel) {
		try {
			Component panel = null;
			// A panel is built only on a cache miss. After that, parentPanel and detailPanel point
			// to the newest panel.
			if (summaryPanelCache.get(nodeTo) == null) {
				parentPanel = new SBPanel();
				detailPanel = new SummaryPanel(nodeLevel);
				detailPanel.setLayout(new BoxLayout(detailPanel, BoxLayout.X_AXIS));
				SBLabel accountName = null;
				SBLabel iban = null;
				// Labels appear only for a TO with an account ID; otherwise the panel stays empty.
				if ((nodeTo != null) && (nodeTo.getAccountId() != null)) {

					accountName = new SBLabel(Internationalizer.getInstance().retrieveValue(
							"PAY_COMMON_INIaccountRootHeader")
							+ ": " + nodeTo.getAccountId());
					iban = new SBLabel(Internationalizer.getInstance().retrieveValue("PAY_COMMON_INIiBANRootHeader")
							+ ": "
							+ ((nodeTo.getAccountIban() != null) ? nodeTo.getAccountIban() : ""));
				}
				if (accountName != null) {

					detailPanel.add(Box.createHorizontalStrut(5));
					detailPanel.add(accountName);

				}
				if (iban != null) {
					detailPanel.add(Box.createHorizontalStrut(15));
					detailPanel.add(iban);
				}

				detailPanel.setOpaque(false);
				parentPanel.setLayout(new BorderLayout());

				parentPanel.add(detailPanel, BorderLayout.NORTH);
				parentPanel.setBorder(BorderFactory.createLineBorder(Color.white, 3));
				panel = parentPanel;
				summaryPanelCache.put(nodeTo, panel);

			} else {
				panel = summaryPanelCache.get(nodeTo);
			}
			return panel;
		} catch (Exception e) {
			// Any failure while building is rethrown unchecked, keeping only the message.
			throw new TanzaniteRuntimeException(e.getMessage());
		}
	}

	/**
	 * Calculates the current child width based on the parent width
	 * 
	 * @param nodeLevel
	 *            The current tree levil of the nodes father
	 * @return Width The int representing the size of the tree node table
	 */
	private int calculateWidth(int nodeLevel) {
		// 977 is used when the tree has no parent or no UI. The pad is always subtracted, giving
		// 949 in that case.
		int returnSize = 977;
		int pad = 28;
		if (tree != null && tree.getParent() != null) {
			if (tree.getUI() != null) {
				// The UI must be a BasicTreeUI or a subclass of it.
				BasicTreeUI userInterface = (BasicTreeUI) tree.getUI();

				// The indent grows with depth. For example, (7 + 13) × level 2 = 40, so a parent
				// 1000 px wide gives 1000 - 40 - 28 = 932.
				int nodeIndent = ((userInterface.getLeftChildIndent() + userInterface.getRightChildIndent()) * nodeLevel);

				returnSize = (int) tree.getParent().getSize().getWidth() - nodeIndent;
			}
		}
		return returnSize - pad;
	}

	/**
	 * This method will return the currency using for the consolidation.
	 * 
	 * @return consolidationCurrency The String representing the consolidation
	 *         currency
	 */
	public String getConsolidationCurrency() {
		return consolidationCurrency;
	}

}
