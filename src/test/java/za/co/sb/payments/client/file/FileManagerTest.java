/*
 * Drives the file list screen end to end: each test starts the flow support on the "files"
 * fixture, opens FileManager, and acts on its table, buttons and popups. It then checks what these
 * actions leave behind: the server and flow lines in the log, and the messages shown on a screen,
 * each entry being a number, a space and the text. The helpers select a row by its FileName value
 * and open the editor of its Report cell, and Swing work goes through onEdt or click. Some tests
 * switch data mid-test with useData or restart on another fixture, and every test ends with stop.
 */
package za.co.sb.payments.client.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.answer;
import static za.co.sb.core.client.shell.FlowTestSupport.chooseFile;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.clickLater;
import static za.co.sb.core.client.shell.FlowTestSupport.fire;
import static za.co.sb.core.client.shell.FlowTestSupport.lastLine;
import static za.co.sb.core.client.shell.FlowTestSupport.logLines;
import static za.co.sb.core.client.shell.FlowTestSupport.messages;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.useData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.components.hyperlink.SBHyperLink;
import za.co.sb.core.client.components.table.SBAbstractTable3;
import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.core.common.to.IssueLogTO;
import za.co.sb.core.common.to.IssueTO;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.filemapper.to.FileMapperResultTO;
import za.co.sb.payments.common.client.avs.export.FileUploadAVSExportPopup;
import za.co.sb.payments.to.fileuploadreports.ImportFileRecallReportTO;
import za.co.sb.payments.to.fileuploadreports.ImportFileReportTO;
import za.co.sb.payments.to.fileuploadreports.InstructionItemTO;

class FileManagerTest {

	/**
	 * Set in openFileList before each test, and replaced in emptyResultSaysSo after that test
	 * restarts the flow.
	 */
	private FileManager screen;

	@BeforeEach
	void openFileList() {
		// start comes before open because the screen is opened within the flow that start sets up,
		// and "files" names the fixture data the screen is shown with.
		FlowTestSupport.start("files");
		screen = FlowTestSupport.open("FileManager");
	}

	@AfterEach
	void closeScreens() {
		// Ends the flow after each test; emptyResultSaysSo stops and restarts part way, so in that
		// test this ends the second flow.
		FlowTestSupport.stop();
	}

	/**
	 * Goes through the screen on every call instead of caching the table, so callers always get
	 * the table the screen holds now.
	 */
	private SBAbstractTable3 table() {
		return screen.getTable().getSBAbstractTable3();
	}

	/**
	 * Scans the rows top to bottom, selects the first row whose FileName equals the given name,
	 * and returns that row index. The selection is set on the event thread, while the loop reads
	 * the table from the test thread.
	 */
	private int select(String fileName) {
		for (int row = 0; row < table().getRowCount(); row++) {
			if (fileName.equals(table().getDataForRow(row).getValue("FileName"))) {
				// A copy is needed because the lambda may only capture an effectively final local,
				// and row changes on each pass.
				int selected = row;
				onEdt(() -> table().setRowSelectionInterval(selected, selected));
				return row;
			}
		}
		// An unknown name fails the test here, so a later step never acts on whatever row happened
		// to be selected before.
		throw new AssertionError("no row " + fileName);
	}

	/** Selects the file and starts editing its Report cell, as a click on the cell does. */
	private SBHyperLink reportLink(String fileName) {
		int row = select(fileName);
		// Read in the same event-thread turn: a late focus event may end the editing right after.
		return onEdt(() -> {
			table().editCellAt(row, table().getTableModel().getColumnDefinitionIndex("Report"));
			// The cast expects the editor of the Report column to be an SBHyperLink.
			return (SBHyperLink) table().getEditorComponent();
		});
	}

	/**
	 * True when lastLine finds a log line for the given text; it says nothing of how many such
	 * lines there are or of their order.
	 */
	private boolean logged(String line) {
		return lastLine(line) != null;
	}

