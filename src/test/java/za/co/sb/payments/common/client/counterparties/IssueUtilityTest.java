/*
 * Checks how an issue becomes a message: the issue type picks the level, and a message code, when
 * present, picks the domain text with the issue's parameters filled in. Every issue built here has
 * the FileUpload domain and one parameter.
 */
package za.co.sb.payments.common.client.counterparties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import za.co.sb.core.common.to.IssueTO;

class IssueUtilityTest {

	private static IssueTO issue(String type, String code, String message) {
		IssueTO issue = new IssueTO();
		issue.setIssueType(type);
		issue.setDomain("FileUpload");
		issue.setMessageCode(code);
		issue.setMessage(message);
		issue.setMessageParams(new String[] { "62001234567" });
		return issue;
	}

	@Test
	void issueTypeGivesTheMessageLevel() {
		// WARNING gives level 2, INFO gives 1, and ERROR or no type gives 0. FATAL produces no
		// message at all, and a null issue throws.
		assertEquals(2, IssueUtility.createSBMessage(issue("WARNING", null, "Check the file.")).getLevel());
		assertEquals(1, IssueUtility.createSBMessage(issue("INFO", null, "Read.")).getLevel());
		assertEquals(0, IssueUtility.createSBMessage(issue("ERROR", null, "Failed.")).getLevel());
		assertEquals(0, IssueUtility.createSBMessage(issue(null, null, "Failed.")).getLevel());
		assertNull(IssueUtility.createSBMessage(issue("FATAL", null, "Failed.")));
		assertThrows(IllegalArgumentException.class, () -> IssueUtility.createSBMessage(null));
	}

	@Test
	void messageIsTheDomainTextWithItsParameters() {
		// With code 1400040 the raw message is ignored and the domain text is used with the
		// account number inserted; without a code, the issue's own message is kept.
		assertEquals("The account number 62001234567 is not valid.", IssueUtility.createSBMessage(issue("ERROR", "1400040", "raw")).getMessage());
		assertEquals("Check the file.", IssueUtility.createSBMessage(issue("WARNING", null, "Check the file.")).getMessage());
	}
}
