/*
 * Builds delimited, padded export files for recall data: a batch list, one batch's transactions, a
 * single transaction, a search result with its audit trail, and a transaction detail list. Each
 * writeToFile overload opens the target file, writes one record per line, then closes it. All but
 * the detail-list overload print through the shared writer field, so the helper methods that print
 * need that field open. Every record starts with a two-letter tag (RH, RB, RT, RN, RA) and is
 * assembled field by field through fixedLengthString, which pads each value and appends the chosen
 * delimiter. Where an export has an RH customer header, it is written only for a bank user.
 */
package za.co.sb.payments.common.client.recalls.view;

import com.clear2pay.bph.logging.LogFactory;
import com.clear2pay.bph.logging.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.payments.recallservice.to.RecallTransactionDetailExportTO;
import za.co.sb.payments.recallservice.to.RecallTransactionDetailListExportTO;
import za.co.sb.payments.to.recall.RecallAuditTrail;
import za.co.sb.payments.to.recall.RecallBatchDetailsTO;
import za.co.sb.payments.to.recall.RecallBatchListReportTO;
import za.co.sb.payments.to.recall.RecallSearchListTO;
import za.co.sb.payments.to.recall.RecallTransactionListTO;
import za.co.sb.payments.to.recall.RecallTransactionTO;

public class RecallsExporter {

	static private final Logger LOG = LogFactory.getInstance(RecallsExporter.class);

	/**
	 * fixedLengthString appends the delimiter after every field, the last one included, so each
	 * record line ends with a trailing comma or tab.
	 */
	public static enum DelimiterType {
		COMMA(',', "csv"), TAB('\t', "txt");

		public final char delimiter;
		public final String extension;

		private DelimiterType(char delimtr, String ext) {
			delimiter = delimtr;
			extension = ext;
		}

		public String getExtension() {
			return extension;
		}
	}

	/**
	 * Chosen at construction and fixed, so one instance always writes either CSV-style or
	 * tab-separated records.
	 */
	protected final DelimiterType delimiterType;
	/**
	 * Shared by four writeToFile overloads and the helpers they call, so one instance can write
	 * only one of those files at a time.
	 */
	private PrintWriter writer = null;
	/**
	 * totalAmount and recallBatchStatus are set by writeToFile(File, RecallTransactionListTO)
	 * before writeRecallBatchDetails runs, because writeRecallBatchDetailsData reads them rather
	 * than taking them as arguments.
	 */
	private BigDecimal totalAmount;
	private String recallBatchStatus;
	/**
	 * Set by writeToFile(File, RecallSearchListTO) so that writeAuditData, which takes no
	 * argument, can read it.
	 */
	private RecallSearchListTO recallSearchListTO;
	private static final String ERROR_EXPORTFILE = "Error exporting file";

	public RecallsExporter(DelimiterType delimiter) {
		this.delimiterType = delimiter;
	}

	/**
	 * Writes an optional RH line, then one RB line per batch. If the FileWriter cannot be opened,
	 * the IOException is wrapped in a RuntimeException, and the finally block closes whatever
	 * writer exists.
	 */
	public void writeToFile(File file, RecallBatchListReportTO recallBatchDetailsTO) {
		try {
			writer = new PrintWriter(new FileWriter(file));
			if (UserSingleton.isBankUser()) {
				writer.println(writeHeaderData(recallBatchDetailsTO));
			}
			writeRecallBatchListData(recallBatchDetailsTO);
		} catch (IOException ioe) {
			throw new RuntimeException(ERROR_EXPORTFILE, ioe);
		} finally {
			if (writer != null)
				writer.close();
		}
	}

	protected void writeRecallBatchListData(RecallBatchListReportTO recallBatchDetailsTO) {

		// An empty report list leaves the file with at most the header line.
		for (RecallBatchDetailsTO recallBatchDetails : recallBatchDetailsTO.getRecallReportList()) {
			writer.println(writeRecord(recallBatchDetails));
		}
	}