	@Test
	void searchFilesByStatusFileNameAndDates() {
		// The fixture lists seven files before any search is made.
		assertEquals(7, table().getRowCount());
		// The status choices are checked in order, with All at index 0, which is the index reset
		// goes back to further down.
		assertEquals(List.of("All", "Processing", "Successful", "Partially processed", "Rejected", "Sent for verification"),
				List.of(screen.getCbxStatus().getItemAt(0), screen.getCbxStatus().getItemAt(1), screen.getCbxStatus().getItemAt(2),
						screen.getCbxStatus().getItemAt(3), screen.getCbxStatus().getItemAt(4), screen.getCbxStatus().getItemAt(5)));
		// A rejected file carries its reason in StatusDescription, has no Report value, and marks
		// its hidden column with DisableThisCell.
		Data rejected = table().getDataForRow(select("broken.csv"));
		assertEquals("The file broken.csv is not a valid input file.", rejected.getValue("StatusDescription"));
		assertNull(rejected.getValue("Report"));
		assertEquals("DisableThisCell", rejected.getValue("HiddenRejectedFileNameColumn"));

		onEdt(() -> screen.getCbxStatus().setSelectedItem("Successful"));
		// Choosing Successful sends two status codes, S and K, in a single fetchInterchanges
		// request.
		click(screen.btnSearch);
		assertTrue(logLines().stream().anyMatch(l -> l.startsWith("server: getTO fetchInterchanges") && l.contains("status=S,K")));

		onEdt(() -> {
			screen.getFileNameField().setText("payments_march.csv");
			// 60L keeps the product in long arithmetic: 60 × 86,400,000 = 5,184,000,000 ms, which
			// would overflow an int. The from date therefore lies 60 days back, twice the 30-day
			// limit that applies once a file name is given.
			screen.pnlDateRange.setFromDate(new Date(System.currentTimeMillis() - 60L * 86400000L));
		});
		// The log size is noted first, so only the lines written by the next search are checked
		// for a fetch.
		int queries = logLines().size();
		click(screen.btnSearch);
		// The search is refused with this message, and the next check shows that no
		// fetchInterchanges request follows it.
		assertEquals(List.of("0 When searching by file name, the date range must not exceed 30 days."), messages(screen));
		assertFalse(logLines().subList(queries, logLines().size()).stream().anyMatch(l -> l.contains("fetchInterchanges")));

		// Reset puts the status back on All, empties the file name and searches again at once. The
		// last log line shows that search with an empty fileName and userId and with numeric from
		// and to dates.
		click(screen.btnReset);
		assertEquals(0, screen.getCbxStatus().getSelectedIndex());
		assertEquals("", screen.getFileNameField().getText());
		assertTrue(logLines().get(logLines().size() - 1).matches("server: getTO fetchInterchanges fileName= fromDate=\\d+ toDate=\\d+ userId="));
	}

	@Test
	void emptyResultSaysSo() {
		// The before-each hook already opened the screen on the "files" fixture, so the flow is
		// stopped and started again on "files/empty" before the screen is opened anew.
		FlowTestSupport.stop();
		FlowTestSupport.start("files/empty");
		screen = FlowTestSupport.open("FileManager");
		assertEquals(0, table().getRowCount());
		assertEquals(List.of("1 There are no matching results"), messages(screen));
	}

	@Test
	void fileLinksOpenTheBatchOfItsType() {
		// Edit on a payment file opens EditPayment and leaves the file's interchange key, its name
		// and its from date on the screen.
		select("payments_march.csv");
		fire("Edit");
		assertTrue(logged("flow: FileManager EditPayment -> "));
		assertEquals("1001", screen.getInterchangeKey());
		assertEquals("payments_march.csv", screen.getFileName());
		assertEquals(1767052800000L, screen.getDateFrom().getTime());

		// FileDetails picks its target by the type of file: the collection file opens ViewRecall
		// and the verification file opens EditAVS.
		select("debit_orders.csv");
		fire("FileDetails");
		assertTrue(logged("flow: FileManager ViewRecall -> "));
		select("verify_accounts.txt");
		fire("FileDetails");
		assertTrue(logged("flow: FileManager EditAVS -> "));
	}

