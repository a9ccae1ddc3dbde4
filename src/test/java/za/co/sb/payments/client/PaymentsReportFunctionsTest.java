/*
 * Unit tests of the static PaymentsReportFunctions helpers that fill payment reports:
 * currency-dependent FX fields, BOP text, show flags returned as the strings true or false, status
 * texts, disclaimer finality and upload error text. Expected texts come from the same
 * Internationalizer the code uses, so the tests check which key is looked up rather than a fixed
 * wording.
 */
package za.co.sb.payments.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.payments.common.to.instruction.TransactionCRUDTO;

class PaymentsReportFunctionsTest {

    private static final Internationalizer TEXTS = Internationalizer.getInstance();

    private static TransactionCRUDTO transaction(String cdi) {
        TransactionCRUDTO to = new TransactionCRUDTO();
        to.setCdiNumber(cdi);
        return to;
    }

    @Test
    void fillsTheFieldsOfAnFxPaymentReport() {
        BigDecimal rate = new BigDecimal("1.2345");
        // With different currencies the FX fields give C for the transaction, the first of the two
        // codes as type, and the first of the two dates.
        assertEquals("C", PaymentsReportFunctions.fxTransaction("ZAR", "USD"));
        assertEquals("S", PaymentsReportFunctions.typeCode("ZAR", "USD", "S", "F"));
        assertEquals(TEXTS.retrieveValue("PAY_INIS"), PaymentsReportFunctions.fxTypeVar("ZAR", "USD", "S", "F"));
        // Expected as the rate text, two spaces, then the method letter M.
        assertEquals("1.2345  M", PaymentsReportFunctions.exchangeRateQuotation("ZAR", "USD", null, new Date(5), "M", "N", rate, BigDecimal.ONE));
        assertEquals(11L, PaymentsReportFunctions.quotationDate("ZAR", "USD", 11L, 12L));
        // Codes are split on commas, and each becomes a line of BopCodes text under key ZA_ plus
        // the code. A plain code is prefixed with itself and a dash, an X* code is not, and the
        // reason ends the text.
        assertEquals("101 - " + TEXTS.retreiveIssueValue("BopCodes", "ZA_101", null) + "\n"
                + TEXTS.retreiveIssueValue("BopCodes", "ZA_X*201", null) + "\nreason",
                PaymentsReportFunctions.getBopValues("101,X*201", "AAAAZAJJ", "reason"));
        assertEquals("true", PaymentsReportFunctions.displayPaymentReason("101,X*201", "AAAAZAJJ", "reason"));
        // One non-blank CDI number among the transactions is enough to show the column.
        assertEquals("true", PaymentsReportFunctions.displayCDIcolumn(new ArrayList<>(List.of(transaction(""), transaction("CDI7")))));
        assertTrue(PaymentsReportFunctions.checkIfFinalStatusForDisclaimerCVA("PR", "N"));
        assertEquals(TEXTS.retrieveValue("PAY_INIinterchangestatus.S"), PaymentsReportFunctions.retrieveTransactionStatus("interchangestatus", "S"));
        // The numeric strings are added: 12 and 30 give 42.
        assertEquals("42", PaymentsReportFunctions.addValues("12", "30"));
    }

    @Test
    void showFlagsNeedNonBlankContent() {
        assertEquals("false", PaymentsReportFunctions.displayCDIcolumn(null));
        // A CDI of only spaces counts as blank, just like a null list.
        assertEquals("false", PaymentsReportFunctions.displayCDIcolumn(new ArrayList<>(List.of(transaction(" ")))));
        assertEquals("false", PaymentsReportFunctions.displayPmtInstrDetailBankInfo(" "));
        assertEquals("true", PaymentsReportFunctions.displayPmtInstrDetailBankInfo("051001"));
        assertEquals("false", PaymentsReportFunctions.displayPmtInstrDetailInstrInfo(null, null, null));
        assertEquals("false", PaymentsReportFunctions.displayPmtInstrDetailInstrInfo(" ", "", ""));
        // A single non-blank text among the three is enough to show the section.
        assertEquals("true", PaymentsReportFunctions.displayPmtInstrDetailInstrInfo("", "text", ""));
        // A missing reason, or a missing second argument, hides the reason.
        assertEquals("false", PaymentsReportFunctions.displayPaymentReason("101,102", "AAAAZAJJ", null));
        assertEquals("false", PaymentsReportFunctions.displayPaymentReason("X*201", null, null));
    }