	/**
	 * If any field fails, for example when the date does not parse or a count is null, the
	 * exception is logged and rethrown, so no partly built record is written.
	 */
	protected StringBuilder writeRecord(RecallBatchDetailsTO recallBatchDetails) {
		StringBuilder batchData = new StringBuilder();

		try {
			batchData.append(fixedLengthString("RB", 2));
			batchData.append(fixedLengthString(recallBatchDetails.getRecallbatchId(), 15));
			// The incoming date must be in dd/MM/yyyy form. It is reformatted by formatDate to
			// yyyyMMdd, which exactly fills the 8-wide column.
			Date date = new SimpleDateFormat("dd/MM/yyyy").parse(recallBatchDetails.getRecallDate());
			batchData.append(fixedLengthString(formatDate(date), 8));
			batchData.append(fixedLengthString(recallBatchDetails.getStatus(), 52));
			batchData.append(fixedLengthString(recallBatchDetails.getRecalledTransactions().toString(), 6));
			batchData.append(fixedLengthString(recallBatchDetails.getSuccessfulTransactions().toString(), 6));
			batchData.append(fixedLengthString(recallBatchDetails.getFailedRecalls().toString(), 6));
			batchData.append(fixedLengthString(recallBatchDetails.getRecallsAwaitingFeedback().toString(), 14));
		} catch (Exception e) {
			LOG.info("Parser Exception occured during parsing of recallDate:", e);
			throw new RuntimeException(ERROR_EXPORTFILE, e);
		}
		return batchData;
	}

	/**
	 * The header, the RB line and the RN trailer are all taken from the first transaction. An
	 * empty transaction list throws IndexOutOfBoundsException, which is not caught here and so
	 * leaves unwrapped after the finally block closes the file.
	 */
	public void writeToFile(File file, RecallTransactionListTO recallTransactionListTO) {
		try {
			writer = new PrintWriter(new FileWriter(file));
			if (UserSingleton.isBankUser()) {
				writer.println(writeHeaderData(recallTransactionListTO.getRecallTransactionTOs().get(0)));
			}
			// Must run before writeRecallBatchDetails, which reads these two fields through
			// writeRecallBatchDetailsData.
			totalAmount = recallTransactionListTO.getTotalAmount();
			recallBatchStatus = recallTransactionListTO.getBatchStatus();
			writeRecallBatchDetails(recallTransactionListTO);
		} catch (IOException ioe) {
			throw new RuntimeException(ERROR_EXPORTFILE, ioe);
		} finally {
			if (writer != null)
				writer.close();
		}
	}

	private String writeHeaderData(RecallTransactionTO recallTransactionTO) {
		StringBuilder headerData = new StringBuilder();
		headerData.append(fixedLengthString("RH", 2));
		// If getCustomerId returns a null reference, String.valueOf writes the text "null" padded
		// to 20 rather than blanks.
		headerData.append(fixedLengthString(recallTransactionTO.getCustomerName(), 23));
		headerData.append(fixedLengthString(String.valueOf(recallTransactionTO.getCustomerId()), 20));
		headerData.append(fixedLengthString(recallTransactionTO.getCustomerStatus(), 54));
		return headerData.toString();
	}

	/**
	 * Layout is one RB line, one RT line per transaction, then one RN trailer line. Both the RB
	 * and RN lines come from the first element, so its counts stand for the whole batch.
	 */
	private void writeRecallBatchDetails(RecallTransactionListTO recallTransnListTO) {

		writer.println(writeRecallBatchDetailsData(recallTransnListTO.getRecallTransactionTOs().get(0)));
		for (RecallTransactionTO recallTransactionTO : recallTransnListTO.getRecallTransactionTOs()) {

			writer.println(writeBatchTransactionDetails(recallTransactionTO));
		}
		writer.println(writeTrailerRecord(recallTransnListTO.getRecallTransactionTOs().get(0)));
	}

