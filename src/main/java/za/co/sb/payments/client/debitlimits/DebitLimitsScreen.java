/*
 * Loads one debit limits report, turns each limit into a table row and keeps the report so the
 * export popup can read it. The table's column layout comes from a classpath resource read through
 * the thread context class loader. The Export button is enabled only when a report arrived. Every
 * load replaces all rows rather than adding to them.
 */
package za.co.sb.payments.client.debitlimits;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObjectUtil;
import za.co.sb.payments.to.limits.common.DebitLimitsListReportTO;
import za.co.sb.payments.to.limits.common.DebitLimitsTO;

/**
 * Host of the debit limits export: lists the limits of the customer's debit limits report from the
 * server; Export opens the export popup with the report (getDebitLimitsListReportTO).
 */
public class DebitLimitsScreen extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * Model key for getTO, which is called with a null query.
	 */
	public static final String FETCH_MODEL = "fetchDebitLimits";
	public static final String EXPORT = "Export";

	private SBTable3 limitsTable = null;
	private SBNavButton exportButton = null;
	/**
	 * Null before the first load or when the server returns nothing; Export is disabled then.
	 */
	private DebitLimitsListReportTO debitLimitsListReportTO = null;

	public SBTable3 getLimitsTable() {
		if (limitsTable == null) {
			// If the resource is absent, getResourceAsStream returns null, and that null goes to
			// the SBTable3 constructor as is.
			limitsTable = new SBTable3(Thread.currentThread().getContextClassLoader().getResourceAsStream("pay_debitLimits.xml"));
			limitsTable.setPreferredScrollableViewportSize(new Dimension(820, 160));
		}
		return limitsTable;
	}

	public SBNavButton getExportButton() {
		if (exportButton == null) {
			exportButton = new SBNavButton(EXPORT, "INIexport");
			exportButton.setEnabled(false);
		}
		return exportButton;
	}

	public DebitLimitsListReportTO getDebitLimitsListReportTO() {
		return debitLimitsListReportTO;
	}

	@Override
	public void initializeAndLayoutComponents() {
		FluentGridBagHelper helper = new FluentGridBagHelper(this);
		// A new SBScrollableTable3 wraps the table here; only the table itself is kept in a field.
		helper.anchorNW().fillBoth().weightX(1.0F).weightY(1.0F).add(new SBScrollableTable3(getLimitsTable()));
		helper.newRow().anchorE().fillNone().weightY(0.0F).add(getExportButton());
	}

	@Override
	public Object fetchInitializationData() {
		return FlowFactory.getInstance().getFlowController().getTO(FETCH_MODEL, null);
	}

	/** One row per limit, the applied-to code shown as its text; Export needs a report. */
	@Override
	public void setInitializationDataOnScreen(Object data) {
		debitLimitsListReportTO = (DebitLimitsListReportTO) data;
		List<Data> rows = new ArrayList<Data>();
		if (debitLimitsListReportTO != null) {
			// Two levels: the report holds a list object, and that object's own list holds the
			// limits.
			for (DebitLimitsTO limit : debitLimitsListReportTO.getDebitLimitsList().getDebitLimitsList()) {
				// Each row starts as a copy of the limit's fields. The LimitAppliedTo value is
				// then overwritten with the text CashDepositTypeUtils returns for the stored code.
				Data row = TransferObjectUtil.returnAsData(limit);
				row.addValue("LimitAppliedTo", CashDepositTypeUtils.getCorrectValueForApplied(limit.getLimitAppliedTo()));
				rows.add(row);
			}
		}
		// Called even when the report is null, which leaves the table with zero rows.
		getLimitsTable().setData(rows);
		getExportButton().setEnabled(debitLimitsListReportTO != null);
	}

	@Override
	public void notifyAction(String action) {
	}
}
