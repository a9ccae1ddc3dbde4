/*
 * Drives the beneficiary import popup end to end through the flow support, started on the "files"
 * data for each test. A test chooses a file with Browse, presses Upload, and reads the server
 * requests and flow moves from the log. The cases are a plain CSV upload, file name checks with
 * RSA decryption, a customer-template upload that zips the file, a bank user's charge exemption,
 * and the confirm shown on closing. Each test writes its input into a temporary directory.
 */
package za.co.sb.payments.common.client.counterparties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.all;
import static za.co.sb.core.client.shell.FlowTestSupport.answer;
import static za.co.sb.core.client.shell.FlowTestSupport.button;
import static za.co.sb.core.client.shell.FlowTestSupport.chooseFile;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.lastLine;
import static za.co.sb.core.client.shell.FlowTestSupport.logLines;
import static za.co.sb.core.client.shell.FlowTestSupport.messages;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.useData;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.payments.to.beneficiaries.BeneficiaryCRUDTO;

class ImportBeneficiariesPopupTest {

	@TempDir
	Path dir;

	@BeforeEach
	void useFileData() {
		FlowTestSupport.start("files");
	}

	@AfterEach
	void closeScreens() {
		FlowTestSupport.stop();
	}

	/**
	 * Writes the text into the temporary directory and returns the file for the chooser.
	 */
	private File file(String name, String text) throws Exception {
		return Files.writeString(dir.resolve(name), text).toFile();
	}

	/**
	 * Clicks Browse and answers the file chooser it opens with the given file.
	 */
	private void browse(ImportBeneficiariesPopup popup, File file) {
		click(button(popup, "Browse"));
		chooseFile(file);
	}

	/**
	 * The first text field in the popup holds the chosen file's path.
	 */
	private String path(ImportBeneficiariesPopup popup) {
		return all(popup, SBTextField.class).get(0).getText();
	}

	@Test
	void standardImportUploadsTheFileText() throws Exception {
		ImportBeneficiariesPopup popup = FlowTestSupport.open("ImportBeneficiariesPopup");
		// Upload stays disabled until a file has been chosen.
		assertFalse(button(popup, "Upload").isEnabled());
		// The extension is upper case and the content has leading spaces. The logged fileData has
		// the spaces trimmed, and fileType is lower-case csv.
		browse(popup, file("payees.CSV", "  ACME,051001,62001234567\n"));
		assertTrue(path(popup).endsWith("payees.CSV"));
		click(button(popup, "Upload"));

		assertTrue(logLines().contains("server: getTO uploadBeneficiaries fileData=ACME,051001,62001234567 fileType=csv payAlertAllowed=false"));
		assertTrue(logLines().contains("flow: ImportBeneficiariesPopup Upload -> close"));
		// The file has one line, but two records and a level-2 warning come back, so these values
		// are what the upload returned, not counts taken from the file.
		assertEquals(2, popup.getValidatedBeneficiariesList().getNewRecords().size());
		assertEquals(2, popup.getWarnings().get(0).getLevel());
		assertEquals("ACME SUPPLIES appears twice in the file.", popup.getWarnings().get(0).getMessage());
		// A passed layout check leaves the schema failure message null.
		assertNull(popup.getSchemaValidationFailedMsg());
	}

	@Test
	void fileNamesAreCheckedAndEncryptedFilesDecrypted() throws Exception {
		ImportBeneficiariesPopup popup = FlowTestSupport.open("ImportBeneficiariesPopup");
		browse(popup, file("payees.xls", "x"));
		// An XLS file is refused as soon as it is browsed, and the path field stays empty.
		assertEquals(List.of("0 XLS files are not supported. Select a CSV or TXT file."), messages(popup));
		assertEquals("", path(popup));

		// An .rsa name that carries the inner file name passes the check. Upload first sends the
		// file to decryptFile, and the decrypted text, not the word "encrypted", is what
		// uploadBeneficiaries receives.
		browse(popup, file("payees.csv-checksum42.rsa", "encrypted"));
		click(button(popup, "Upload"));
		assertTrue(lastLine("server: getTO decryptFile inputFile=").endsWith("payees.csv-checksum42.rsa"));
		assertTrue(logLines().contains("server: getTO uploadBeneficiaries fileData=ACME SUPPLIES,051001,62001234567 fileType=csv payAlertAllowed=false"));
	}