	private String writeTrailerRecord(RecallTransactionTO recallTransactionTO) {
		StringBuilder trailerTxnDetailsData = new StringBuilder();
		trailerTxnDetailsData.append(fixedLengthString("RN", 2));
		trailerTxnDetailsData.append(fixedLengthString(recallTransactionTO.getRecalledTransactions().toString(), 6));
		trailerTxnDetailsData
				.append(fixedLengthString(recallTransactionTO.getSuccessfulTransactions().toString(), 6));
		trailerTxnDetailsData.append(fixedLengthString(recallTransactionTO.getFailedTransactions().toString(), 6));
		trailerTxnDetailsData
				.append(fixedLengthString(recallTransactionTO.getAwaitFeedbackTransactions().toString(), 9));

		return trailerTxnDetailsData.toString();
	}

	private String writeBatchTransactionDetails(RecallTransactionTO recallTransactionTO) {
		StringBuilder batchTxnDetailsData = new StringBuilder();
		batchTxnDetailsData.append(fixedLengthString("RT", 2));
		batchTxnDetailsData.append(fixedLengthString(recallTransactionTO.getTransactionId().toString(), 30));
		// Value and recall dates are required, because SimpleDateFormat.format throws
		// NullPointerException on null. Only the response date below is checked and falls back to
		// 8 blanks.
		batchTxnDetailsData.append(fixedLengthString(formatDate(recallTransactionTO.getValueDate()), 8));
		batchTxnDetailsData.append(fixedLengthString(formatDate(recallTransactionTO.getRecallDate()), 8));
		batchTxnDetailsData.append(fixedLengthString(recallTransactionTO.getResponseDate() != null ? formatDate(recallTransactionTO.getResponseDate()) : "", 8));
		batchTxnDetailsData.append(fixedLengthString(recallTransactionTO.getMandateReferenceNumber(), 22));
		batchTxnDetailsData.append(fixedLengthString(recallTransactionTO.getDebtorName(), 30));
		batchTxnDetailsData.append(fixedLengthString(recallTransactionTO.getTransactionAmount().toString(), 23));
		batchTxnDetailsData.append(fixedLengthString(recallTransactionTO.getRecallReference(), 4));
		batchTxnDetailsData.append(fixedLengthString(recallTransactionTO.getReasonCode(), 50));

		return batchTxnDetailsData.toString();
	}

	private String writeRecallBatchDetailsData(RecallTransactionTO recallTransactionTO) {
		StringBuilder recallBatchData = new StringBuilder();
		recallBatchData.append(fixedLengthString("RB", 2));
		recallBatchData.append(fixedLengthString(recallTransactionTO.getRecallBatchKey().toString(), 15));
		recallBatchData.append(fixedLengthString(recallBatchStatus, 52));
		// setScale(2) without a rounding mode pads shorter scales, for example 150.5 becomes
		// "150.50". It throws ArithmeticException if the amount has more than two nonzero
		// decimals.
		recallBatchData.append(fixedLengthString(totalAmount.setScale(2).toString(), 23));
		recallBatchData.append(fixedLengthString(recallTransactionTO.getCurrencyCode(), 12));

		return recallBatchData.toString();
	}

	/**
	 * Writes an optional RH line, then exactly one RB, one RT and one RN line, in that order.
	 */
	public void writeToFile(File file, RecallTransactionTO recallTransactionTO) {
		try {
			writer = new PrintWriter(new FileWriter(file));
			if (UserSingleton.isBankUser()) {
				writer.println(writeHeaderData(recallTransactionTO));
			}
			writer.println(writeBatchData(recallTransactionTO));
			writer.println(writeTransactionData(recallTransactionTO));
			writer.println(writeNominatedBillingAccountData(recallTransactionTO));
		} catch (IOException ioe) {
			throw new RuntimeException(ERROR_EXPORTFILE, ioe);
		} finally {
			if (writer != null)
				writer.close();
		}
	}

