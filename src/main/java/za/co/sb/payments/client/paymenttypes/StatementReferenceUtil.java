/*
 * Describes statement reference rules, which are strings of angle-bracketed codes such as
 * <ShortName><BatchId>, and answers questions about them. Lookup tables map localized descriptions
 * to codes, codes to a maximum field length, and codes to a localized example. deconstructRule
 * splits a rule into its codes so that setStatementReferenceExample can rebuild the rule as
 * example text. The four tables are static fields that are filled on the first call to their
 * getter and reused after that. Country helpers give the maximum reference length for an account's
 * country.
 */
package za.co.sb.payments.client.paymenttypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.co.sb.core.client.internationalizer.Internationalizer;

public class StatementReferenceUtil {
    /**
     * Placeholder tokens that have no entry in any table here. The length lookup therefore gives 0
     * for them, and setStatementReferenceExample drops them from its output.
     */
    public static final String SHORTNAME_REF_CODE = "<SHORTNAME_REF_CODE>";
    public static final String STATEMENT_REF_CODE = "<STATEMENT_REF_CODE>";
    public static final String CYCLEDATE_REF_CODE = "<CYCLEDATE_REF_CODE>";
    /**
     * Each localized constant is looked up once, when the class is initialized, and keeps that
     * text for the life of the class.
     */
    public static final String CONSOLIDATED = Internationalizer
            .getInstance().retrieveValue("INIconsolidated");
    public static final String ITEMIZED = Internationalizer.getInstance()
            .retrieveValue("gINI", "Itemized");
    public static final String DEBIT_REFERENCE = Internationalizer
            .getInstance().retrieveValue("INIdebitReference");
    public static final String CREDIT_REFERENCE = Internationalizer
            .getInstance().retrieveValue("INIcreditReference");
    /**
     * Popup, returned-data and action names are plain identifiers and are not localized.
     */
    public static final String CONSOLIDATED_CREDIT_STATEMENT_REFERENCE_POPUP = "ConsolidatedCreditStatementReferencePopup";
    public static final String CONSOLIDATED_DEBIT_STATEMENT_REFERENCE_POPUP = "ConsolidatedDebitStatementReferencePopup";
    public static final String ITEMIZED_STATEMENT_REFERENCE_POPUP = "ItemizedStatementReferencePopup";
    public static final String RETURN_DEBIT_STATEMENT_REFERENCE_DATA = "ReturnDebitStatementReferenceData";
    public static final String RETURN_CONSOLIDATED_STATEMENT_REFERENCE_DATA = "ReturnConsolidatedStatementReferenceData";
    public static final String RETURN_ITEMIZED_STATEMENT_REFERENCE_DATA = "ReturnItemizedStatementReferenceData";
    public static final String SELECT_STATEMENT_REFERENCE_TYPE_POPUP = "SelectStatementReferenceTypePopup";
    public static final String CANCEl = "Cancel";
    public static final String DEBIT_STATEMENT_REFERENCE_ACTION = "DebitStatementReference";
    public static final String ITEMIZED_STATEMENT_REFERENCE_ACTION = "ItemizedStatementReference";
    public static final String CONSOLIDATED_STATEMENT_REFERENCE_ACTION = "ConsolidatedStatementReference";
    public static final String SHORT_NAME_DESC = Internationalizer
            .getInstance().retrieveValue("PAY_INIshortNameDesc");
    public static final String SHORT_NAME_AND_BEN_STATEMENT_REF_DESC = Internationalizer
            .getInstance().retrieveValue(
                    "PAY_INIshortNameAndBeneficiaryStatementRefDesc");
    public static final String USE_BENEFICIARY_STATEMENT_REF_DESC = Internationalizer
            .getInstance().retrieveValue(
                    "PAY_INIuseBeneficiaryStatementRefDesc");
    public static final String CUSTOMER_TRANSACTION_REF_DESC = Internationalizer
            .getInstance().retrieveValue("PAY_INIcustomerTransactionRefDesc");
    public static final String CUSTOMER_TRANSACTION_REF_EXAMPLE = Internationalizer
            .getInstance().retrieveValue("PAY_INIcustomerTransactionRefExample");
    public static final String BATCH_ID_DESC = Internationalizer.getInstance()
            .retrieveValue("PAY_INIbatchIdDesc");
    public static final String LAST_AUTHORISATION_DATE_DESC = Internationalizer
            .getInstance().retrieveValue("PAY_INIlastAuthorisationDateDesc");

