/*
 * Tests the statement reference helpers: turning field labels into placeholder codes, splitting a
 * rule into its codes, building an example reference, the length each code and country allows, and
 * the posting option labels.
 */
package za.co.sb.payments.client.paymenttypes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class StatementReferenceUtilTest {

    @Test
    void aRuleGivesItsPlaceholdersExampleAndLengths() {
        // A label maps to its code with spaces dropped and the case changed, so "Short name"
        // becomes <ShortName> and "Batch ID" becomes <BatchId>; joining them gives the rule.
        String rule = StatementReferenceUtil.getPayTypeStatementReferenceCode("Short name")
                + StatementReferenceUtil.getPayTypeStatementReferenceCode("Batch ID");

        assertEquals("<ShortName><BatchId>", rule);
        // Splitting a rule returns only the placeholder codes, in order, and drops literal text
        // such as the hyphen between them.
        assertEquals(Arrays.asList("<ShortName>", "<BatchId>"), StatementReferenceUtil.deconstructRule("<ShortName>-<BatchId>"));
        // The example swaps each known code for an upper-case sample value in brackets, while
        // <CONTRA> comes out as bare CONTRA.
        assertEquals("<ABCCORP><BATCH00001>CONTRA", StatementReferenceUtil.setStatementReferenceExample(rule + "<CONTRA>"));
        assertEquals(10, StatementReferenceUtil.getPayTypeStatmentReferenceLength("<BatchId>"));
        // The credit reference limit depends on the country code passed in: 34 for NA and 11 for
        // MZ. The debtor limit is 30 for ZA.
        assertEquals(34, StatementReferenceUtil.getCreditReferenceMaxLength("NA"));
        assertEquals(11, StatementReferenceUtil.getCreditReferenceMaxLength("MZ"));
        assertEquals(30, StatementReferenceUtil.getDebtorReferenceMaxLength("ZA"));
    }

    @Test
    void aCodeWithoutALengthHasLengthZero() {
        // The short name code has no fixed length, so its length is reported as zero rather than
        // as an error.
        assertEquals(0, StatementReferenceUtil.getPayTypeStatmentReferenceLength(StatementReferenceUtil.SHORTNAME_REF_CODE));
    }

    @Test
    void thePostingConstantsAreThePostingOptionLabels() {
        // getKeyFromMap searches the posting option map for the constant's value and returns its
        // label, so each constant must stay equal to one value in that map.
        assertEquals("Consolidated", StatementReferenceUtil.getKeyFromMap(StatementReferenceUtil.CONSOLIDATED,
                StatementReferenceUtil.getPostingOptionList()));
        assertEquals("Itemized", StatementReferenceUtil.getKeyFromMap(StatementReferenceUtil.ITEMIZED,
                StatementReferenceUtil.getPostingOptionList()));
    }
}