	/**
	 * Unlike the RecallTransactionTO overload, this calls toString on the customer id, so a null
	 * id throws NullPointerException.
	 */
	private String writeHeaderData(RecallBatchListReportTO batchDetailsListTO) throws IOException {
		StringBuilder headerData = new StringBuilder();
		headerData.append(fixedLengthString("RH", 2));
		headerData.append(fixedLengthString(batchDetailsListTO.getCustomerName(), 23));
		headerData.append(fixedLengthString(batchDetailsListTO.getCustomerId().toString(), 20));
		headerData.append(fixedLengthString(batchDetailsListTO.getCustomerStatus(), 54));
		return headerData.toString();
	}

	/**
	 * Null becomes blanks of the full width. Values longer than expectedLength are not cut, so
	 * they shift every later column. For example, ("RB", 4) with COMMA gives "RB  ,". With COMMA, a
	 * value holding a comma, a quote or a line break is quoted, its quotes doubled.
	 */
	public String fixedLengthString(String data, int expectedLength) {
		// Quoting happens before padding, so the added quotes count toward the width. For example,
		// a"b becomes "a""b", six characters. With TAB no quoting is done, so a tab inside a value
		// is written as is.
		if (data != null && delimiterType == DelimiterType.COMMA && StringUtils.containsAny(data, ",\"\r\n"))
			data = '"' + data.replace("\"", "\"\"") + '"';

		// rightPad only pads, never truncates, so expectedLength is a minimum width.
		if (data != null)
			return StringUtils.rightPad(data, expectedLength) + delimiterType.delimiter;
		else
			return StringUtils.rightPad("", expectedLength) + delimiterType.delimiter;
	}

	/**
	 * Uses the RN tag, like the trailer in the batch-transaction export, but with a different
	 * layout: account number 35 wide and sort code 12 wide.
	 */
	private String writeNominatedBillingAccountData(RecallTransactionTO recallTransactionTO) {
		StringBuilder nominatedBillingAcctData = new StringBuilder();
		nominatedBillingAcctData.append(fixedLengthString("RN", 2));
		nominatedBillingAcctData.append(fixedLengthString(recallTransactionTO.getNominatedAccountNumber(), 35));
		nominatedBillingAcctData.append(fixedLengthString(recallTransactionTO.getNominatedSortCode(), 12));
		return nominatedBillingAcctData.toString();
	}

	private String writeTransactionData(RecallTransactionTO recallTransactionTO) {
		StringBuilder transactionDetails = new StringBuilder();
		transactionDetails.append(fixedLengthString("RT", 2));
		// The amount is written with its own scale here, unlike the 23-wide amount columns
		// elsewhere, which are forced to two decimals.
		transactionDetails.append(fixedLengthString(recallTransactionTO.getTransactionAmount().toString(), 10));
		transactionDetails.append(fixedLengthString(recallTransactionTO.getCurrencyCode(), 3));
		transactionDetails.append(fixedLengthString(recallTransactionTO.getDebitReference(), 30));
		transactionDetails.append(fixedLengthString(recallTransactionTO.getClassOfEntry(), 4));
		transactionDetails.append(fixedLengthString(recallTransactionTO.getDebtorAccountNumber(), 35));
		transactionDetails.append(fixedLengthString(recallTransactionTO.getSortCode(), 6));
		transactionDetails.append(fixedLengthString(recallTransactionTO.getReasonCode(), 52));
		transactionDetails.append(fixedLengthString(recallTransactionTO.getMandateReferenceNumber(), 22));
		transactionDetails.append(fixedLengthString(recallTransactionTO.getRecallReference(), 2));
		transactionDetails.append(fixedLengthString(recallTransactionTO.getTrackingDays(), 3));
		return transactionDetails.toString();
	}