    public static final String LAST_AUTHORISERS_USER_ID_DESC = Internationalizer
            .getInstance().retrieveValue("PAY_INIlastAuthorisersUserIdDesc");

    public static final String LAST_AUTHORISERS_USER_ID = Internationalizer
            .getInstance().retrieveValue("PAY_INIlastAuthorisersUserId");

    public static final String BENEFICIARY_CODE_DESC = Internationalizer
            .getInstance().retrieveValue("PAY_INIbeneficiaryCodeDesc");
    public static final String BENEFICIARY_NAME_DESC = Internationalizer
            .getInstance().retrieveValue("PAY_INIbeneficiaryNameDesc");
    public static final String DEFAULT_TO_CREDIT_REFERENCE = Internationalizer
            .getInstance().retrieveValue(
                    "PAY_INIdefaultToCreditStatementReference");

    /* stmt ref example values */
    public static final String SHORT_NAME_EXAMPLE = Internationalizer
            .getInstance().retrieveValue("PAY_INIshortNameStatementRefExample");
    public static final String SHORT_NAME_AND_BEN_STATEMENT_REF_EXAMPLE = Internationalizer
            .getInstance()
            .retrieveValue(
                    "PAY_INIshortNameAndBeneficiaryStatementRefExample");
    public static final String USE_BENEFICIARY_STATEMENT_REF_EXAMPLE = Internationalizer
            .getInstance().retrieveValue(
                    "PAY_INIuseBeneficiaryStatementRefExample");

    public static final String BATCH_ID_EXAMPLE = Internationalizer
            .getInstance().retrieveValue("PAY_INIbatchIdExample");

    public static final String LAST_AUTHORISATION_DATE_EXAMPLE = Internationalizer
            .getInstance().retrieveValue("PAY_INIlastAuthorisationDateExample");

    public static final String LAST_AUTHORISERS_USER_ID_EXAMPLE = Internationalizer
            .getInstance().retrieveValue("PAY_INIlastAuthorisersUserIdExample");
    public static final String LAST_AUTHORISERS_USER_ID_SHORT_EXAMPLE = Internationalizer
            .getInstance().retrieveValue("PAY_INIlastAuthorisersUserIdShort");

    public static final String BENEFICIARY_CODE_EXAMPLE = Internationalizer
            .getInstance().retrieveValue("PAY_INIbeneficiaryCodeExample");

    public static final String BENEFICIARY_NAME_EXAMPLE = Internationalizer
            .getInstance().retrieveValue("PAY_INIbeneficiaryNameExample");

    public static final String INSTRUCTION_ID_DESC = Internationalizer
            .getInstance().retrieveValue("PAY_INIInstructionIdDesc");

    public static final String INSTRUCTION_ID_EXAMPLE = Internationalizer
            .getInstance().retrieveValue("PAY_INIInstructionIdExample");

    /* Stmt ref codes */
    public static final String BENEFICIARY_NAME_CODE = "<BeneficiaryName>";
    /**
     * Rule codes. Each one is letters only between angle brackets, so deconstructRule's pattern
     * matches it and a stored rule can be parsed back into these same codes.
     */
    public static final String BENEFICIARY_CODE_CODE = "<BeneficiaryCode>";
    public static final String LAST_AUTHORISERS_USER_ID_CODE = "<LastAuthorisersUserAccountName>";
    public static final String LAST_AUTHORISERS_USER_ID_SHORT_CODE = "<LastAuthorisersUserId>";
    public static final String USE_BENEFICIARY_STATEMENT_REF_CODE = "<UseBeneficiaryStatementReference>";
    public static final String SHORT_NAME_CODE = "<ShortName>";
    public static final String SHORT_NAME_AND_BEN_STATEMENT_REF_CODE = "<ShortNameAndBeneficiaryStatementReference>";
    public static final String DEFAULT_TO_CREDIT_REFERENCE_CODE = "<DefaultToCreditReference>";

    /**
     * The three debtor texts are localized. Each one is both a description key in the
     * description-to-code table and its own example text.
     */
    public static final String DEBTOR_STATEMENT_REFERENCE = Internationalizer
            .getInstance().retrieveValue("PAY_INIstmtRefEx"); 
    public static final String DEBTOR_CODE = Internationalizer
            .getInstance().retrieveValue("PAY_INIdebtorCodeEx"); 
    public static final String DEBTOR_NAME = Internationalizer
            .getInstance().retrieveValue("PAY_INIdebtorNameEx"); 

