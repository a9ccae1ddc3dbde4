package za.co.sb.payments.common.client.recalls.view;

import java.io.File;

import za.co.sb.payments.to.recall.RecallBatchListReportTO;

/**
 * Format of the export: Customer Header: Type Customer Name Customer ID Customer
 * Status RH 23 20 54 Batch List: Type Batch Id Date Status Number of
 * transactions Successful Failed Awaiting feedback RB 15 8 52 6 6 6 14
 */

public class RecallsListExportPopup extends RecallsExportPanel {

	private static final long serialVersionUID = 1L;
	RecallBatchListReportTO recallBatchListReportTO;

	public RecallsListExportPopup() {

		initializeAndLayoutComponents();
	}

	public RecallBatchListReportTO getRecallBatchListReportTO() {
		return recallBatchListReportTO;
	}

	public void setRecallBatchListReportTO(RecallBatchListReportTO recallBatchListReportTO) {
		this.recallBatchListReportTO = recallBatchListReportTO;
	}

	/**
	 * The report must be set through setRecallBatchListReportTO before export. The exporter reads
	 * the report's customer and batch list fields without a null check on it.
	 */
	@Override
	public void writeToFile(File file) {
		exporter.writeToFile(file, getRecallBatchListReportTO());
	}
}