	@Test
	void templateImportSendsTheFileZippedWithItsTemplate() throws Exception {
		ImportBeneficiariesPopup popup = FlowTestSupport.open("ImportBeneficiariesPopup");
		// Customer template mode brings up a template combo, whose second entry is chosen on the
		// event thread.
		click(button(popup, "Customer template"));
		SBJComboBox templates = all(popup, SBJComboBox.class).get(0);
		onEdt(() -> templates.setSelectedIndex(1));
		// In template mode, an .rsa name without the inner file name is refused, which clears the
		// path and keeps Upload disabled.
		browse(popup, file("payees.rsa", "x"));
		assertEquals(List.of("0 The encrypted RSA file is not named correctly. Use a name such as payees.csv-checksum42.rsa."), messages(popup));
		assertEquals("", path(popup));
		assertFalse(button(popup, "Upload").isEnabled());

		browse(popup, file("suppliers.csv", "Name;Account\nACME;62001234567"));
		click(button(popup, "Upload"));
		String request = lastLine("server: getTO uploadBeneficiaries");
		// The request carries the chosen template's id after the file data.
		assertTrue(request.endsWith("fileMapperTemplateId=51 fileType=csv payAlertAllowed=false"));
		// The data sits between "fileData=" (9 characters, hence + 9) and the template id field.
		String data = request.substring(request.indexOf("fileData=") + 9, request.indexOf(" fileMapperTemplateId"));
		// Base64 decoding and then gunzip give back the file bytes exactly, with the semicolons
		// and line break unchanged.
		byte[] sent = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data))).readAllBytes();
		assertEquals("Name;Account\nACME;62001234567", new String(sent, StandardCharsets.UTF_8));
	}

	@Test
	void bankUserGivesTheReasonForAnExemption() throws Exception {
		// The bank user data set makes the billing panel visible.
		useData("files/bank");
		ImportBeneficiariesPopup popup = FlowTestSupport.open("ImportBeneficiariesPopup");
		EditableBillingDetailPanel billing = popup.getBillingDetailPanel();
		assertTrue(billing.isShowing());
		click(billing.getExemptFromChargesChk());
		assertTrue(billing.getReasonForExemptiontxt().isEnabled());
		browse(popup, file("payees.txt", "ACME,051001,62001234567"));
		click(button(popup, "Upload"));
		// An exemption without a reason blocks the upload before any server call, as the null last
		// line shows.
		assertEquals(List.of("0 Enter the reason for the exemption."), messages(popup));
		assertNull(lastLine("server: getTO uploadBeneficiaries"));

		// The reason is trimmed before it reaches the new record.
		onEdt(() -> billing.getReasonForExemptiontxt().setText("  staff account "));
		click(button(popup, "Upload"));
		BeneficiaryCRUDTO added = popup.getValidatedBeneficiariesList().getNewRecords().get(0);
		assertEquals("Y", added.getExemptFromChargesChk());
		assertEquals("staff account", added.getReasonForExemption());
		assertTrue(logLines().contains("flow: ImportBeneficiariesPopup Upload -> close"));

		// reset clears the tick and disables the reason field again.
		onEdt(billing::reset);
		assertFalse(billing.getExemptFromChargesChk().isSelected());
		assertFalse(billing.getReasonForExemptiontxt().isEnabled());
	}

	@Test
	void invalidLayoutGoesBackAndClosingAsksFirst() throws Exception {
		// With the empty data set, the layout check fails.
		useData("files/empty");
		ImportBeneficiariesPopup popup = FlowTestSupport.open("ImportBeneficiariesPopup");
		browse(popup, file("payees.csv", "ACME"));
		// clickLater lets the test answer the dialog that Cancel opens. Answering Cancel leaves
		// the popup open, and the log records the close as cancelled.
		FlowTestSupport.clickLater(button(popup, "Cancel"));
		assertEquals("The selected file has not been uploaded. Close anyway?", answer("Cancel"));
		assertTrue(logLines().contains("flow: ImportBeneficiariesPopup Close -> (cancelled)"));

		// The failed layout sets the message key, and the flow goes back.
		click(button(popup, "Upload"));
		assertEquals("PAY_ERRinvalidFileFormatLayout", popup.getSchemaValidationFailedMsg());
		assertTrue(logLines().contains("flow: ImportBeneficiariesPopup GoBack -> close"));
	}
}