    /**
     * CONTRA serves as a description key and as an example value. setStatementReferenceExample
     * compares example text against it so that this one example is written without brackets.
     */
    public static final String CONTRA = "CONTRA";
    public static final String CONTRA_CODE = "<CONTRA>";

    /**
     * Maximum reference lengths. ZA allows 30 characters and any other country 34. MZ has its own
     * limits: 11 for credit references and 10 for debtor references.
     */
    public static final int MAX_LENGTH_FOR_ZA = 30;
    public static final int MAX_LENGTH_FOR_RoA = 34;
    public static final int CREDIT_REFERENCE_MAX_LENGTH_FOR_MZ = 11;
    public static final int DEBTOR_REFERENCE_MAX_LENGTH_FOR_MZ = 10;

    public static final String COUNTRY_SOUTH_AFRICA = "ZA";

    public static final String MOZAMBIQUE_COUNTRY_CODE = "MZ";

    /**
     * Maps the English posting option keys to their localized labels. Built lazily by
     * getPostingOptionList.
     */
    private static HashMap<String, String> postingOptionMap;

    /**
     * Maps each code to its example text. Built lazily by getPayTypeStatmentReferenceEx.
     */
    private static HashMap<String, String> stRefEx;

    /**
     * Maps each localized description to its code. Built lazily by
     * getPayTypeStatementReferenceList.
     */
    private static HashMap<String, String> ptStRef;

    /**
     * Maps each code to its maximum length. Built lazily by getPayTypeStatmentReferenceLength.
     */
    private static HashMap<String, Integer> ptStRefLen;

    @SuppressWarnings("unchecked")
    public static HashMap<String, String> getPayTypeStatementReferenceList() {
        // The table is filled only while the field is null, so later calls return the same map
        // instance. Its keys are localized text. If two descriptions resolve to the same text, the
        // later put replaces the earlier one and only one code stays reachable.
        if (ptStRef == null) {
            ptStRef = new HashMap();
            ptStRef.put(SHORT_NAME_DESC, SHORT_NAME_CODE);
            ptStRef.put(CUSTOMER_TRANSACTION_REF_DESC,
                    "<CustomerTransactionReference>");
            ptStRef.put(SHORT_NAME_AND_BEN_STATEMENT_REF_DESC,
                    SHORT_NAME_AND_BEN_STATEMENT_REF_CODE);
            ptStRef.put(USE_BENEFICIARY_STATEMENT_REF_DESC,
                    USE_BENEFICIARY_STATEMENT_REF_CODE);
            ptStRef.put(BATCH_ID_DESC, "<BatchId>");
            ptStRef.put(LAST_AUTHORISATION_DATE_DESC,
                    "<LastAuthorisationDate>");
            ptStRef.put(LAST_AUTHORISERS_USER_ID_DESC,
                    LAST_AUTHORISERS_USER_ID_CODE);
            ptStRef.put(LAST_AUTHORISERS_USER_ID,
                    LAST_AUTHORISERS_USER_ID_SHORT_CODE);
            ptStRef.put(BENEFICIARY_CODE_DESC, BENEFICIARY_CODE_CODE);
            ptStRef.put(BENEFICIARY_NAME_DESC, BENEFICIARY_NAME_CODE);
            ptStRef.put(DEFAULT_TO_CREDIT_REFERENCE,
                    DEFAULT_TO_CREDIT_REFERENCE_CODE);
            ptStRef.put(INSTRUCTION_ID_DESC, "<InstructionId>");
            ptStRef.put(CONTRA, CONTRA_CODE);

            ptStRef.put(DEBTOR_STATEMENT_REFERENCE, "<StatementRef>");
            ptStRef.put(DEBTOR_CODE, "<DebtorCode>");
            ptStRef.put(DEBTOR_NAME, "<DebtorName>");
        }
        return ptStRef;
    }

    /**
     * The call on the line below is made only so that ptStRef is filled. The lookup returns null
     * for any description that is not in the table, for example
     * getPayTypeStatementReferenceCode(BATCH_ID_DESC) gives "<BatchId>".
     */
    public static String getPayTypeStatementReferenceCode(String statementReference) {
        getPayTypeStatementReferenceList();
        return ptStRef.get(statementReference);
    }