	private String writeBatchData(RecallTransactionTO recallTransactionTO) {
		StringBuilder batchDetails = new StringBuilder();
		batchDetails.append(fixedLengthString("RB", 2));
		batchDetails.append(fixedLengthString(recallTransactionTO.getRecallBatchKey().toString(), 15));
		batchDetails.append(fixedLengthString(recallTransactionTO.getInstructionGroupKey().toString(), 30));
		batchDetails.append(fixedLengthString(recallTransactionTO.getInstructionKey().toString(), 30));
		batchDetails.append(fixedLengthString(recallTransactionTO.getTransactionId().toString(), 30));
		// The 12-wide date columns hold 8-character yyyyMMdd text, so each carries 4 blanks of
		// padding.
		batchDetails.append(fixedLengthString(formatDate(recallTransactionTO.getValueDate()), 12));
		batchDetails.append(fixedLengthString(recallTransactionTO.getResponseDate() != null ? formatDate(recallTransactionTO.getResponseDate()) : "", 12));
		return batchDetails.toString();
	}

	/**
	 * This method writes Search result into a file in a fixed length format
	 */
	public void writeToFile(File file, RecallSearchListTO data) {
		// The field must be set before writeAuditData, which reads it with no argument.
		try {
			writer = new PrintWriter(new FileWriter(file));
			recallSearchListTO = data;
			writeAuditData();
		} catch (IOException ioe) {
			throw new RuntimeException(ERROR_EXPORTFILE, ioe);
		} finally {
			if (writer != null)
				writer.close();
		}
	}

	protected String writeHeader(RecallSearchListTO recallSearchListTO) throws IOException {
		StringBuilder headerData = new StringBuilder();
		headerData.append(fixedLengthString("RH", 2));
		headerData.append(fixedLengthString(recallSearchListTO.getCustomerName(), 23));
		headerData.append(fixedLengthString(String.valueOf(recallSearchListTO.getCustomerId()), 20));
		headerData.append(fixedLengthString(recallSearchListTO.getCustomerStatus(), 54));
		return headerData.toString();
	}

	/**
	 * Writes the header and batch lines first, then one RA line per audit entry only when the list
	 * is non-null and non-empty. In that case it closes the writer itself. The later close in
	 * writeToFile's finally then has no effect, since closing a PrintWriter again does nothing.
	 */
	protected void writeAuditData() throws IOException {
		writeRecallBatchDetails(recallSearchListTO);
		List<RecallAuditTrail> auditDetailsTO = recallSearchListTO.getRecallAuditTrial();
		if (!(auditDetailsTO == null) && !(auditDetailsTO.isEmpty())) {
			for (RecallAuditTrail recallsAuditTO : auditDetailsTO) {
				writer.println(writeAuditTrailDetails(recallsAuditTO));
			}
			if (writer != null) {
				writer.close();
			}
		}
	}

	/**
	 * Write a recall audit header and batch details
	 * 
	 * @param recallSearchListTO
	 */
	public void writeRecallBatchDetails(RecallSearchListTO recallSearchListTO) {
		try {
			if (UserSingleton.isBankUser()) {
				writer.println(writeHeader(recallSearchListTO));
			}
			writer.println(writeBatchDetails(recallSearchListTO));
		} catch (IOException ioe) {
			throw new RuntimeException(ERROR_EXPORTFILE, ioe);
		}
	}

	/**
	 * Write a recall audit batch details
	 * 
	 * @param recallSearchList
	 * @return
	 */
	public String writeBatchDetails(RecallSearchListTO recallSearchList) {
		StringBuilder batchDetails = new StringBuilder();
		batchDetails.append(fixedLengthString("RB", 2));
		batchDetails.append(fixedLengthString(recallSearchList.getBatchId().toString(), 15));
		batchDetails.append(fixedLengthString(recallSearchList.getStatus(), 25));
		return batchDetails.toString();
	}