	@Test
	void mixedFileAsksForItsBatchType() {
		// A file holding batches of more than one kind opens MixedBatchesPopup, which names the
		// file and offers a button for each kind.
		select("mixed_batches.csv");
		fire("FileDetails");
		MixedBatchesPopup popup = FlowTestSupport.screen("MixedBatchesPopup");
		assertTrue(popup.getQuestionLabel().getText().contains("mixed_batches.csv"));
		assertTrue(popup.getAvsButton().isShowing());
		onEdt(() -> popup.getAvsButton().setSelected(true));
		// Proceeding with AVS chosen logs the popup closing and then EditAVS being opened.
		click(popup.getProceedButton());
		assertTrue(logged("flow: MixedBatchesPopup Close -> close"));
		assertTrue(logged("flow: FileManager EditAVS -> "));

		select("mixed_recall.csv");
		fire("FileDetails");
		MixedBatchesPopup recallPopup = FlowTestSupport.screen("MixedBatchesPopup");
		// For the recall file, choosing Collections leads to ViewRecall, and no EditCollection
		// step is logged.
		onEdt(() -> recallPopup.getCollectionsButton().setSelected(true));
		click(recallPopup.getProceedButton());
		assertTrue(logged("flow: FileManager ViewRecall -> "));
		assertFalse(logged("flow: FileManager EditCollection"));
	}

	@Test
	void avsReportIsExportedToAFile(@TempDir Path dir) throws Exception {
		// For a file whose report is a list of AVS errors, the report link goes straight to the
		// export popup. The popup is then cancelled so the list can take the next link.
		click(reportLink("avs_errors.txt"));
		assertTrue(logged("flow: FileManager ViewVerificationAvsReport -> FileUploadAVSExportPopup"));
		closeExportPopup();

		// For a verification file, the report link first asks the server for the verification
		// report of interchange 1002.
		click(reportLink("verify_accounts.txt"));
		assertTrue(logLines().stream().anyMatch(l -> l.startsWith("server: getTO ContentVerificationResponse interchangeKey=1002")
				&& l.contains("verificationReport=true")));
		FileUploadAVSExportPopup popup = FlowTestSupport.screen("FileUploadAVSExportPopup");
		// With format index 1 chosen, the file saved under the name "response" ends up as
		// response.txt, as the read further down shows.
		onEdt(() -> popup.getCbxFileFormat().setSelectedIndex(1));
		click(popup.getBtnExport());
		// The folder "missing" does not exist in the fresh temporary directory, so saving fails
		// and the popup shows the error and stays open for another try.
		chooseFile(dir.resolve("missing").resolve("response").toFile());
		assertEquals(List.of("0 The file could not be saved."), messages(popup));
		assertTrue(popup.isShowing());
		click(popup.getBtnExport());
		chooseFile(dir.resolve("response").toFile());
		assertEquals("<verification><account number=\"1234567890\" result=\"MATCH\"/></verification>",
				Files.readString(dir.resolve("response.txt")));
		// After a good save the popup closes itself, and the success message appears on the file
		// list rather than on the popup.
		assertTrue(logged("flow: FileUploadAVSExportPopup Close -> close"));
		assertEquals(List.of("1 The file has been exported."), messages(screen));
	}

	/**
	 * Cancels the export popup that is open; tests that only need the side effects of a report
	 * link use it to get back to the list.
	 */
	private void closeExportPopup() {
		FileUploadAVSExportPopup popup = FlowTestSupport.screen("FileUploadAVSExportPopup");
		click(popup.getBtnCancel());
	}

	/** Fetches the report of the selected file as the report engine does, on the event thread. */
	private Object fetchReport(String action) {
		// A one-element array carries the result out of the lambda, which cannot assign a local of
		// the enclosing method.
		Object[] report = new Object[1];
		// setupForFetchReportTO runs first, and its result is passed as the first argument of
		// fetchReportTO.
		onEdt(() -> report[0] = screen.fetchReportTO(screen.setupForFetchReportTO(action), action));
		return report[0];
	}