    @SuppressWarnings("unchecked")
    public static int getPayTypeStatmentReferenceLength(String statementReferenceCode) {
        if (ptStRefLen == null) {
            ptStRefLen = new HashMap();
            ptStRefLen.put(SHORT_NAME_CODE, 10);
            ptStRefLen.put("<CustomerTransactionReference>", 34);
            ptStRefLen.put(SHORT_NAME_AND_BEN_STATEMENT_REF_CODE, 34);
            ptStRefLen.put(USE_BENEFICIARY_STATEMENT_REF_CODE, 34);
            ptStRefLen.put("<BatchId>", 10);
            ptStRefLen.put("<LastAuthorisationDate>", 8);
            ptStRefLen.put(LAST_AUTHORISERS_USER_ID_CODE, 8);
            ptStRefLen.put(LAST_AUTHORISERS_USER_ID_SHORT_CODE, 8);
            ptStRefLen.put(BENEFICIARY_CODE_CODE, 10);
            ptStRefLen.put(BENEFICIARY_NAME_CODE, 15);
            // DEFAULT_TO_CREDIT_REFERENCE_CODE is stored with length 0, the same result an unknown
            // code gets.
            ptStRefLen.put(DEFAULT_TO_CREDIT_REFERENCE_CODE, 0);
            ptStRefLen.put("<InstructionId>", 12);
            ptStRefLen.put(CONTRA_CODE, 6);

            ptStRefLen.put("<StatementRef>", 20);
            ptStRefLen.put("<DebtorCode>", 10);
            ptStRefLen.put("<DebtorName>", 15);
        }
        // A code not in the table, such as SHORTNAME_REF_CODE, has length 0.
        Integer length = ptStRefLen.get(statementReferenceCode);
        // The null check keeps an unknown code from unboxing null, which would throw
        // NullPointerException.
        return length == null ? 0 : length;
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, String> getPayTypeStatmentReferenceEx() {
        // Holds the same sixteen codes as the length table. Every value is localized text except
        // CONTRA.
        if (stRefEx == null) {
            stRefEx = new HashMap();
            stRefEx.put(SHORT_NAME_CODE, SHORT_NAME_EXAMPLE);
            stRefEx.put("<CustomerTransactionReference>",
                    CUSTOMER_TRANSACTION_REF_EXAMPLE);
            stRefEx.put(SHORT_NAME_AND_BEN_STATEMENT_REF_CODE,
                    SHORT_NAME_AND_BEN_STATEMENT_REF_EXAMPLE);
            stRefEx.put(USE_BENEFICIARY_STATEMENT_REF_CODE,
                    USE_BENEFICIARY_STATEMENT_REF_EXAMPLE);
            stRefEx.put("<BatchId>", BATCH_ID_EXAMPLE);
            stRefEx.put("<LastAuthorisationDate>",
                    LAST_AUTHORISATION_DATE_EXAMPLE);
            stRefEx.put(LAST_AUTHORISERS_USER_ID_CODE,
                    LAST_AUTHORISERS_USER_ID_EXAMPLE);
            stRefEx.put(LAST_AUTHORISERS_USER_ID_SHORT_CODE,
                    LAST_AUTHORISERS_USER_ID_SHORT_EXAMPLE);

            stRefEx.put(BENEFICIARY_CODE_CODE, BENEFICIARY_CODE_EXAMPLE);
            stRefEx.put(BENEFICIARY_NAME_CODE, BENEFICIARY_NAME_EXAMPLE);
            // This code has no separate example, so its localized description is shown instead.
            stRefEx.put(DEFAULT_TO_CREDIT_REFERENCE_CODE,
                    DEFAULT_TO_CREDIT_REFERENCE);
            stRefEx.put("<InstructionId>", INSTRUCTION_ID_EXAMPLE);
            stRefEx.put(CONTRA_CODE, CONTRA);

            stRefEx.put("<StatementRef>", DEBTOR_STATEMENT_REFERENCE);
            stRefEx.put("<DebtorCode>", DEBTOR_CODE);
            stRefEx.put("<DebtorName>", DEBTOR_NAME);
        }
        return stRefEx;
    }

    /**
     * Returns the codes of a rule in the order they appear; text outside the brackets is ignored.
     * For example, "<ShortName>-<BatchId>" gives [<ShortName>, <BatchId>]. A token needs at least
     * two letters or underscores, so "<A>" and "<Batch1>" are skipped. stmtref must not be null,
     * because Pattern.matcher rejects null.
     */
    public static List<String> deconstructRule(String stmtref) {

        // Matches a literal '<', then two or more ASCII letters or underscores, then a literal
        // '>'. The two capture groups hold only the brackets and are not read.
        String regex = "(\\<)[a-zA-Z_]{2,}(\\>)";

        Pattern checkRegex = Pattern.compile(regex);
        Matcher regexMatcher = checkRegex.matcher(stmtref);
        List<String> ruleList = new ArrayList<String>();

        while (regexMatcher.find()) {
            if (regexMatcher.group().length() != 0) {
                ruleList.add(regexMatcher.group().trim());
            }

        }

        return ruleList;
    }

    @SuppressWarnings("unchecked")
    public static String setStatementReferenceExample(String statementReference) {
        Map<String, String> statementReferenceExList = getPayTypeStatmentReferenceEx();
        ArrayList<String> refExList = new ArrayList<String>();
        List<String> tokens = deconstructRule(statementReference);
        Iterator tokenIterator = tokens.iterator();
        String token, refText;

        while (tokenIterator.hasNext()) {
            token = (String) tokenIterator.next();
            // Tokens missing from the example table, such as SHORTNAME_REF_CODE, are skipped
            // rather than copied through.
            if (statementReferenceExList.containsKey(token)) {
                Object example = statementReferenceExList.get(token);
                refText = example.toString();
                // CONTRA is shown as is, every other example is wrapped in angle brackets
                if (!CONTRA.equals(refText)) {
                    refExList.add("<" + refText + ">");
                } else {
                    refExList.add(refText);
                }
            }
        }

        // The examples are joined with no separator, in the order the codes appeared in the rule.
        String stmtRef = "";
        Iterator refExIterator = refExList.iterator();
        while (refExIterator.hasNext()) {
            stmtRef = stmtRef + (String) refExIterator.next();
        }

        return stmtRef;
    }

    /**
     * Builds the posting option labels on first call and then returns the same map. It reads
     * PAY_INIconsolidated and PAY_INIitemised, which are different keys from the ones behind the
     * CONSOLIDATED and ITEMIZED constants.
     */
    public static HashMap<String, String> getPostingOptionList() {
        if (postingOptionMap == null) {
            postingOptionMap = new HashMap<String, String>();
            String consolidated_val = Internationalizer.getInstance()
                    .retrieveValue("PAY_INIconsolidated");

            String itemized_val = Internationalizer.getInstance()
                    .retrieveValue("PAY_INIitemised");
            postingOptionMap.put("Consolidated", consolidated_val);
            postingOptionMap.put("Itemized", itemized_val);
        }
        return postingOptionMap;
    }

    @SuppressWarnings("unchecked")
    public static String getKeyFromMap(String myValue,
            Map<String, String> myMap) {
        String key = null;

        Iterator entryIterator = myMap.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) entryIterator
                    .next();
            if (myValue.equals(entry.getValue())) {
                key = entry.getKey().toString();
            }
        }
        return key;
    }

    /**
     * Only an exact "ZA" gives 30. Any other value, including null or lowercase "za", gives 34.
     */
    public static int getMaxLengthForCountry(String accountCountry) {
        return COUNTRY_SOUTH_AFRICA.equals(accountCountry) ? MAX_LENGTH_FOR_ZA
                : MAX_LENGTH_FOR_RoA;
    }

    /**
     * MZ gives 11. Every other country falls through to the general rule, so ZA gives 30 and the
     * rest give 34.
     */
    public static int getCreditReferenceMaxLength(String countryCode) {
        return MOZAMBIQUE_COUNTRY_CODE.equals(countryCode) ? CREDIT_REFERENCE_MAX_LENGTH_FOR_MZ
                : getMaxLengthForCountry(countryCode);
    }

    /**
     * Same as the credit limit except that MZ gives 10.
     */
    public static int getDebtorReferenceMaxLength(String countryCode) {
        return MOZAMBIQUE_COUNTRY_CODE.equals(countryCode) ? DEBTOR_REFERENCE_MAX_LENGTH_FOR_MZ
                : getMaxLengthForCountry(countryCode);
    }
}