    @Test
    void bopTextWithoutCodesIsTheReasonAlone() {
        assertEquals("reason", PaymentsReportFunctions.getBopValues("", "AAAAZAJJ", "reason"));
        assertEquals("101 - " + TEXTS.retreiveIssueValue("BopCodes", "ZA_101", null), PaymentsReportFunctions.getBopValues("101", "AAAAZAJJ", ""));
    }

    @Test
    void sameCurrencyTakesTheDebitSideAndAQuotedDateDropsTheMethod() {
        assertEquals("", PaymentsReportFunctions.fxTransaction(null, "USD"));
        // Currency codes compare without case, so usd and USD count as the same currency and give
        // D; a null currency gives empty text.
        assertEquals("D", PaymentsReportFunctions.fxTransaction("usd", "USD"));
        // With the same currency the type takes the fourth argument, F, and fxTypeVar with a null
        // fourth argument gives empty text.
        assertEquals("F", PaymentsReportFunctions.typeCode("ZAR", "ZAR", "S", "F"));
        assertEquals("", PaymentsReportFunctions.fxTypeVar("ZAR", "ZAR", "S", null));
        // The same currency takes the second date's milliseconds, 9, and quotation takes the
        // fourth argument, N.
        assertEquals(9L, PaymentsReportFunctions.dateQuoted("ZAR", "ZAR", new Date(7), new Date(9)));
        assertEquals("N", PaymentsReportFunctions.quotation("ZAR", "ZAR", "M", "N"));
        // With no rate, the text 1 from BigDecimal.ONE is used, and no method letter follows the
        // two spaces.
        assertEquals("1  ", PaymentsReportFunctions.exchangeRateQuotation("ZAR", "ZAR", null, new Date(9), "M", "N", null, BigDecimal.ONE));
    }

    @Test
    void statusTextIsEmptyForMissingInputOrUnknownCode() {
        assertEquals("", PaymentsReportFunctions.transStatusDescr(null));
        // An unknown code gives empty text, just as null input does.
        assertEquals("", PaymentsReportFunctions.transStatusDescr("no-such-status"));
        assertEquals("", PaymentsReportFunctions.retrieveTransactionStatus(null, "S"));
        assertEquals("", PaymentsReportFunctions.retrieveInstructionStatus("instructionstatus", null));
        assertEquals("", PaymentsReportFunctions.retrieveInstructionGroupStatus("groupstatus", "no-such-status"));
    }

    @Test
    void disclaimerFinalityMatchesTheStatusListExactly() {
        assertTrue(PaymentsReportFunctions.checkIfFinalStatusForDisclaimerBVA("TFBC"));
        assertFalse(PaymentsReportFunctions.checkIfFinalStatusForDisclaimerBVA("if"));
        assertFalse(PaymentsReportFunctions.checkIfFinalStatusForDisclaimerBVA("PR"));
        // For CVA, IS is final on its own, while PR is final only with the second argument N; null
        // or lowercase y leave it not final.
        assertTrue(PaymentsReportFunctions.checkIfFinalStatusForDisclaimerCVA("IS", null));
        assertFalse(PaymentsReportFunctions.checkIfFinalStatusForDisclaimerCVA("PR", null));
        assertFalse(PaymentsReportFunctions.checkIfFinalStatusForDisclaimerCVA("PR", "y"));
    }

    @Test
    void uploadErrorTextFallsBackWhenNothingIdentifiesIt() {
        // With no parameters, no category and no code there is nothing to look up, so the fixed
        // fallback text is returned.
        assertEquals("Unable to retrieve error message", PaymentsReportFunctions.fetchFileUploadErrorDescription(new String[0], null, null));
        // With a category and a code, the text comes from retreiveIssueValue, filled with the
        // given parameters.
        assertEquals(TEXTS.retreiveIssueValue("FILEUPLOAD", "12", new String[] {"7"}),
                PaymentsReportFunctions.fetchFileUploadErrorDescription(new String[] {"7"}, "FILEUPLOAD", "12"));
        // A null second value adds nothing, which leaves 12.
        assertEquals("12", PaymentsReportFunctions.addValues("12", null));
    }
}