	@Test
	void importReportsGetTheirErrorTexts() {
		// The link is opened only so that it selects and edits this file; the returned editor is
		// not used.
		reportLink("payments_march.csv");
		ImportFileReportTO report = (ImportFileReportTO) fetchReport("ViewFileImportReport");
		List<InstructionItemTO> rows = report.getBatches().get(0).getInstructionItems();
		assertEquals(2, rows.size());
		assertEquals("Instruction INS-001 has no valid debit account.", rows.get(0).getErrorDescr());
		assertTrue(rows.get(0).getTransactionList().isEmpty());
		assertEquals("The action date of the instruction is in the past.", rows.get(1).getErrorDescr());
		assertEquals("The account number 62001234567 is not valid.", rows.get(1).getTransactionList().get(0).getErrorDescr());
		// The expected instruction total is an empty string, not null.
		assertEquals("", report.getBatches().get(0).getInstrTotal());

		reportLink("debit_orders.csv");
		ImportFileRecallReportTO recall = (ImportFileRecallReportTO) fetchReport("ViewCollectionRecallReport");
		assertEquals("Transaction TRX-9 could not be recalled.", recall.getBatchList().get(0).getTransactionList().get(0).getErrorDescr());

		reportLink("payments_march.csv");
		// Switching the data after the file is selected makes the same fetch come back null.
		useData("files/empty");
		assertNull(fetchReport("ViewFileImportReport"));
	}

	@Test
	void auditReportIsSentToTheUploader() {
		// The button is looked up again on every call, with two null arguments; it stays disabled
		// until a row is selected.
		assertFalse(screen.getSendAuditButton(null, null).isEnabled());
		select("payments_march.csv");
		assertTrue(screen.getSendAuditButton(null, null).isEnabled());
		// The click goes through clickLater, and answer(null) returns the text that the click
		// brings up.
		clickLater(screen.getSendAuditButton(null, null));
		assertEquals("The audit report for payments_march.csv has been sent.", answer(null));
		// The send request names the file's interchange key, 1001, together with the uploading
		// user.
		assertTrue(logged("server: getTO sendH2HAuditReport interchangeKey=1001 personId=jsmith"));

		select("mixed_batches.csv");
		clickLater(screen.getSendAuditButton(null, null));
		// A file with more than one feedback is refused, and no send request is logged for its
		// key, 1003.
		assertEquals("This file has more than one feedback, so its audit cannot be sent.", answer(null));
		assertFalse(logged("server: getTO sendH2HAuditReport interchangeKey=1003"));

		select("broken.csv");
		// With the data switched to the empty fixture, the send is refused because no host-to-host
		// user is found.
		useData("files/empty");
		clickLater(screen.getSendAuditButton(null, null));
		assertEquals("There is no host-to-host user to send the audit to.", answer(null));
	}

	@Test
	void uploadOutcomeIsReportedOnReturn() {
		IssueTO issue = new IssueTO();
		issue.setIssueType("WARNING");
		issue.setMessage("Batch 2 has no transactions.");
		IssueLogTO issues = new IssueLogTO();
		issues.setIssues(List.of(issue));
		// Issues set on the screen are reported when the list shows again after a popup closes;
		// here the warning comes out with the leading number 2.
		screen.setFileUploadIssues(issues);
		click(reportLink("verify_accounts.txt"));
		closeExportPopup();
		assertEquals(List.of("2 Batch 2 has no transactions."), messages(screen));

		FileMapperResultTO rejected = new FileMapperResultTO();
		rejected.setHasErrors(true);
		// An upload whose mapping had errors is reported as a format rejection on the next return
		// to the list.
		screen.setFileMapperResultTO(rejected);
		screen.setFileName("upload.csv");
		click(reportLink("verify_accounts.txt"));
		closeExportPopup();
		assertEquals(List.of("0 The file was rejected because its format is not valid."), messages(screen));
		// The rejection is shown only once: the following return reports the file named by
		// setFileName as submitted, with -1 in front.
		click(reportLink("verify_accounts.txt"));
		closeExportPopup();
		assertEquals(List.of("-1 The file upload.csv has been submitted."), messages(screen));
	}
}