	/**
	 * Write a recall audit trail details
	 * 
	 * @param recallsAuditTO
	 * @return
	 */
	public String writeAuditTrailDetails(RecallAuditTrail recallsAuditTO) {

		StringBuilder auditTrailDetails = new StringBuilder();

		auditTrailDetails.append(fixedLengthString("RA", 2));

		// Both start as null so that a failed parse still yields blank columns: fixedLengthString
		// turns null into 8 spaces.
		String date = null;
		String time = null;
		try {
			String dateStr;
			// Expects the string form of getDateAndTime to hold a date, a space, then a time of at
			// least 8 characters. Without the space or with a shorter time, the index or substring
			// throws, and the ParseException catch does not handle that.
			dateStr = (recallsAuditTO.getDateAndTime().toString().split(" ")[0]);
			// The time is taken before the date is parsed, so if parsing fails the time column is
			// still filled while the date column is blank.
			time = (recallsAuditTO.getDateAndTime().toString().split(" ")[1]).substring(0, 8);
			date = new SimpleDateFormat("yyyymmdd").format(new SimpleDateFormat("yyyy-mm-dd").parse(dateStr));
		} catch (ParseException e) {
			LOG.info("Exception occured while parsing audit date:" + e);
		}
		auditTrailDetails.append(fixedLengthString(date, 8));
		auditTrailDetails.append(fixedLengthString(time, 8));
		auditTrailDetails.append(fixedLengthString(recallsAuditTO.getUserName(), 128));
		auditTrailDetails.append(fixedLengthString(recallsAuditTO.getEvent(), 128));
		auditTrailDetails.append(fixedLengthString(recallsAuditTO.getDescription(), 8400));

		return auditTrailDetails.toString();
	}

	/**
	 * A new SimpleDateFormat is built on each call. A null date throws NullPointerException.
	 */
	public String formatDate(Date dateToformat) {
		return new SimpleDateFormat("yyyyMMdd").format(dateToformat);
	}

	/**
	 * Unlike the other overloads, this one uses its own writer closed by try-with-resources. An
	 * IOException is logged and rethrown, as in the other overloads.
	 */
	public void writeToFile(File file,
			RecallTransactionDetailListExportTO recallTransactionDetailList) {
		try {
			// The inner try-with-resources closes the local writer before the outer catch runs, so
			// the file is closed even when writing fails.
			try (PrintWriter localWriter = new PrintWriter(new FileWriter(file));) {
				writePaymentsRecallsTransactionsData(recallTransactionDetailList, localWriter);
			}
		} catch (IOException ioe) {
			LOG.info("Error in Export", ioe);
			throw new RuntimeException(ERROR_EXPORTFILE, ioe);
		}
	}

	private void writePaymentsRecallsTransactionsData(
			RecallTransactionDetailListExportTO recallTransactionDetailList, PrintWriter localWriter) {
		// One RT line per exported detail. An empty list gives an empty file, since this export
		// has no header or trailer.
		for (RecallTransactionDetailExportTO to : recallTransactionDetailList
				.getRecallTransactionDetailListForExport()) {
			localWriter.println(writePaymentsRecallTxn(to));
		}
	}

	private String writePaymentsRecallTxn(RecallTransactionDetailExportTO to) {
		StringBuilder transactionDetails = new StringBuilder();
		transactionDetails.append(fixedLengthString("RT", 2));
		transactionDetails
				.append(fixedLengthString(to.getTransactionId() != null ? to.getTransactionId().toString() : null, 15));
		transactionDetails
				.append(fixedLengthString(to.getInstructionId() != null ? to.getInstructionId().toString() : null, 30));
		transactionDetails.append(fixedLengthString(to.getRecallReason(), 30));
		transactionDetails.append(fixedLengthString(formatDate(to.getRecallDate()), 8));
		// Forces two decimals, as in writeRecallBatchDetailsData. An amount with more than two
		// nonzero decimals makes setScale throw ArithmeticException.
		transactionDetails.append(fixedLengthString(to.getRecallAmount().setScale(2).toString(), 23));
		transactionDetails.append(fixedLengthString(to.getCurrency(), 6));
		transactionDetails.append(fixedLengthString(to.getAccountNumber(), 50));
		transactionDetails.append(fixedLengthString(to.getStatus(), 30));
		transactionDetails.append(fixedLengthString(to.getBankTraceNumber(), 35));
		transactionDetails.append(fixedLengthString(to.getCreditReference(), 150));
		return transactionDetails.toString();

	}
}
