package za.co.sb.payments.client.reports.consolidated.unpaid;

import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTOList;

/**
 * This Panel displays the unpaid transaction search results in a tree, with
 * buttons to expand and collapse it
 * 
 */
@SuppressWarnings("serial")
public class ConsolidatedUnpaidTreeTablePanel extends SBPanel {

	private SBPanel treeButtonPanel;
	private SBI18NButton minusButton;
	private SBI18NButton plusButton;
	/**
	 * Expansion events minus collapse events since the last list was set. Drives which buttons are
	 * enabled.
	 */
	private int expandedRowCounter;
	private ConsolidatedUnpaidTreeTable unpaidTreeTable;
	/**
	 * Number of account nodes in the current list.
	 */
	protected int rowCounter;

	/**
	 * <p>
	 * The result unpaid transaction panel constructor which will assign a grid
	 * bag layout to the super component.
	 */
	public ConsolidatedUnpaidTreeTablePanel() {
		// The constructor places its children with grid bag constraints, so this layout is the
		// default.
		this(new GridBagLayout());
	}

	/**
	 * @param manager
	 *            the layout manager to use
	 */
	public ConsolidatedUnpaidTreeTablePanel(LayoutManager manager) {
		super(manager);

		setBorder(new SBI18NTitledBorder("PAY_COMMON_INIsearchResultUnpaidTransaction"));

		FluentGridBagHelper fluentGridBagHelper = new FluentGridBagHelper(this);

		fluentGridBagHelper.insets(5, 5, 5, 5).fillNone().anchorNW().x(0).y(0).gridWidth(1).gridHeight(1).weightX(0)
				.weightY(0).add(getTreeButtonPanel());

		ScrollPane scrollPane = new ScrollPane();
		// The first call creates the tree, so unpaidTreeTable is set once the constructor returns.
		// setList uses the field directly.
		scrollPane.add(getUnpaidTreeTable());
		// Row 1 takes all spare space with the tree in a scroll pane, while the buttons sit
		// unstretched in row 0.
		fluentGridBagHelper.insets(5, 5, 5, 5).fillBoth().anchorNW().x(0).y(1).gridWidth(1).gridHeight(1).weightX(1)
				.weightY(1).add(scrollPane);

	}

	/** {@inheritDoc} */
	@Override
	public void reset() {
		// A null list gives the tree an empty model.
		getUnpaidTreeTable().setList(null);
		resetButtons();
	}

	public void setList(ConsolidatedUnpaidReportTOList list) {
		unpaidTreeTable.setList(list);
		// The list and its inner list must not be null. An empty inner list keeps the plus button
		// off.
		rowCounter = list.getList().size();
		// Reset after the model swap so counts from the old tree are dropped.
		expandedRowCounter = 0;
		minusButton.setEnabled(false);
		plusButton.setEnabled(rowCounter > 0);
	}

	/**
	 * <p>
	 * private method to return the tree table with the search results of
	 * unpaid transactions present, creating it on first use.
	 * 
	 * @return ConsolidatedUnpaidTreeTable The tree table containing search results.
	 */
	private ConsolidatedUnpaidTreeTable getUnpaidTreeTable() {
		if (unpaidTreeTable == null) {
			unpaidTreeTable = new ConsolidatedUnpaidTreeTable(
					"pay_consolidatedUnpaidTable.xml");
			unpaidTreeTable.addTreeExpansionListener(new TreeExpansionListener() {
				@Override
				public void treeExpanded(TreeExpansionEvent event) {
					// Every expansion counts. Plus turns off only when the count equals the number
					// of accounts exactly, for example 2 accounts and 2 expansions.
					if (updateExpandedRowCounter(true) == rowCounter)
						plusButton.setEnabled(false);
					minusButton.setEnabled(true);
				}

				@Override
				public void treeCollapsed(TreeExpansionEvent event) {
					// Minus turns off only when the count returns to exactly 0.
					if (updateExpandedRowCounter(false) == 0)
						minusButton.setEnabled(false);
					plusButton.setEnabled(true);
				}
			});

		}
		return unpaidTreeTable;
	}

	/**
	 * <p>
	 * private method to return the panel holding the expand and collapse
	 * buttons.
	 * 
	 * @return SBPanel The panel containing the tree buttons.
	 */
	private SBPanel getTreeButtonPanel() {
		if (treeButtonPanel == null) {
			treeButtonPanel = new SBPanel();
			treeButtonPanel.setLayout(new BoxLayout(treeButtonPanel, BoxLayout.X_AXIS));

			treeButtonPanel.add(getPlusButton());
			treeButtonPanel.add(getMinusButton());
		}
		return treeButtonPanel;
	}

	/**
	 * <p>
	 * Getter method for the minus button, it will generate the button and set the listener.
	 * 
	 * @return SBI18NButton minusButton
	 */
	private SBI18NButton getMinusButton() {
		if (minusButton == null) {
			minusButton = new SBI18NButton("PAY_COMMON_INIminusRootHeader");
			minusButton.setEnabled(false);
			minusButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent actionEvent) {
					// Collapses everything but the root.
					getUnpaidTreeTable().collapseAllNodes();
				}
			});
			minusButton.setEnabled(false);
		}
		return minusButton;
	}

	/**
	 * <p>
	 * Getter method for the plus button, it will generate the button and set the
	 * listener.
	 * 
	 * @return SBI18NButton plusButton
	 */
	private SBI18NButton getPlusButton() {
		if (plusButton == null) {
			plusButton = new SBI18NButton("PAY_COMMON_INIplusRootHeader");
			plusButton.setEnabled(false);
			plusButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent actionEvent) {
					getUnpaidTreeTable().expandAllNodes();
				}
			});
		}
		return plusButton;

	}

	/**
	 * <p>
	 * Method to increment or decrement the expandedRowCounter value.
	 * 
	 * @param expand
	 *            boolean value. True to increment by 1. False to decrease by 1.
	 * @return The updated expand counter.
	 */
	private synchronized int updateExpandedRowCounter(boolean expand) {
		if (expand) {
			expandedRowCounter++;
		} else {
			expandedRowCounter--;
		}

		return expandedRowCounter;
	}

	/**
	 * Resets the expand and collapse button.
	 */
	private void resetButtons() {
		// Needs both buttons already built, which the constructor ensures. rowCounter is left
		// unchanged.
		plusButton.setEnabled(false);
		minusButton.setEnabled(false);
		expandedRowCounter = 0;
	}

}
