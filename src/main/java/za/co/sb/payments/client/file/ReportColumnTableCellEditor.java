/*
 * Supplies the editor component for a report column as a single shared hyperlink whose navigation
 * action is chosen per row. An AVS batch gets a verification or audit report action depending on
 * its status code. Any other row gets the collection recall report if Recalled is true, or else
 * the file import report. The editor passed in is kept so that stop() can end editing later.
 */
package za.co.sb.payments.client.file;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import za.co.sb.core.client.components.button.action.NavigationSBAction;
import za.co.sb.core.client.components.hyperlink.SBHyperLink;
import za.co.sb.core.client.components.table.ExternalTableCellEditorProvider;
import za.co.sb.core.client.components.table.SBAbstractTable3;
import za.co.sb.core.client.components.table.editors.SBExternalEditor3;
import za.co.sb.core.datamodel.Data;

public class ReportColumnTableCellEditor implements ExternalTableCellEditorProvider {

	private static final String AVS_TYPE = "AVS";
	private static final String STATUS_SUCCESSFUL = "S";
	private static final String FULLY_PROCEED = "K";

	/**
	 * Together with "S" and "K", these codes send an AVS row to the verification report.
	 */
	private final List<String> statusesPartiallyProcessed = Arrays.asList("W", "B", "D");

	private static final String STATUS_SENDING_TO_AVS = "V";
	private static final String STATUS_UNSUCCESSFUL_AVS_VALIDATION = "X";
	private static final String STATUS_PARTIALLY_SENDING_TO_AVS = "H";
	private static final String STATUS_REJECTED_AVS = "E";

	/**
	 * One instance is returned for every cell, and only its action is replaced on each call.
	 */
	private SBHyperLink hyperLink = new SBHyperLink("");
	private static final String TEXT_KEY = "INIviewReport";

	private NavigationSBAction avsAuditReportAction = new NavigationSBAction("ViewAuditAvsReport", TEXT_KEY);
	private NavigationSBAction avsVerificationReportAction = new NavigationSBAction("ViewVerificationAvsReport", TEXT_KEY);

	private NavigationSBAction fileUploadReportAction = new NavigationSBAction("ViewFileImportReport", TEXT_KEY);
	private NavigationSBAction collectionRecallReportAction = new NavigationSBAction("ViewCollectionRecallReport", TEXT_KEY);

	private boolean verificationReport = false;

	private SBExternalEditor3 editor3 = null;

	public ReportColumnTableCellEditor() {
		hyperLink.setOpaque(true);
	}

	@Override
	public Component getTableCellEditorComponent(SBAbstractTable3 table3, Object value, String propertyControlKey, Data inputData, SBExternalEditor3 editor3) {

		this.editor3 = editor3;

		// AVS rows are tested first, so their Recalled value is never consulted.
		if (AVS_TYPE.equals(inputData.getValue("BatchType"))) {
			setPrintActionAVS(inputData.getValue("StatusCode"));
			return hyperLink;
		}

		// parseBoolean is true only for "true" in any letter case; null or any other value falls
		// through to the file import report.
		if (Boolean.parseBoolean(inputData.getValue("Recalled"))) {
			hyperLink.setAction(collectionRecallReportAction);
			return hyperLink;
		}

		hyperLink.setAction(fileUploadReportAction);
		return hyperLink;
	}

	private void setPrintActionAVS(String statusCode) {

		// A status code outside both groups changes nothing, so the hyperlink keeps the action and
		// flag set by the previous call.
		if (STATUS_SUCCESSFUL.equals(statusCode) || statusesPartiallyProcessed.contains(statusCode) || FULLY_PROCEED.equals(statusCode)) {
			hyperLink.setAction(avsVerificationReportAction);
			setVerificationReport(true);
		}

		if (STATUS_SENDING_TO_AVS.equals(statusCode) || STATUS_UNSUCCESSFUL_AVS_VALIDATION.equals(statusCode) || STATUS_PARTIALLY_SENDING_TO_AVS.equals(statusCode)
				|| STATUS_REJECTED_AVS.equals(statusCode)) {
			hyperLink.setAction(avsAuditReportAction);
			setVerificationReport(false);
		}
	}

	/**
	 * Relies on getTableCellEditorComponent having run first, since that call is what stores
	 * editor3.
	 */
	public void stop() {
		editor3.stopCellEditing();
	}

	/**
	 * Returns the hyperlink's text, which starts empty at construction.
	 */
	public Object getCellEditorValue(Component component) {
		return hyperLink.getText();
	}

	public boolean isVerificationReport() {
		return verificationReport;
	}

	public void setVerificationReport(boolean verificationReport) {
		this.verificationReport = verificationReport;
	}

}
