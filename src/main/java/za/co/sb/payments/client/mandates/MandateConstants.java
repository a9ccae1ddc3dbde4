/*
 * Code tables for mandate handling: status, reason, authentication-type, frequency and
 * collection-day codes, each paired with display text from Internationalizer, plus helpers that
 * move between codes and texts in Swing comboboxes. Fields assigned from retrieveValue are
 * resolved once, at class initialisation. Each map getter builds its map on first call and caches
 * it in a static field, so every later call returns that same mutable instance. A screen typically
 * fills a combobox with setMapInCombobox, which adds the map's values in key order, and reads the
 * choice back with getValueFromCombobox, which maps the selected text back to its key. Further
 * helpers translate single status or action codes, derive day boundaries and revision dates, and
 * size Swing components.
 */
package za.co.sb.payments.client.mandates;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import za.co.sb.cashmanutils.common_utils.StringUtils;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.timezone.DateUtilities;
import za.co.sb.core.common.to.ValueDisplayTextTO;

/**
 * All members are static except the select field and getSelectValueDisplayText, so only that
 * helper needs an instance. Static initialisation calls Internationalizer.getInstance() for many
 * fields. If that call throws, loading the class fails with ExceptionInInitializerError and no
 * member becomes usable.
 */
public class MandateConstants {

    /**
     * The private INI_ constants hold Internationalizer keys, not display text; the map getters
     * and status methods pass them to retrieveValue when they need the text. Public fields
     * assigned from retrieveValue, by contrast, already hold resolved text.
     */
    private static final String INI_ACCEPTED_PAIN12 = "INIaccepted";
    private static final String INI_AWAITING_CUSTOMER_REPAIR = "INIawaitingCustomerRepair";
    private static final String INI_DRAFT = "INIdraft";
    private static final String INI_FULLY_PROCESSED = "INIfullyProcessed";
    private static final String INI_PARTIALLY_FAILED = "INIpartiallyFailed";
    private static final String INI_PARTIALLY_PROCESSED = "INIpartiallyProcessed";
    private static final String INI_PROCESSING = "INIprocessing";
    private static final String INI_PROCESSING_FAILED = "INIprocessingFailed";
    private static final String INI_NO_RESPONSE = "ININoResponse";

    /**
     * Same value as SA_PHONE_COUNTRY_CODE; both strings end with the hyphen that KEYEVENT_MINUS
     * also names.
     */
    public static final String PHONE_PREFIX = "+27-";
    public static final char KEYEVENT_MINUS = '-';
    /**
     * These amount constants are boxed Double objects. Compare them with equals, with compareTo or
     * after unboxing, because == between two Double references tests identity rather than value.
     */
    public static final Double MAXIMUM_COLLECTION_AMOUNT = 500000.00;
    public static final Double NEW_MAXIMUM_COLLECTION_AMOUNT = 1000000.00;
    public static final Double ZERO = 0.00;
    public static final Double COLLECTION_AMOUNT_RATIO = 1.5;
    /**
     * Static formatter instances built with the default locale and time zone. DD_MM_YYYY writes a
     * two-digit day, a two-digit month and a four-digit year separated by slashes; YYYY_MM_DD uses
     * the same fields in reverse order with hyphens.
     */
    public static final SimpleDateFormat DD_MM_YYYY = new SimpleDateFormat("dd/MM/yyyy");
    public static final SimpleDateFormat DD_MM_YYYY_HH_MM_SS = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public static final SimpleDateFormat YYYY_MM_DD = new SimpleDateFormat("yyyy-MM-dd");
    public static final String EMPTY_STRING = "";
    /**
     * AC01 is the same code that getMandateRejectedReasonMap uses as a key. INI_AC01 is a text
     * resolved from its own Internationalizer key when the class loads.
     */
    public static final String AC01 = "AC01";
    public static final String INI_AC01 = Internationalizer.getInstance().retrieveValue("INIincorrectAccountNumber");
    
    public static final String INI_ZAR = Internationalizer.getInstance().retrieveValue("INIzar");

    /**
     * Display text of every "ALL" entry in the filter maps below. It is resolved once at class
     * load, so those entries keep the text of that moment even when a map is built later.
     */
    public static final String INI_ALL = Internationalizer.getInstance().retrieveValue("INIall");
    /**
     * Texts for the authentication types. The authentication maps pair each one with its matching
     * code among REAL_TIME, SAME_DAY, BATCH, PRE_AUTH and REGISTER_MANDATE.
     */
    public static final String INI_REALTIME = Internationalizer.getInstance().retrieveValue("INIrealTimeTT1");
    public static final String INI_SAMEDAY = Internationalizer.getInstance().retrieveValue("INIsameDayTT1");
    public static final String INI_BATCH = Internationalizer.getInstance().retrieveValue("INIbatchTT2");
    public static final String INI_PREAUTH = Internationalizer.getInstance().retrieveValue("INIpreAuthTT3");
    public static final String PAY_INI_REGISTER_MANDATE = Internationalizer.getInstance().retrieveValue("PAY_INIregisterMandateTT2");
    /**
     * Texts paired with ON_FILE_VALUE and ON_MANDATE_VALUE further down.
     */
    public static final String INI_ON_FILE = Internationalizer.getInstance().retrieveValue("INIuseMobileNoOnRecord");
    public static final String INI_ON_MANDATE = Internationalizer.getInstance().retrieveValue("INIuseMobileNoOnMandate");
    /**
     * INI_SELECT is the display text of the "" placeholder key that most entry maps put first;
     * getSelectValueDisplayText builds the same pairing as a ValueDisplayTextTO.
     */
    public static final String INI_SELECT = Internationalizer.getInstance().retrieveValue("INIselect");
    public static final String INI_REASONFORCANCELLATION = Internationalizer.getInstance().retrieveValue("INIReasonForCancellation");
    public static final String INI_PLEASESELECT = Internationalizer.getInstance().retrieveValue("INIpleaseSelect");
    public static final String INI_YES = Internationalizer.getInstance().retrieveValue("INIyes");
    public static final String INI_NO = Internationalizer.getInstance().retrieveValue("INIno");
    public static final String INI_ONCEOFF = Internationalizer.getInstance().retrieveValue("INIonceOff");
    public static final String INI_RECURRING = Internationalizer.getInstance().retrieveValue("INIrecurring");
    public static final String INI_FIXED = Internationalizer.getInstance().retrieveValue("INIfixed");
    public static final String INI_VARIABLE = Internationalizer.getInstance().retrieveValue("INIvariable");
    public static final String INI_USAGE_BASED = Internationalizer.getInstance().retrieveValue("INIusageBased");
    public static final String INI_NEVER_REV_FREQ = Internationalizer.getInstance().retrieveValue("INInever");
    public static final String INI_REPO_REV_FREQ = Internationalizer.getInstance().retrieveValue("INIrepo");
    /**
     * Authentication-type codes. They are the keys of the authentication maps and the values that
     * getAuthenticationTypeMap compares, ignoring case; getAuthenticationTypeValue turns three of
     * them into readable words.
     */
    public static final String REAL_TIME = "REAL TIME";
    public static final String SAME_DAY = "SAME DAY";
    public static final String BATCH = "BATCH";
    public static final String PRE_AUTH = "PREAUTH";
    public static final String REGISTER_MANDATE = "REGISTER MANDATE";
    /**
     * Four-digit codes compared against the debtor-authentication argument of
     * getAuthenticationTypeMap. The values 0226, 0997, 0998 and 0999 also appear as literal keys
     * in getOriginationTypeMap and as cases in getOriginationTypeDescription.
     */
    public static final String ON_FILE_VALUE = "0230";
    public static final String ON_MANDATE_VALUE = "0229";
    public static final String AUTH_SAME_BATCH = "0227";
    public static final String AUTH_PRE_AUTH = "0228";
    public static final String NO_AUTH_AMEND = "0226";
    public static final String AEDO_AUTHCODE = "0998";
    public static final String NAEDO_AUTHCODE = "0999";
    public static final String RMS_AUTHCODE = "0997";
    /**
     * TRUE and FALSE are the keys of getTrackingRequiredMap, YES and NO those of
     * getCollectionDayAdjMap. TRUE and TEMPORARY_RESIDENCE_ID share the value "T", and NO and
     * NEVER_REV_FREQ share "N", so a bare value alone does not say which table it came from.
     */
    public static final String TRUE = "T";
    public static final String FALSE = "F";
    public static final String YES = "Y";
    public static final String NO = "N";
    public static final String YES_STRING = "Yes";
    public static final String NO_STRING = "No";
    /**
     * Identification-type keys for the two debtor identification maps; COMPANY_REG appears only in
     * the RM variant.
     */
    public static final String ID_DOCUMENT = "I";
    public static final String COMPANY_REG = "R";
    public static final String PASSPORT = "P";
    public static final String TEMPORARY_RESIDENCE_ID = "T";
    /**
     * Account-type codes used as keys in getDebtorAccountTypeMap and turned into upper-case words
     * by getAccountTypeValue.
     */
    public static final String SAVINGS = "SVGS";
    public static final String CURRENT = "CACC";
    public static final String TRANSMISSION = "TRAN";
    public static final String ABSA = "ABSA";
    /**
     * Single-letter revision codes, the keys of getAdjustmentCategoryMap.
     * getRevisionCommencementDate does not compare against these codes; it compares against the
     * translated frequency texts.
     */
    public static final String NEVER_REV_FREQ = "N";
    public static final String QUARTERLY_REV_FREQ = "Q";
    public static final String ANNUALLY_REV_FREQ = "A";
    public static final String BI_ANNUALLY_REV_FREQ = "B";
    public static final String REPO_REV_FREQ = "R";
    /**
     * Debit value types. These literal strings are the keys of getDebitValueTypeMap and are
     * separate from the translated INI_FIXED, INI_VARIABLE and INI_USAGE_BASED texts.
     */
    public static final String FIXED = "FIXED";
    public static final String VARIABLE = "VARIABLE";
    public static final String USAGE_BASED = "USAGE BASED";
    /**
     * Each four-letter frequency code is followed by its translated text, and getFrequencyMap
     * pairs them the same way; the codes are used as they stand.
     */
    public static final String WEEKLY = "WEEK";
    public static final String INI_WEEKLY = Internationalizer.getInstance().retrieveValue("INIweekly");
    public static final String FORTNIGHTLY = "FRTN";
    public static final String INI_FORTNIGHTLY = Internationalizer.getInstance().retrieveValue("INIfortnightly");
    public static final String MONTHLY = "MNTH";
    public static final String INI_MONTHLY = Internationalizer.getInstance().retrieveValue("INImonthly");
    public static final String QUARTERLY = "QURT";
    public static final String INI_QUARTERLY = Internationalizer.getInstance().retrieveValue("INIquarterly");
    public static final String BIANNUALLY = "MIAN";
    public static final String INI_BIANNUALLY = Internationalizer.getInstance().retrieveValue("INIbiAnnually");
    public static final String ANNUALLY = "YEAR";
    public static final String INI_ANNUALLY = Internationalizer.getInstance().retrieveValue("INIannually");
    public static final String ADHOC = "ADHO";
    public static final String INI_ADHOC = Internationalizer.getInstance().retrieveValue("INImonthlyRule"); // ad-hoc frequency is shown with the "Monthly rule" display text

    public static final String INI_AWAITING_AUDIT = Internationalizer.getInstance().retrieveValue("INIawaitingAudit");
    public static final String INI_FOR_MY_AUTHORISATION = Internationalizer.getInstance().retrieveValue("INIforMyAuthorisation");
    /**
     * Only EMAIL_REGEX carries anchors. String.matches and Pattern.matches require the whole input
     * to match anyway, while Matcher.find would accept any matching substring. ALPHANUMERIC_REGEX
     * and NUMERIC_REGEX need at least one character, so they reject an empty string under matches.
     */
    public static final String ALPHANUMERIC_REGEX = "[A-Za-z0-9]+";
    public static final String ALPHANUMERIC_SPACE_REGEX = "[A-Za-z0-9\\s]+";
    public static final String ALPHA_REGEX = "[A-Za-z\\s]+";
    // Letters, digits, whitespace and the listed punctuation characters, zero or more times
    public static final String SPEIAL_CHAR_REGEX = "[A-Za-z0-9\\.\\-\\*\\,\\(\\)\\%\\+\\$\\;\\=\\@\\?\\:\\~\\/\\s\\_]*";
    public static final String NUMERIC_REGEX = "[\\d]+";
    public static final String EMAIL_REGEX = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"; 
    public static final String VIEW_DETAILS = "View details";

    public static final String SA_PHONE_COUNTRY_CODE = "+27-";

    /**
     * Single-letter action codes translated by getActionForActionCode; both INFLIGHT_CANCEL_ACTION
     * and CANCEL_ACTION come out as CANCEL.
     */
    public static final String INITIATE_ACTION = "I";
    public static final String AMEND_ACTION = "A";
    public static final String UPDATE_ACTION = "U";
    public static final String CANCEL_ACTION = "C";
    public static final String INFLIGHT_CANCEL_ACTION = "F";
    /**
     * Status codes used as case labels in getStatusForSelectedMandateInstruction,
     * getStatusForMandateBatchExport and prepareMandateBatchStatus. A switch label must be a
     * compile-time constant, which these literal static finals are.
     */
    public static final String AWATING_CUSTOMER_REPAIR_STATUS = "ACR";
    public static final String PROCESSING_STATUS = "PR";
    public static final String DRAFT_STATUS = "SAV";
    public static final String INITIATE = "Initiate";
    public static final String AMEND = "Amend";
    public static final String UPDATE = "Update";
    public static final String CANCEL = "Cancel";
    /**
     * Unlike the resolved fields above, INI_WARNING and INI_MAC hold raw keys, and the caller must
     * resolve them through Internationalizer.
     */
    public static final String INI_WARNING = "INIwarning";
    public static final String INI_MAC= "INImac" ;
    public static final String AMEND_EXCEPTION = "Exception occured while preparing amendment reason :";

    /**
     * Message keys for validation errors, kept unresolved and handed as they stand to whatever
     * lookup the caller uses. Renaming a value therefore changes which message is found.
     */
    public static final String ERR_MANDATORYFIELD = "gERRmandatoryField";
    public static final String ERR_INVALIDINPUT = "ERRInvalidInput";
    public static final String INI_ACCOUNTNUMBER="INIaccountNumber" ;
    public static final String ERR_NOSPACE = "gERRNospace";
    public static final String INI_CONTACTNUMBER = "INIcontactNumber" ;
    public static final String ERR_INVALIDCONTACTNUMBER = "gERRinvalidContactNumber";
    public static final String ERR_CONTACTNOTNUMERIC = "ERRcontactNoNotNumeric";
    public static final String INI_IDENTIFICATIONPASSPORT = "INIidentificationPassport";
    public static final String INI_CONTRACTREFERENCE = "INIcontractReference";
    public static final String INI_ULTIMATEDEBTORNAME = "INIultimateDebtorName";
    public static final String INI_INITIALCOLLECTIONDATE = "INIinitialCollectionDate";
    public static final String INI_DEBTORNAME = "INIdebtorName";
    public static final String ERR_DATEREQ = "gERRdateReq";
    public static final String ERR_PASTDATE = "gERRpastDate";
    public static final String ERR_NOTFUTURE = "gERRnotFuture";
    public static final String ERR_AMTREQ = "gERRamtReq";
    public static final String ERR_INVALIDDATEFORM = "ERRinvalidDateForm";
    public static final String ERR_ZERO = "gERRzero";
    public static final String ERR_ADJUSTMENTMANDATORY = "gERRAdjustmentMandatory";

    /**
     * INI_MANDATE_AUDIT holds the key "INIproceed". Like INI_CANCEL, INI_DECLINE, the WRN_ keys
     * and the date-error keys after them, it is an unresolved key.
     */
    public static final String INI_MANDATE_AUDIT = "INIproceed";
    public static final String INI_CANCEL = "INIcancel";
    public static final String INI_DECLINE ="INIdecline";
    public static final String WRN_AUDIT_MANDATE = "WRNsingleMandateAuditConfirmation";
    public static final String WRN_AUTHORISE_MANDATE = "WRNsingleMandateAuthoriseConfirmation";
    public static final String WRN_DECLINE_MANDATE = "WRNsingleMandatedeclineConfirmation";
    public static final String ERR_INVALID_DATE_FORMAT = "ERRinvalidDateFormatt";
    public static final String ERR_INVALID_DATE_RANGE = "gERRinvalidDateRange";
    public static final String INI_MANDATE_ACCEPTANCE_DATE = "INImandateAcceptanceDate";
    
    /**
     * Plain strings used as names and values, such as a message-type column and its two values;
     * none of them goes through Internationalizer.
     */
    public static final String MESSAGE_TYPE_COLUMN = "MessageType";
    public static final String MESSAGE_TYPE_STATUS = "STATUS";
    public static final String MESSAGE_TYPE_ACCEPTANCE = "ACCEPTANCE";
    public static final String AUTHTYPE = "AuthType";

    /**
     * Instance field, unlike the static caches: each MandateConstants object builds its own
     * placeholder on the first call of getSelectValueDisplayText.
     */
    private ValueDisplayTextTO select;

    /**
     * Static caches for the getters below. Each stays null until its getter's first call and then
     * holds the map that every later call returns. A caller that adds or removes entries therefore
     * changes the table for all later callers too.
     */
    private static Map<String, String> statusTypeMap;
    private static Map<String, String> batchStatusMap;
    private static Map<String, String> mandateStatusMap;
    private static Map<String, String> authenticationTypeMap;
    private static Map<String, String> creationAuthenticationTypeMap;
    private static Map<String, String> rmAuthenticationTypeMap;
    private static Map<String, String> registerMandateAuthenticationTypeMapForAmend;
    private static Map<String, String> authenticationTypeMapForCancellation;
    private static Map<String, String> sameAuthenticationTypeMap;
    private static Map<String, String> amendmentReasonMapForActiveMandate;
    private static Map<String, String> amendmentReasonMapForRM;
    private static Map<String, String> amendmentReasonMapForSuspendedMandate;
    private static Map<String, String> amendmentReasonMap;
    private static Map<String, String> cancellationReasonMap;
    private static Map<String, String> suspensionReasonMap;
    private static Map<String, String> trackingRequiredMap;
    private static Map<String, String> debtorAccountTypeMap;
    private static Map<String, String> bankNameMap;
    private static Map<String, String> debtorIdentificationTypeMap;
    private static Map<String, String> rmDebtorIdentificationTypeMap;
    private static Map<String, String> occurrenceMap;
    private static Map<String, String> debitValueTypeMap;
    private static Map<String, String> frequencyMap;
    private static Map<String, String> collectionDayWeeklyMap;
    private static Map<String, String> collectionDayFortnightlyMap;
    private static Map<String, String> collectionDayNoOfDaysMap;
    private static Map<String, String> collectionDayAdHocMap;
    private static Map<String, String> collectionDayAdjMap;
    private static Map<String, String> adjustmentCategoryMap;
    private static Map<String, String> mandateRejectedReasonCodeMap;
    /**
     * Cached lists of display texts rather than codes; callers receive only translated strings and
     * must map them back to codes themselves.
     */
    private static List<String> mandateCancelReasonCodeList;
    private static List<String> mandateInsInitiateReasonCodeList;
    private static List<String> mandateInsAmendReasonCodeList;
    private static Map<String, String> statusMap;
    private static Map<String, String> debitSequenceMap;
    private static Map<String, String> mandateInstructionStatusMap;
    private static Map<String, String> extendedMandateInstructionStatusMap;
    /**
     * Mandate status codes and the keys of getStatusMap. getMandateStatusMap uses the same strings
     * as literals and adds an "ALL" entry and a "CASA" entry.
     */
    public static final String ACTV = "ACTV";
    public static final String SUSP = "SUSP";
    public static final String CNCL = "CNCL";
    /**
     * Resolved at class load from the same keys that getMandateStatusMap resolves on its first
     * call. Both tables therefore show the same text as long as Internationalizer returns the same
     * value for a key at both moments.
     */
    public static final String INI_ACTIVE = Internationalizer.getInstance().retrieveValue("INIactive");
    public static final String INI_SUSP = Internationalizer.getInstance().retrieveValue("INIsuspended");
    public static final String INI_CANCELLED = Internationalizer.getInstance().retrieveValue("INIcancelled");
    public static final String ONLINE = "Online";
    /**
     * Amendment-reason codes; the same strings are literal keys in
     * getAmendmentReasonForSuspendedMandate.
     */
    public static final String SUSPENDED_MANDATE_AMENDED = "MD19";
    public static final String SUSPENDED_MANDATE_NOT_AMENDED = "MD20";
    /**
     * AWAITING_AUDIT has the same value as the "ACI" case in the status methods and the "ACI" key
     * in getStatusTypeMap.
     */
    public static final String AWAITING_AUDIT = "ACI";
    /**
     * Names used as keys or column identifiers by other code; MSG_NO_MATCHING_RESULTS is an
     * unresolved message key.
     */
    public static final String MANDATE_INSTRUCTION = "MandateInstruction";
    public static final String MSG_NO_MATCHING_RESULTS = "gMSGnoMatchingResults";
    public static final String MANDATE_INSTRUCTION_KEY = "MandateInstructionKey";
    public static final String MANDATE_KEY = "MandateKey";
    public static final String COLLECTION_DAY = "CollectionDay";
    public static final String STATUS = "Status";
    public static final String STATUS_CODE = "StatusCode";
    public static final String CANAUTHORISE = "CanAuthorise";
    public static final String MANDATE_SELECT = "mandateSelect";
    public static final String VERIFY_ACCOUNT_ACTION = "verifyAccounts";
    public static final String INSTALLMENT_OCCURRENCE = "InstallmentOccurrence";
    public static final String FREQUENCY = "Frequency";
    public static final String MANDATE_REFERENCE_NUMBER = "MandateReferenceNumber";
    private static Map<String, String> originTypeMap;
    private static Map<String, String> requestTypeMap;
    /**
     * Texts for the origination types. getOriginationTypeMap uses them as values and
     * getOriginationTypeDescription returns them, so the filter label and the label shown for a
     * single mandate are the same string.
     */
    public static final String INI_AEDO_MIGRATED = Internationalizer.getInstance().retrieveValue("PAY_INIaedoMigrated");
    public static final String INI_NAEDO_MIGRATED = Internationalizer.getInstance().retrieveValue("PAY_INInaedoMigrated");
    public static final String INI_DEBICHECK = Internationalizer.getInstance().retrieveValue("PAY_INIdebiCheck");
    public static final String INI_REGISTER_MANDATE = Internationalizer.getInstance().retrieveValue("PAY_INIregisterMandate");
    /**
     * From here on, the INI_ and BVA_ fields hold unresolved keys that the status methods pass to
     * retrieveValue. For example, INI_REJECTED serves both "REJ" and "RJCT".
     */
    public static final String INI_REJECTED = "INIrejected";
    
    public static final String INI_EXPIRED = "INIrfiExpired";
    public static final String BVA_RFI_INI_ACCEPTED = "INIbvaRFIaccepted";
    public static final String BVA_RFI_INI_REJECTED = "INIbvaRFIrejected";
    public static final String BVA_RFI_INI_PENDING = "INIbvaRFIinitiated";
    
    public static final String BVA_RFI_INI_NORESPONSE = "INIbvaRFInoResponse";
    
    public static final String INI_SENTTODEBTOR = "INIsentToDebtor";
    public static final String INI_AWAITINGCUSTOMERAUDIT = "INIawaitingCustomerAudit";
    public static final String INI_PENDINGFEEDBACK ="INIpendingFeedback";

    /**
     * Batch-status filter table: "ALL" first, then the batch codes in the order a combobox filled
     * from it will list them. "FUP", "FAIL", "SAV" and "PF" take their text from the private key
     * constants, the rest from literal keys. getStatusForMandateBatchExport translates every code
     * here except "ALL".
     */
    public static Map<String, String> getMandateBatchStatusMap() {
        if (batchStatusMap == null) {
            // LinkedHashMap keeps put order, and setMapInCombobox turns that order into the order
            // of combobox items.
            batchStatusMap = new LinkedHashMap<>();
            batchStatusMap.put("ALL", INI_ALL);
            batchStatusMap.put("AI", Internationalizer.getInstance().retrieveValue("INIawaitingAudit"));
            batchStatusMap.put("AA", Internationalizer.getInstance().retrieveValue("INIawaitingAuthorisation"));
            batchStatusMap.put("ARI", Internationalizer.getInstance().retrieveValue("INIawaitingRepair"));
            batchStatusMap.put("PEN", Internationalizer.getInstance().retrieveValue("INIpendingFeedback"));
            batchStatusMap.put("PAP", Internationalizer.getInstance().retrieveValue("INIpartiallyProcessed"));
            batchStatusMap.put("FUP", Internationalizer.getInstance().retrieveValue(INI_FULLY_PROCESSED));
            batchStatusMap.put("FAIL", Internationalizer.getInstance().retrieveValue(INI_PARTIALLY_FAILED));
            batchStatusMap.put("FMA", Internationalizer.getInstance().retrieveValue("INIforMyAuthorisation"));
            batchStatusMap.put("SAV", Internationalizer.getInstance().retrieveValue(INI_DRAFT));
            batchStatusMap.put("PF", Internationalizer.getInstance().retrieveValue(INI_PROCESSING_FAILED));
        }
        return batchStatusMap;
    }    
    
    /**
     * Origination filter. Its keys are the codes also named NO_AUTH_AMEND, AEDO_AUTHCODE,
     * NAEDO_AUTHCODE and RMS_AUTHCODE, written here as literals. Its values are the same resolved
     * texts that getOriginationTypeDescription returns.
     */
    public static Map<String, String> getOriginationTypeMap() {
        if (originTypeMap == null) {
            originTypeMap = new LinkedHashMap<>();
            originTypeMap.put("ALL", INI_ALL);
            originTypeMap.put("0226", INI_DEBICHECK);
            originTypeMap.put("0998", INI_AEDO_MIGRATED);
            originTypeMap.put("0999", INI_NAEDO_MIGRATED);
            originTypeMap.put("0997", INI_REGISTER_MANDATE);
        }
        return originTypeMap;
    }
    
    /**
     * Request-type filter keyed by the letters also defined as INITIATE_ACTION, AMEND_ACTION and
     * CANCEL_ACTION; the update letter and the in-flight-cancel letter have no entry.
     */
    public static Map<String, String> getRequestTypeMap() {
        if (requestTypeMap == null) {
            requestTypeMap = new LinkedHashMap<>();
            requestTypeMap.put("ALL", INI_ALL);
            requestTypeMap.put("I", Internationalizer.getInstance().retrieveValue("PAY_INIinitiatedMandate"));
            requestTypeMap.put("A", Internationalizer.getInstance().retrieveValue("PAY_INIamendedMandate"));
            requestTypeMap.put("C", Internationalizer.getInstance().retrieveValue("PAY_INIcancelledMandate"));
        }
        return requestTypeMap;
    }   
    
     /**
      * Mandate-status filter with "ALL" first. The ACTV, SUSP and CNCL entries resolve the keys
      * behind INI_ACTIVE, INI_SUSP and INI_CANCELLED again instead of reusing those fields, and
      * "CASA" has no constant of its own.
      */
     public static Map<String, String> getMandateStatusMap() {
        if (mandateStatusMap == null) {
            mandateStatusMap = new LinkedHashMap<>();
            mandateStatusMap.put("ALL", INI_ALL);
            mandateStatusMap.put("ACTV", Internationalizer.getInstance().retrieveValue("INIactive"));
            mandateStatusMap.put("SUSP", Internationalizer.getInstance().retrieveValue("INIsuspended"));
            mandateStatusMap.put("CNCL", Internationalizer.getInstance().retrieveValue("INIcancelled"));
            mandateStatusMap.put("CASA", Internationalizer.getInstance().retrieveValue("INIreassigned"));
        }
        return mandateStatusMap;
    }   
    
    /**
     * Chooses the collection-day table from a frequency name. The switch compares exact,
     * case-sensitive English strings rather than the four-letter frequency codes, so "WEEK" or
     * "weekly" yield null. Monthly, quarterly, bi-annual and annual share the day-of-month table,
     * and "Monthly rule" gets the ad-hoc table. The cached map itself is returned, not a copy.
     */
    public static Map<String, String> getCollectionDayMapForFrequency(String selectedFrequency) {
 
    Map<String, String> validCollectionDayMap = null;
        // The switch runs only when StringUtils.isNotBlank accepts the frequency; otherwise the
        // null initial value is returned.
        if (StringUtils.isNotBlank(selectedFrequency)) {
            switch (selectedFrequency) {
                case "Weekly":
                validCollectionDayMap = getCollectionDayWeeklyMap();
                break;
                case "Fortnightly":
                validCollectionDayMap = getCollectionDayFortnightlyMap();
                break;
                case "Monthly":
                validCollectionDayMap = getCollectionDayNoOfDaysMap();
                break;
                 case "Quarterly":
                validCollectionDayMap = getCollectionDayNoOfDaysMap();
                break;
                case "Bi-annually":
                validCollectionDayMap = getCollectionDayNoOfDaysMap();
                break;
                case "Annually":
                validCollectionDayMap = getCollectionDayNoOfDaysMap();
                break;  
                case "Monthly rule":
                 validCollectionDayMap = getCollectionDayAdHocMap();
                 break;
                // Any other string, including a frequency code, leaves the result null, so callers
                // must handle a null map.
                default:
                validCollectionDayMap = null;
                    break;
            }
        }
        return validCollectionDayMap;

    } 
     
    /**
     * Status filter for mandate instructions, mixing literal keys and key constants. "NOR" here
     * uses the same key that getStatusForSelectedMandateInstruction uses for "NRSP", so two
     * different codes show the same text in different places.
     */
    public static Map<String, String> getStatusTypeMap() {
        if (statusTypeMap == null) {
            statusTypeMap = new LinkedHashMap<>();
            statusTypeMap.put("ALL", INI_ALL);
            statusTypeMap.put("ACI", Internationalizer.getInstance().retrieveValue(INI_AWAITINGCUSTOMERAUDIT));
            statusTypeMap.put("ACA", Internationalizer.getInstance().retrieveValue("INIawaitingCustomerAuthorisation"));
            statusTypeMap.put("FAIL", Internationalizer.getInstance().retrieveValue("INIfailed"));
            statusTypeMap.put("PEN", Internationalizer.getInstance().retrieveValue("INIpending"));
            statusTypeMap.put("FUP", Internationalizer.getInstance().retrieveValue(INI_FULLY_PROCESSED));
            statusTypeMap.put("PAP", Internationalizer.getInstance().retrieveValue(INI_PARTIALLY_PROCESSED));
            statusTypeMap.put("NOR", Internationalizer.getInstance().retrieveValue(INI_NO_RESPONSE));
            statusTypeMap.put("ACT", Internationalizer.getInstance().retrieveValue("INIactive"));
            statusTypeMap.put("FMA", Internationalizer.getInstance().retrieveValue("INIforMyAuthorisation"));
            statusTypeMap.put("STD", Internationalizer.getInstance().retrieveValue(INI_SENTTODEBTOR));
            statusTypeMap.put("REJ", Internationalizer.getInstance().retrieveValue(INI_REJECTED));
            statusTypeMap.put("CAN", Internationalizer.getInstance().retrieveValue("INIcancelled"));
            statusTypeMap.put("PR", Internationalizer.getInstance().retrieveValue(INI_PROCESSING));
            statusTypeMap.put("SAV", Internationalizer.getInstance().retrieveValue(INI_DRAFT));
        }
        return statusTypeMap;
    }

    /**
     * The authentication entry tables all begin with the "" placeholder shown as INI_SELECT and
     * differ only in the codes that follow; this one offers real time, same day and batch.
     */
    public static Map<String, String> getSameAuthenticationTypeMap() {
        if (sameAuthenticationTypeMap == null) {
            sameAuthenticationTypeMap = new LinkedHashMap<>();
            sameAuthenticationTypeMap.put("", INI_SELECT);
            sameAuthenticationTypeMap.put(REAL_TIME, INI_REALTIME);
            sameAuthenticationTypeMap.put(SAME_DAY, INI_SAMEDAY);
            sameAuthenticationTypeMap.put(BATCH, INI_BATCH);
        }
        return sameAuthenticationTypeMap;
    }

    /**
     * Filter variant: "ALL" replaces the placeholder, and all five authentication codes follow,
     * including REGISTER_MANDATE, which no entry variant offers.
     */
    public static Map<String, String> getAllAuthenticationTypeMap() {
        if (authenticationTypeMap == null) {
            authenticationTypeMap = new LinkedHashMap<>();
            authenticationTypeMap.put("ALL", INI_ALL);
            authenticationTypeMap.put(REAL_TIME, INI_REALTIME);
            authenticationTypeMap.put(SAME_DAY, INI_SAMEDAY);
            authenticationTypeMap.put(BATCH, INI_BATCH);
            authenticationTypeMap.put(REGISTER_MANDATE, PAY_INI_REGISTER_MANDATE);
            authenticationTypeMap.put(PRE_AUTH, INI_PREAUTH);
        }
        return authenticationTypeMap;
    }

    /**
     * Entry variant with four codes after the placeholder: real time, same day, batch and
     * pre-auth.
     */
    public static Map<String, String> getCreationAuthenticationTypeMap() {
        if (creationAuthenticationTypeMap == null) {
            creationAuthenticationTypeMap = new LinkedHashMap<>();
            creationAuthenticationTypeMap.put("", INI_SELECT);
            creationAuthenticationTypeMap.put(REAL_TIME, INI_REALTIME);
            creationAuthenticationTypeMap.put(SAME_DAY, INI_SAMEDAY);
            creationAuthenticationTypeMap.put(BATCH, INI_BATCH);
            creationAuthenticationTypeMap.put(PRE_AUTH, INI_PREAUTH);
        }
        return creationAuthenticationTypeMap;
    }

    /**
     * RM entry variant: only real time and batch follow the placeholder.
     */
    public static Map<String, String> getRMAuthenticationTypeMap() {
        if (rmAuthenticationTypeMap == null) {
            rmAuthenticationTypeMap = new LinkedHashMap<>();
            rmAuthenticationTypeMap.put("", INI_SELECT);
            rmAuthenticationTypeMap.put(REAL_TIME, INI_REALTIME);
            rmAuthenticationTypeMap.put(BATCH, INI_BATCH);
        }
        return rmAuthenticationTypeMap;
    }

    /**
     * Amend variant for register-mandate records: the placeholder and pre-auth only.
     */
    public static Map<String, String> getRegisterMandateAuthenticationTypeMapForAmend() {
        if (registerMandateAuthenticationTypeMapForAmend == null) {
            registerMandateAuthenticationTypeMapForAmend = new LinkedHashMap<>();
            registerMandateAuthenticationTypeMapForAmend.put("", INI_SELECT);
            registerMandateAuthenticationTypeMapForAmend.put(PRE_AUTH, INI_PREAUTH);
        }
        return registerMandateAuthenticationTypeMapForAmend;
    }

    /**
     * Amendment reasons for RM mandates: the two MD codes after the placeholder, also merged into
     * getAmendmentReasonMap.
     */
    public static Map<String, String> getRMAmendmentReasonMap() {
        if (amendmentReasonMapForRM == null) {
            amendmentReasonMapForRM = new LinkedHashMap<>();
            amendmentReasonMapForRM.put("", INI_SELECT);
            amendmentReasonMapForRM.put("MD21", Internationalizer.getInstance().retrieveValue("PAY_INIamendmentMD21"));
            amendmentReasonMapForRM.put("MD22", Internationalizer.getInstance().retrieveValue("PAY_INIamendmentMD22"));
        }
        return amendmentReasonMapForRM;
    }

    /**
     * Yes/no choice keyed by TRUE ("T") and FALSE ("F"), not by YES and NO; getCollectionDayAdjMap
     * is the "Y"/"N" counterpart.
     */
    public static Map<String, String> getTrackingRequiredMap() {
        if (trackingRequiredMap == null) {
            trackingRequiredMap = new LinkedHashMap<>();
            trackingRequiredMap.put("", INI_SELECT);
            trackingRequiredMap.put(TRUE, INI_YES);
            trackingRequiredMap.put(FALSE, INI_NO);
        }
        return trackingRequiredMap;
    }

    /**
     * Amendment reasons offered for an active mandate. MD17 and MS02 also appear in
     * getMandateRejectedReasonMap, with texts from different keys there.
     */
    public static Map<String, String> getAmendmentReasonMapForActiveMandate() {
        if (amendmentReasonMapForActiveMandate == null) {
            amendmentReasonMapForActiveMandate = new LinkedHashMap<>();
            amendmentReasonMapForActiveMandate.put("", INI_SELECT);
            amendmentReasonMapForActiveMandate.put("MD16", Internationalizer.getInstance().retrieveValue("INIrequestByDebtor"));
            amendmentReasonMapForActiveMandate.put("MD17", Internationalizer.getInstance().retrieveValue("INIamendRequestedByInitiatingParty"));
            amendmentReasonMapForActiveMandate.put("MS02", Internationalizer.getInstance().retrieveValue("INIreasonNotSpecified"));
        }
        return amendmentReasonMapForActiveMandate;
    }

    /**
     * This table uses a HashMap rather than a LinkedHashMap. Its iteration order, and with it the
     * order in which setMapInCombobox adds the items, follows hashing instead of the put order
     * below.
     */
    public static Map<String, String> getAmendmentReasonForSuspendedMandate() {
        if (amendmentReasonMapForSuspendedMandate == null) {
            amendmentReasonMapForSuspendedMandate = new HashMap<>();
            amendmentReasonMapForSuspendedMandate.put("", INI_SELECT);
            amendmentReasonMapForSuspendedMandate.put("MD19", Internationalizer.getInstance().retrieveValue("INIunsuspendMandateWithChanges"));
            amendmentReasonMapForSuspendedMandate.put("MD20", Internationalizer.getInstance().retrieveValue("INIunsuspendUnchangedMandate"));
        }
        return amendmentReasonMapForSuspendedMandate;
    }

    /**
     * Union of the three amendment-reason tables, for looking up any reason code. Each source
     * contributes the same "" placeholder, so the later putAll calls only overwrite it with the
     * same text; the MD16, MD17, MS02, MD19, MD20, MD21 and MD22 keys do not overlap. putAll
     * copies the entries once, so later edits to the source maps do not reach this one. As a
     * HashMap, it has no display order.
     */
    public static Map<String, String> getAmendmentReasonMap() {
        if (amendmentReasonMap == null) {
            amendmentReasonMap = new HashMap<>();
            // Calling the getters rather than reading the fields makes each source table exist
            // before its entries are copied.
            amendmentReasonMap.putAll(getAmendmentReasonMapForActiveMandate());
            amendmentReasonMap.putAll(getAmendmentReasonForSuspendedMandate());
            amendmentReasonMap.putAll(getRMAmendmentReasonMap());
        }

        return amendmentReasonMap;
    }

    /**
     * Cancellation reasons. The MICN and MACN texts are also the only real items of the two
     * instruction reason lists, and MD17 reuses the key of the active-mandate amendment text.
     */
    public static Map<String, String> getCancellationReasonMap() {
        if (cancellationReasonMap == null) {
            cancellationReasonMap = new LinkedHashMap<>();
            cancellationReasonMap.put("", INI_SELECT);
            cancellationReasonMap.put("MCES", Internationalizer.getInstance().retrieveValue("INImandateCancelled"));
            cancellationReasonMap.put("CEXP", Internationalizer.getInstance().retrieveValue("INIcontractExpired"));
            cancellationReasonMap.put("MCFR", Internationalizer.getInstance().retrieveValue("INImandateCancellationDueToFraud"));
            cancellationReasonMap.put("MICN", Internationalizer.getInstance().retrieveValue("INIcancellationOfMandateInitiation"));
            cancellationReasonMap.put("MACN", Internationalizer.getInstance().retrieveValue("INIcancellationOfMandateAmendment"));
            cancellationReasonMap.put("MD17", Internationalizer.getInstance().retrieveValue("INIamendRequestedByInitiatingParty"));
        }
        return cancellationReasonMap;
    }

    /**
     * Suspension reasons keyed by four-letter codes after the placeholder.
     */
    public static Map<String, String> getSuspensionReasonMap() {
        if (suspensionReasonMap == null) {
            suspensionReasonMap = new LinkedHashMap<>();
            suspensionReasonMap.put("", INI_SELECT);
            suspensionReasonMap.put("CTCA", Internationalizer.getInstance().retrieveValue("INIcancellationInitiatedByDebtor"));
            suspensionReasonMap.put("CTEX", Internationalizer.getInstance().retrieveValue("INIcontractExpiredForSuspension"));
            suspensionReasonMap.put("CTAM", Internationalizer.getInstance().retrieveValue("INIcontractAmended"));
            suspensionReasonMap.put("MSUC", Internationalizer.getInstance().retrieveValue("INImandateSuspendedUnsucessCollection"));
            suspensionReasonMap.put("MCFC", Internationalizer.getInstance().retrieveValue("INImandateSuspendedFinalCollection"));
            suspensionReasonMap.put("MCOC", Internationalizer.getInstance().retrieveValue("INImandateSuspendedOnceOffCollection"));
            suspensionReasonMap.put("MASC", Internationalizer.getInstance().retrieveValue("INImandateSuspendedAccountNotInState"));
        }
        return suspensionReasonMap;
    }

    /**
     * Returns texts only, in this order: the placeholder, then the four texts that
     * getCancellationReasonMap pairs with MCES, CEXP, MCFR and MD17. A selected text can be turned
     * back into its code through getValueFromCombobox with that map.
     */
    public static List<String> getMandateReasonCodesList() {
        if (mandateCancelReasonCodeList == null) {
            mandateCancelReasonCodeList = new ArrayList<>();
            mandateCancelReasonCodeList.add(INI_SELECT);
            mandateCancelReasonCodeList.add(Internationalizer.getInstance().retrieveValue("INImandateCancelled"));
            mandateCancelReasonCodeList.add(Internationalizer.getInstance().retrieveValue("INIcontractExpired"));
            mandateCancelReasonCodeList.add(Internationalizer.getInstance().retrieveValue("INImandateCancellationDueToFraud"));
            mandateCancelReasonCodeList.add(Internationalizer.getInstance().retrieveValue("INIamendRequestedByInitiatingParty"));
        }
        return mandateCancelReasonCodeList;
    }

    /**
     * Two-item list: the placeholder and the text that getCancellationReasonMap pairs with MICN.
     */
    public static List<String> getMandateInsInitiateReasonCodesList() {
        if (mandateInsInitiateReasonCodeList == null) {
            mandateInsInitiateReasonCodeList = new ArrayList<>();
            mandateInsInitiateReasonCodeList.add(INI_SELECT);
            mandateInsInitiateReasonCodeList.add(Internationalizer.getInstance().retrieveValue("INIcancellationOfMandateInitiation"));
        }
        return mandateInsInitiateReasonCodeList;
    }

    /**
     * Two-item list: the placeholder and the text that getCancellationReasonMap pairs with MACN.
     */
    public static List<String> getMandateInsAmendReasonCodesList() {
        if (mandateInsAmendReasonCodeList == null) {
            mandateInsAmendReasonCodeList = new ArrayList<>();
            mandateInsAmendReasonCodeList.add(INI_SELECT);
            mandateInsAmendReasonCodeList.add(Internationalizer.getInstance().retrieveValue("INIcancellationOfMandateAmendment"));
        }
        return mandateInsAmendReasonCodeList;
    }

    /**
     * Debtor identification types: ID document, passport and temporary residence. There is no
     * placeholder entry, so a combobox filled from this table starts on a real choice.
     */
    public static Map<String, String> getDebtorIdentificationTypeMap() {
        if (debtorIdentificationTypeMap == null) {
            debtorIdentificationTypeMap = new LinkedHashMap<>();
            debtorIdentificationTypeMap.put(ID_DOCUMENT, Internationalizer.getInstance().retrieveValue("INIidDocument"));
            debtorIdentificationTypeMap.put(PASSPORT, Internationalizer.getInstance().retrieveValue("INIpassport"));
            debtorIdentificationTypeMap.put(TEMPORARY_RESIDENCE_ID, Internationalizer.getInstance().retrieveValue("INItemporaryResidenceId"));
        }
        return debtorIdentificationTypeMap;
    }

    /**
     * The same three types plus COMPANY_REG, added last.
     */
    public static Map<String, String> getRMDebtorIdentificationTypeMap() {
        if (rmDebtorIdentificationTypeMap == null) {
            rmDebtorIdentificationTypeMap = new LinkedHashMap<>();
            rmDebtorIdentificationTypeMap.put(ID_DOCUMENT, Internationalizer.getInstance().retrieveValue("INIidDocument"));
            rmDebtorIdentificationTypeMap.put(PASSPORT, Internationalizer.getInstance().retrieveValue("INIpassport"));
            rmDebtorIdentificationTypeMap.put(TEMPORARY_RESIDENCE_ID, Internationalizer.getInstance().retrieveValue("INItemporaryResidenceId"));
            rmDebtorIdentificationTypeMap.put(COMPANY_REG, Internationalizer.getInstance().retrieveValue("PAY_INIcompanyRegNo"));
        }
        return rmDebtorIdentificationTypeMap;
    }

    /**
     * Account-type entry table: the placeholder, then the SAVINGS, CURRENT and TRANSMISSION codes.
     */
    public static Map<String, String> getDebtorAccountTypeMap() {
        if (debtorAccountTypeMap == null) {
            debtorAccountTypeMap = new LinkedHashMap<>();
            debtorAccountTypeMap.put("", INI_SELECT);
            debtorAccountTypeMap.put(SAVINGS, Internationalizer.getInstance().retrieveValue("INIsavingsAccount"));
            debtorAccountTypeMap.put(CURRENT, Internationalizer.getInstance().retrieveValue("INIcurrentAccount"));
            debtorAccountTypeMap.put(TRANSMISSION, Internationalizer.getInstance().retrieveValue("INItransmissionAccount"));
        }
        return debtorAccountTypeMap;
    }

    /**
     * Occurrence codes OOFF and RCUR. getDebitSequenceMap has the same two keys but with fixed
     * English texts instead of translated ones.
     */
    public static Map<String, String> getOccurenceMap() {
        if (occurrenceMap == null) {
            occurrenceMap = new LinkedHashMap<>();
            occurrenceMap.put("", INI_SELECT);
            occurrenceMap.put("OOFF", INI_ONCEOFF);
            occurrenceMap.put("RCUR", INI_RECURRING);
        }
        return occurrenceMap;
    }

    /**
     * Keys are the FIXED, VARIABLE and USAGE_BASED strings; the texts are resolved again from the
     * keys behind INI_FIXED, INI_VARIABLE and INI_USAGE_BASED.
     */
    public static Map<String, String> getDebitValueTypeMap() {
        if (debitValueTypeMap == null) {
            debitValueTypeMap = new LinkedHashMap<>();
            debitValueTypeMap.put("", INI_SELECT);
            debitValueTypeMap.put(FIXED, Internationalizer.getInstance().retrieveValue("INIfixed"));
            debitValueTypeMap.put(VARIABLE, Internationalizer.getInstance().retrieveValue("INIvariable"));
            debitValueTypeMap.put(USAGE_BASED, Internationalizer.getInstance().retrieveValue("INIusageBased"));
        }
        return debitValueTypeMap;
    }

    /**
     * Frequency entry table. ADHOC is put between monthly and quarterly, so a combobox lists the
     * monthly-rule text right after monthly.
     */
    public static Map<String, String> getFrequencyMap() {
        if (frequencyMap == null) {
            frequencyMap = new LinkedHashMap<>();
            frequencyMap.put("", INI_SELECT);
            frequencyMap.put(WEEKLY, INI_WEEKLY);
            frequencyMap.put(FORTNIGHTLY, INI_FORTNIGHTLY);
            frequencyMap.put(MONTHLY, INI_MONTHLY);
            frequencyMap.put(ADHOC, INI_ADHOC);
            frequencyMap.put(QUARTERLY, INI_QUARTERLY);
            frequencyMap.put(BIANNUALLY, INI_BIANNUALLY);
            frequencyMap.put(ANNUALLY, INI_ANNUALLY);

        }
        return frequencyMap;
    }

    /**
     * Days of the week keyed "01" to "07", Monday first.
     */
    public static Map<String, String> getCollectionDayWeeklyMap() {
        if (collectionDayWeeklyMap == null) {
            collectionDayWeeklyMap = new LinkedHashMap<>();
            collectionDayWeeklyMap.put("", INI_SELECT);
            collectionDayWeeklyMap.put("01", Internationalizer.getInstance().retrieveValue("INImonday"));
            collectionDayWeeklyMap.put("02", Internationalizer.getInstance().retrieveValue("INItuesday"));
            collectionDayWeeklyMap.put("03", Internationalizer.getInstance().retrieveValue("INIwednesday"));
            collectionDayWeeklyMap.put("04", Internationalizer.getInstance().retrieveValue("INIthursday"));
            collectionDayWeeklyMap.put("05", Internationalizer.getInstance().retrieveValue("INIfriday"));
            collectionDayWeeklyMap.put("06", Internationalizer.getInstance().retrieveValue("INIsaturday"));
            collectionDayWeeklyMap.put("07", Internationalizer.getInstance().retrieveValue("INIsunday"));
        }
        return collectionDayWeeklyMap;
    }

    /**
     * Fourteen days over two weeks: "01" to "07" are Monday to Sunday of the first week, and "08"
     * to "14" the second week in the same order. For example, "10" is the second week's Wednesday.
     */
    public static Map<String, String> getCollectionDayFortnightlyMap() {
        if (collectionDayFortnightlyMap == null) {
            collectionDayFortnightlyMap = new LinkedHashMap<>();
            collectionDayFortnightlyMap.put("", INI_SELECT);
            collectionDayFortnightlyMap.put("01", Internationalizer.getInstance().retrieveValue("INImondayFirstWeek"));
            collectionDayFortnightlyMap.put("02", Internationalizer.getInstance().retrieveValue("INItuesdayFirstWeek"));
            collectionDayFortnightlyMap.put("03", Internationalizer.getInstance().retrieveValue("INIwednesdayFirstWeek"));
            collectionDayFortnightlyMap.put("04", Internationalizer.getInstance().retrieveValue("INIthursdayFirstWeek"));
            collectionDayFortnightlyMap.put("05", Internationalizer.getInstance().retrieveValue("INIfridayFirstWeek"));
            collectionDayFortnightlyMap.put("06", Internationalizer.getInstance().retrieveValue("INIsaturdayFirstWeek"));
            collectionDayFortnightlyMap.put("07", Internationalizer.getInstance().retrieveValue("INIsundayFirstWeek"));
            collectionDayFortnightlyMap.put("08", Internationalizer.getInstance().retrieveValue("INImondaySecondWeek"));
            collectionDayFortnightlyMap.put("09", Internationalizer.getInstance().retrieveValue("INItuesdaySecondWeek"));
            collectionDayFortnightlyMap.put("10", Internationalizer.getInstance().retrieveValue("INIwednesdaySecondWeek"));
            collectionDayFortnightlyMap.put("11", Internationalizer.getInstance().retrieveValue("INIthursdaySecondWeek"));
            collectionDayFortnightlyMap.put("12", Internationalizer.getInstance().retrieveValue("INIfridaySecondWeek"));
            collectionDayFortnightlyMap.put("13", Internationalizer.getInstance().retrieveValue("INIsaturdaySecondWeek"));
            collectionDayFortnightlyMap.put("14", Internationalizer.getInstance().retrieveValue("INIsundaySecondWeek"));
        }
        return collectionDayFortnightlyMap;
    }

    /**
     * Day-of-month table. For days 1 to 30 the key and the text are the same zero-padded two-digit
     * string; day 31 is the exception.
     */
    public static Map<String, String> getCollectionDayNoOfDaysMap() {
        if (collectionDayNoOfDaysMap == null) {
            collectionDayNoOfDaysMap = new LinkedHashMap<>();
            collectionDayNoOfDaysMap.put("", INI_SELECT);
            collectionDayNoOfDaysMap.put("01", "01");
            collectionDayNoOfDaysMap.put("02", "02");
            collectionDayNoOfDaysMap.put("03", "03");
            collectionDayNoOfDaysMap.put("04", "04");
            collectionDayNoOfDaysMap.put("05", "05");
            collectionDayNoOfDaysMap.put("06", "06");
            collectionDayNoOfDaysMap.put("07", "07");
            collectionDayNoOfDaysMap.put("08", "08");
            collectionDayNoOfDaysMap.put("09", "09");
            collectionDayNoOfDaysMap.put("10", "10");
            collectionDayNoOfDaysMap.put("11", "11");
            collectionDayNoOfDaysMap.put("12", "12");
            collectionDayNoOfDaysMap.put("13", "13");
            collectionDayNoOfDaysMap.put("14", "14");
            collectionDayNoOfDaysMap.put("15", "15");
            collectionDayNoOfDaysMap.put("16", "16");
            collectionDayNoOfDaysMap.put("17", "17");
            collectionDayNoOfDaysMap.put("18", "18");
            collectionDayNoOfDaysMap.put("19", "19");
            collectionDayNoOfDaysMap.put("20", "20");
            collectionDayNoOfDaysMap.put("21", "21");
            collectionDayNoOfDaysMap.put("22", "22");
            collectionDayNoOfDaysMap.put("23", "23");
            collectionDayNoOfDaysMap.put("24", "24");
            collectionDayNoOfDaysMap.put("25", "25");
            collectionDayNoOfDaysMap.put("26", "26");
            collectionDayNoOfDaysMap.put("27", "27");
            collectionDayNoOfDaysMap.put("28", "28");
            collectionDayNoOfDaysMap.put("29", "29");
            collectionDayNoOfDaysMap.put("30", "30");
            // The 31st is stored under key "99" and shown as "31". Reading a selection back with
            // getValueFromCombobox therefore returns "99" for the text "31".
            collectionDayNoOfDaysMap.put("99", "31");


        }
        return collectionDayNoOfDaysMap;
    }

    /**
     * Ad-hoc day rules: "01" to "06" are last Monday to last Saturday, and "07" to "12" are first
     * Monday to first Saturday; there is no "13" key.
     */
    public static Map<String, String> getCollectionDayAdHocMap() {
        if (collectionDayAdHocMap == null) {
            collectionDayAdHocMap = new LinkedHashMap<>();
            collectionDayAdHocMap.put("", INI_SELECT);
            collectionDayAdHocMap.put("01", Internationalizer.getInstance().retrieveValue("INIlastMonday"));
            collectionDayAdHocMap.put("02", Internationalizer.getInstance().retrieveValue("INIlastTuesday"));
            collectionDayAdHocMap.put("03", Internationalizer.getInstance().retrieveValue("INIlastWednesday"));
            collectionDayAdHocMap.put("04", Internationalizer.getInstance().retrieveValue("INIlastThursday"));
            collectionDayAdHocMap.put("05", Internationalizer.getInstance().retrieveValue("INIlastFriday"));
            collectionDayAdHocMap.put("06", Internationalizer.getInstance().retrieveValue("INIlastSaturday"));
            collectionDayAdHocMap.put("07", Internationalizer.getInstance().retrieveValue("INIfirstMonday"));
            collectionDayAdHocMap.put("08", Internationalizer.getInstance().retrieveValue("INIfirstTuesday"));
            collectionDayAdHocMap.put("09", Internationalizer.getInstance().retrieveValue("INIfirstWednesday"));
            collectionDayAdHocMap.put("10", Internationalizer.getInstance().retrieveValue("INIfirstThursday"));
            collectionDayAdHocMap.put("11", Internationalizer.getInstance().retrieveValue("INIfirstFriday"));
            collectionDayAdHocMap.put("12", Internationalizer.getInstance().retrieveValue("INIfirstSaturday"));
            // Key "99" (last day) is inserted before "14" (second last day), so a combobox lists
            // the last-day text first.
            collectionDayAdHocMap.put("99", Internationalizer.getInstance().retrieveValue("INIlastDay"));
            collectionDayAdHocMap.put("14", Internationalizer.getInstance().retrieveValue("INIsecLastDay"));
        }
        return collectionDayAdHocMap;
    }

    /**
     * Day adjustment yes/no choice keyed by YES ("Y") and NO ("N").
     */
    public static Map<String, String> getCollectionDayAdjMap() {
        if (collectionDayAdjMap == null) {
            collectionDayAdjMap = new LinkedHashMap<>();
            collectionDayAdjMap.put("", INI_SELECT);
            collectionDayAdjMap.put(YES, Internationalizer.getInstance().retrieveValue("INIyes"));
            collectionDayAdjMap.put(NO, Internationalizer.getInstance().retrieveValue("INIno"));
        }
        return collectionDayAdjMap;
    }

    /**
     * Revision categories keyed by the single-letter codes. The texts come from the same keys as
     * INI_QUARTERLY, INI_ANNUALLY and INI_BIANNUALLY, which is what lets
     * getRevisionCommencementDate recognise a selected text.
     */
    public static Map<String, String> getAdjustmentCategoryMap() {
        if (adjustmentCategoryMap == null) {
            adjustmentCategoryMap = new LinkedHashMap<>();
            adjustmentCategoryMap.put("", INI_SELECT);
            adjustmentCategoryMap.put(NEVER_REV_FREQ, Internationalizer.getInstance().retrieveValue("INInever"));
            adjustmentCategoryMap.put(QUARTERLY_REV_FREQ, Internationalizer.getInstance().retrieveValue("INIquarterly"));
            adjustmentCategoryMap.put(ANNUALLY_REV_FREQ, Internationalizer.getInstance().retrieveValue("INIannually"));
            adjustmentCategoryMap.put(BI_ANNUALLY_REV_FREQ, Internationalizer.getInstance().retrieveValue("INIbiAnnually"));
            adjustmentCategoryMap.put(REPO_REV_FREQ, Internationalizer.getInstance().retrieveValue("INIrepo"));
        }
        return adjustmentCategoryMap;
    }

    /**
     * Uses the default time zone. The result is 23:59:59.999 on the same day, the day's last
     * millisecond. A null date throws NullPointerException from setTime.
     */
    public static Date getEndDateTimeForDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * Start-of-day counterpart of getEndDateTimeForDate in the default time zone. The milliseconds
     * are set to 1, so the result is 00:00:00.001, one millisecond after midnight. A null date
     * throws from setTime.
     */
    public static Date getStartDateTimeForDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 1);
        return cal.getTime();
    }

    /**
     * Sets the time to 12:00:00.000 on the date's own calendar day in the default time zone; a
     * null date throws from setTime.
     */
    public static Date getMiddleDateTimeForDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * The day is subtracted before the time is set. Calendar rolls over month and year, so on the
     * first of a month this gives the last day of the previous month at 23:59:59.999.
     */
    public static Date getYesterdayEndDateTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DATE, -1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * Reverse lookup: returns the key whose value equals the selected item, ignoring case. When
     * several keys share a text, the first match in the map's iteration order wins. Returns null
     * for a null or empty map, a null combobox, no selection or no matching text. The selected
     * item is cast to String, so a combobox holding other objects throws ClassCastException.
     */
    public static String getValueFromCombobox(Map<String, String> map, JComboBox combobox) {
        String key = null;
        if (map != null && !map.isEmpty() && combobox != null && combobox.getSelectedIndex() != -1 && combobox.getSelectedItem() != null) {

            String selectedText = (String) combobox.getSelectedItem();
            if (selectedText != null) {
                Set<String> set = map.keySet();
                Iterator<String> it = set.iterator();
                while (it.hasNext()) {
                    key = it.next();
                    if (selectedText.equalsIgnoreCase(map.get(key))) {
                        return key;

                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the selected item as it stands, with no map lookup, or null when nothing is
     * selected. The cast throws ClassCastException for items that are not Strings.
     */
    public static String getValueFromCombobox(JComboBox combobox) {
        String selectedItem = null;
        if (combobox != null && combobox.getSelectedIndex() != -1 && combobox.getSelectedItem() != null) {

            selectedItem = (String) combobox.getSelectedItem();
        }
        return selectedItem;
    }

    /**
     * Like the one-argument getValueFromCombobox, but index 0 also counts as no selection. When
     * setMapInCombobox filled the combobox from a map beginning with the "" placeholder, index 0
     * holds INI_SELECT, so choosing it returns null.
     */
    public static String getValueFromComboboxForSelect(JComboBox combobox) {
        String selectedItem = null;
        if (combobox != null && combobox.getSelectedIndex() != -1 && combobox.getSelectedIndex() != 0 && combobox.getSelectedItem() != null) {

            selectedItem = (String) combobox.getSelectedItem();
        }
        return selectedItem;
    }

    /**
     * Builds the placeholder pair (value "", text INI_SELECT) on the first call and returns the
     * same object on every later call on this instance.
     */
    public ValueDisplayTextTO getSelectValueDisplayText() {
        if (select == null) {
            select = new ValueDisplayTextTO();
            select.setDisplayText(INI_SELECT);
            select.setValue("");
        }
        return select;
    }

    /**
     * Fixed height of 22, with a width of 180 preferred, 160 minimum and 220 maximum, so layouts
     * that honour minimum and maximum can resize the field within that band. setSize applies the
     * preferred size at once.
     */
    public static void setSizeForComponents(JComponent component) {
        component.setPreferredSize(new Dimension(180, 22));
        component.setMaximumSize(new Dimension(220, 22));
        component.setMinimumSize(new Dimension(160, 22));
        component.setSize(new Dimension(180, 22));
    }

    /**
     * Pins the width to the given size in all four settings. For example, 100 gives a 100 by 22
     * component that layouts cannot resize.
     */
    public static void setSizeForComponents(int size, JComponent component) {
        component.setPreferredSize(new Dimension(size, 22));
        component.setMaximumSize(new Dimension(size, 22));
        component.setMinimumSize(new Dimension(size, 22));
        component.setSize(new Dimension(size, 22));
    }
    /**
     * Buttons get 100 by 22 through the fixed-width overload.
     */
    public static void setButtonSize(JComponent component) {
         setSizeForComponents(100, component);
    }

    /**
     * Applies one Dimension to the preferred, maximum, minimum and current size, fixing both width
     * and height.
     */
    public static void setBothDimensions(int width, int height, JComponent component) {
        Dimension dimension = new Dimension(width, height);
        component.setPreferredSize(dimension);
        component.setMaximumSize(dimension);
        component.setMinimumSize(dimension);
        component.setSize(dimension);
    }

    /**
     * Parses a displayed amount after removing every comma, so "1,234.50" becomes a BigDecimal of
     * 1234.50 with scale 2. Text that StringUtils.isNotBlank rejects yields null. Any other
     * non-numeric text, including inner spaces or a currency sign, makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static BigDecimal getAmountInBigDecimalDataType(String amount) {

        if (StringUtils.isNotBlank(amount)) {
            return new BigDecimal(amount.replace(",", ""));
        }
        return null;
    }

    /**
     * String.valueOf followed by trim: an Integer 5 gives "5", "  abc " gives "abc", and null
     * gives "" instead of the text "null".
     */
    public static String getStringInObject(Object object) {
        if (object != null) {
            return String.valueOf(object).trim();
        }
        return "";
    }

    /**
     * Adds each map value, in key iteration order, as a combobox item. The keys are not added, so
     * the codes must be recovered with getValueFromCombobox and the same map. Existing items are
     * kept, so calling this twice lists every text twice. A null combobox, a null map or an empty
     * map leaves the combobox unchanged. The loop reads keys as String, so a map with other key
     * types throws ClassCastException.
     */
    public static void setMapInCombobox(SBJComboBox combobox, Map map) {
        if (combobox != null && map != null && !map.isEmpty()) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                combobox.addItem((map.get(key)));
            }
        }
    }

    /**
     * Compares the category, ignoring case, with the translated frequency texts rather than the
     * single-letter codes. A quarterly text shifts the initiation date 3 months forward through
     * DateUtilities.shiftDate, a bi-annual text 6 months and an annual text 12. Never, repo, a
     * code such as "Q", or null yields null.
     */
    public static Date getRevisionCommencementDate(Date mandateInitiationDate, String adjustmentCategory) {
        if (INI_QUARTERLY.equalsIgnoreCase(adjustmentCategory)) {

            return DateUtilities.shiftDate(mandateInitiationDate, Calendar.MONTH, 3);
        } else if (INI_BIANNUALLY.equalsIgnoreCase(adjustmentCategory)) {

            return DateUtilities.shiftDate(mandateInitiationDate, Calendar.MONTH, 6);
        } else if (INI_ANNUALLY.equalsIgnoreCase(adjustmentCategory)) {

            return DateUtilities.shiftDate(mandateInitiationDate, Calendar.MONTH, 12);
        }

        return null;

    }

    /**
     * True when the given date falls on today's calendar date. It compares yyyy-MM-dd strings in
     * the default time zone, so the time of day is ignored and any instant of today matches.
     */
    public static boolean isDateEqual(Date date) {

        String dateFormat = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String datetoEquate = new SimpleDateFormat("yyyy-MM-dd").format(date);

        return dateFormat.equalsIgnoreCase(datetoEquate);
    }

    /**
     * Turns an action letter into its word, ignoring case: "i" gives "Initiate", and both "C" and
     * "F" give "Cancel". A null or any other letter gives "", because equalsIgnoreCase on a
     * constant returns false for null rather than throwing.
     */
    public static String getActionForActionCode(String action) {
        if (INITIATE_ACTION.equalsIgnoreCase(action)) {
            return INITIATE;
        } else if (AMEND_ACTION.equalsIgnoreCase(action)) {
            return AMEND;
        } else if (UPDATE_ACTION.equalsIgnoreCase(action)) {
            return UPDATE;
        } else if (CANCEL_ACTION.equalsIgnoreCase(action) || INFLIGHT_CANCEL_ACTION.equalsIgnoreCase(action)) {
            return CANCEL;
        } else {
            return "";
        }

    }

    /**
     * Rejection reason table: the placeholder, nineteen four-character codes with fixed keys, then
     * every six-digit code from mandateStatusCodeList in list order. Each six-digit entry builds
     * its key by prefixing "INImandateCode", so "900000" is looked up as "INImandateCode900000".
     */
    public static Map<String, String> getMandateRejectedReasonMap() {
        if (mandateRejectedReasonCodeMap == null) {
            mandateRejectedReasonCodeMap = new LinkedHashMap<>();
            mandateRejectedReasonCodeMap.put("", INI_SELECT);
            mandateRejectedReasonCodeMap.put("AC01", Internationalizer.getInstance().retrieveValue("INIincorrectAccountNo"));
            mandateRejectedReasonCodeMap.put("AC04", Internationalizer.getInstance().retrieveValue("INIclosedAccountNumber"));
            mandateRejectedReasonCodeMap.put("AC06", Internationalizer.getInstance().retrieveValue("INIblockedAccount"));
            mandateRejectedReasonCodeMap.put("AM05", Internationalizer.getInstance().retrieveValue("INIduplication"));
            mandateRejectedReasonCodeMap.put("BE05", Internationalizer.getInstance().retrieveValue("INIunrecognisedInitiatingParty"));
            mandateRejectedReasonCodeMap.put("BE06", Internationalizer.getInstance().retrieveValue("INIunknownEndCustomer"));
            mandateRejectedReasonCodeMap.put("DT01", Internationalizer.getInstance().retrieveValue("INIinvalidDate"));
            mandateRejectedReasonCodeMap.put("MD02", Internationalizer.getInstance().retrieveValue("INImissingMandatoryInformationInMandate"));
            mandateRejectedReasonCodeMap.put("MD07", Internationalizer.getInstance().retrieveValue("INIendCustomerDeceased"));
            mandateRejectedReasonCodeMap.put("MD09", Internationalizer.getInstance().retrieveValue("INInoMandateServiceOnCustomer"));
            mandateRejectedReasonCodeMap.put("MD11", Internationalizer.getInstance().retrieveValue("INIunrecognisedAgent"));
            mandateRejectedReasonCodeMap.put("MD12", Internationalizer.getInstance().retrieveValue("INInotUniqueMandateReference"));
            mandateRejectedReasonCodeMap.put("MD13", Internationalizer.getInstance().retrieveValue("INIincorrectCustomerAuthentication"));
            mandateRejectedReasonCodeMap.put("MD16", Internationalizer.getInstance().retrieveValue("INIrequestedByCustomer"));
            mandateRejectedReasonCodeMap.put("MD17", Internationalizer.getInstance().retrieveValue("INIrequestedByInitiatingParty"));
            mandateRejectedReasonCodeMap.put("MD18", Internationalizer.getInstance().retrieveValue("INIrequestedByInitiatingPartyAndCustomer"));
            mandateRejectedReasonCodeMap.put("MS02", Internationalizer.getInstance().retrieveValue("INInotSpecifiedReasonCustomerGenerated"));
            mandateRejectedReasonCodeMap.put("MS03", Internationalizer.getInstance().retrieveValue("INInotSpecifiedReasonAgentGenerated"));
            mandateRejectedReasonCodeMap.put("TO01", Internationalizer.getInstance().retrieveValue("INImandatemaintenancemessage"));

            // The static block below fills mandateStatusCodeList during class initialisation,
            // which completes before any static method can run, so this loop sees the full list
            // even though the block appears later in the file.
            for (String reasonCode : mandateStatusCodeList) {
                mandateRejectedReasonCodeMap.put(reasonCode, Internationalizer.getInstance().retrieveValue("INImandateCode" + reasonCode));
            }
        }
        return mandateRejectedReasonCodeMap;
    }

    /**
     * Six-digit codes appended in the static block; their list order decides their order in the
     * rejected-reason map. The list is package-private and mutable, so any code in the package
     * that adds entries before that map's first build also changes the map.
     */
    final static List<String> mandateStatusCodeList = new ArrayList<>();
    static {
        // The map keeps insertion order, not numeric order: for example, 901135 is added before
        // 901134, and the 902402 to 902406 group comes after 999999.
        mandateStatusCodeList.add("900000");
        mandateStatusCodeList.add("900002");
        mandateStatusCodeList.add("900003");
        mandateStatusCodeList.add("900004");
        mandateStatusCodeList.add("900005");
        mandateStatusCodeList.add("900006");
        mandateStatusCodeList.add("900008");
        mandateStatusCodeList.add("900010");
        mandateStatusCodeList.add("900012");
        mandateStatusCodeList.add("900018");
        mandateStatusCodeList.add("900022");
        mandateStatusCodeList.add("900026");
        mandateStatusCodeList.add("900040");
        mandateStatusCodeList.add("900044");
        mandateStatusCodeList.add("900048");
        mandateStatusCodeList.add("900056");
        mandateStatusCodeList.add("900099");
        mandateStatusCodeList.add("901000");
        mandateStatusCodeList.add("901001");
        mandateStatusCodeList.add("901002");
        mandateStatusCodeList.add("901003");
        mandateStatusCodeList.add("901004");
        mandateStatusCodeList.add("901005");
        mandateStatusCodeList.add("901006");
        mandateStatusCodeList.add("901007");
        mandateStatusCodeList.add("901008");
        mandateStatusCodeList.add("901009");
        mandateStatusCodeList.add("901010");
        mandateStatusCodeList.add("901011");
        mandateStatusCodeList.add("901012");
        mandateStatusCodeList.add("901013");
        mandateStatusCodeList.add("901015");
        mandateStatusCodeList.add("901016");
        mandateStatusCodeList.add("901017");
        mandateStatusCodeList.add("901018");
        mandateStatusCodeList.add("901019");
        mandateStatusCodeList.add("901020");
        mandateStatusCodeList.add("901021");
        mandateStatusCodeList.add("901022");
        mandateStatusCodeList.add("901023");
        mandateStatusCodeList.add("901024");
        mandateStatusCodeList.add("901025");
        mandateStatusCodeList.add("901026");
        mandateStatusCodeList.add("901027");
        mandateStatusCodeList.add("901029");
        mandateStatusCodeList.add("901030");
        mandateStatusCodeList.add("901031");
        mandateStatusCodeList.add("901032");
        mandateStatusCodeList.add("901033");
        mandateStatusCodeList.add("901034");
        mandateStatusCodeList.add("901035");
        mandateStatusCodeList.add("901036");
        mandateStatusCodeList.add("901037");
        mandateStatusCodeList.add("901038");
        mandateStatusCodeList.add("901039");
        mandateStatusCodeList.add("901040");
        mandateStatusCodeList.add("901041");
        mandateStatusCodeList.add("901042");
        mandateStatusCodeList.add("901043");
        mandateStatusCodeList.add("901044");
        mandateStatusCodeList.add("901045");
        mandateStatusCodeList.add("901046");
        mandateStatusCodeList.add("901047");
        mandateStatusCodeList.add("901048");
        mandateStatusCodeList.add("901049");
        mandateStatusCodeList.add("901050");
        mandateStatusCodeList.add("901051");
        mandateStatusCodeList.add("901052");
        mandateStatusCodeList.add("901053");
        mandateStatusCodeList.add("901054");
        mandateStatusCodeList.add("901055");
        mandateStatusCodeList.add("901056");
        mandateStatusCodeList.add("901057");
        mandateStatusCodeList.add("901058");
        mandateStatusCodeList.add("901059");
        mandateStatusCodeList.add("901060");
        mandateStatusCodeList.add("901061");
        mandateStatusCodeList.add("901062");
        mandateStatusCodeList.add("901063");
        mandateStatusCodeList.add("901064");
        mandateStatusCodeList.add("901065");
        mandateStatusCodeList.add("901066");
        mandateStatusCodeList.add("901067");
        mandateStatusCodeList.add("901068");
        mandateStatusCodeList.add("901069");
        mandateStatusCodeList.add("901070");
        mandateStatusCodeList.add("901072");
        mandateStatusCodeList.add("901073");
        mandateStatusCodeList.add("901075");
        mandateStatusCodeList.add("901076");
        mandateStatusCodeList.add("901077");
        mandateStatusCodeList.add("901078");
        mandateStatusCodeList.add("901079");
        mandateStatusCodeList.add("901080");
        mandateStatusCodeList.add("901081");
        mandateStatusCodeList.add("901082");
        mandateStatusCodeList.add("901083");
        mandateStatusCodeList.add("901084");
        mandateStatusCodeList.add("901085");
        mandateStatusCodeList.add("901086");
        mandateStatusCodeList.add("901087");
        mandateStatusCodeList.add("901088");
        mandateStatusCodeList.add("901089");
        mandateStatusCodeList.add("901090");
        mandateStatusCodeList.add("901091");
        mandateStatusCodeList.add("901092");
        mandateStatusCodeList.add("901093");
        mandateStatusCodeList.add("901094");
        mandateStatusCodeList.add("901100");
        mandateStatusCodeList.add("901101");
        mandateStatusCodeList.add("901102");
        mandateStatusCodeList.add("901103");
        mandateStatusCodeList.add("901104");
        mandateStatusCodeList.add("901105");
        mandateStatusCodeList.add("901106");
        mandateStatusCodeList.add("901107");
        mandateStatusCodeList.add("901108");
        mandateStatusCodeList.add("901109");
        mandateStatusCodeList.add("901110");
        mandateStatusCodeList.add("901111");
        mandateStatusCodeList.add("901112");
        mandateStatusCodeList.add("901113");
        mandateStatusCodeList.add("901114");
        mandateStatusCodeList.add("901115");
        mandateStatusCodeList.add("901116");
        mandateStatusCodeList.add("901117");
        mandateStatusCodeList.add("901118");
        mandateStatusCodeList.add("901119");
        mandateStatusCodeList.add("901120");
        mandateStatusCodeList.add("901121");
        mandateStatusCodeList.add("901122");
        mandateStatusCodeList.add("901123");
        mandateStatusCodeList.add("901124");
        mandateStatusCodeList.add("901125");
        mandateStatusCodeList.add("901126");
        mandateStatusCodeList.add("901127");
        mandateStatusCodeList.add("901128");
        mandateStatusCodeList.add("901129");
        mandateStatusCodeList.add("901130");
        mandateStatusCodeList.add("901131");
        mandateStatusCodeList.add("901132");
        mandateStatusCodeList.add("901133");
        mandateStatusCodeList.add("901135");
        mandateStatusCodeList.add("901134");
        mandateStatusCodeList.add("901136");
        mandateStatusCodeList.add("901137");
        mandateStatusCodeList.add("901138");
        mandateStatusCodeList.add("901139");
        mandateStatusCodeList.add("901140");
        mandateStatusCodeList.add("901141");
        mandateStatusCodeList.add("901142");
        mandateStatusCodeList.add("901143");
        mandateStatusCodeList.add("901144");
        mandateStatusCodeList.add("901145");
        mandateStatusCodeList.add("901146");
        mandateStatusCodeList.add("901147");
        mandateStatusCodeList.add("901148");
        mandateStatusCodeList.add("901149");
        mandateStatusCodeList.add("901150");
        mandateStatusCodeList.add("901152");
        mandateStatusCodeList.add("901153");
        mandateStatusCodeList.add("901154");
        mandateStatusCodeList.add("901155");
        mandateStatusCodeList.add("901156");
        mandateStatusCodeList.add("901158");
        mandateStatusCodeList.add("901159");
        mandateStatusCodeList.add("901160");
        mandateStatusCodeList.add("901161");
        mandateStatusCodeList.add("901162");
        mandateStatusCodeList.add("901163");
        mandateStatusCodeList.add("901164");
        mandateStatusCodeList.add("901165");
        mandateStatusCodeList.add("901166");
        mandateStatusCodeList.add("901167");
        mandateStatusCodeList.add("901168");
        mandateStatusCodeList.add("901169");
        mandateStatusCodeList.add("901170");
        mandateStatusCodeList.add("901171");
        mandateStatusCodeList.add("901172");
        mandateStatusCodeList.add("901173");
        mandateStatusCodeList.add("901174");
        mandateStatusCodeList.add("901175");
        mandateStatusCodeList.add("901176");
        mandateStatusCodeList.add("901177");
        mandateStatusCodeList.add("901178");
        mandateStatusCodeList.add("901179");
        mandateStatusCodeList.add("901184");
        mandateStatusCodeList.add("901185");
        mandateStatusCodeList.add("901186");
        mandateStatusCodeList.add("901187");
        mandateStatusCodeList.add("901188");
        mandateStatusCodeList.add("901189");
        mandateStatusCodeList.add("901190");
        mandateStatusCodeList.add("901191");
        mandateStatusCodeList.add("901192");
        mandateStatusCodeList.add("901193");
        mandateStatusCodeList.add("901195");
        mandateStatusCodeList.add("901196");
        mandateStatusCodeList.add("901197");
        mandateStatusCodeList.add("901198");
        mandateStatusCodeList.add("901199");
        mandateStatusCodeList.add("902001");
        mandateStatusCodeList.add("902003");
        mandateStatusCodeList.add("902004");
        mandateStatusCodeList.add("902005");
        mandateStatusCodeList.add("902006");
        mandateStatusCodeList.add("902007");
        mandateStatusCodeList.add("902008");
        mandateStatusCodeList.add("902009");
        mandateStatusCodeList.add("902012");
        mandateStatusCodeList.add("902013");
        mandateStatusCodeList.add("902015");
        mandateStatusCodeList.add("902016");
        mandateStatusCodeList.add("902017");
        mandateStatusCodeList.add("902018");
        mandateStatusCodeList.add("902019");
        mandateStatusCodeList.add("902020");
        mandateStatusCodeList.add("902021");
        mandateStatusCodeList.add("902022");
        mandateStatusCodeList.add("902023");
        mandateStatusCodeList.add("902024");
        mandateStatusCodeList.add("902025");
        mandateStatusCodeList.add("902026");
        mandateStatusCodeList.add("902027");
        mandateStatusCodeList.add("902028");
        mandateStatusCodeList.add("902029");
        mandateStatusCodeList.add("902100");
        mandateStatusCodeList.add("902101");
        mandateStatusCodeList.add("902102");
        mandateStatusCodeList.add("902103");
        mandateStatusCodeList.add("902104");
        mandateStatusCodeList.add("902105");
        mandateStatusCodeList.add("902106");
        mandateStatusCodeList.add("902107");
        mandateStatusCodeList.add("902108");
        mandateStatusCodeList.add("902109");
        mandateStatusCodeList.add("902110");
        mandateStatusCodeList.add("902111");
        mandateStatusCodeList.add("902112");
        mandateStatusCodeList.add("902113");
        mandateStatusCodeList.add("902114");
        mandateStatusCodeList.add("902115");
        mandateStatusCodeList.add("902116");
        mandateStatusCodeList.add("902117");
        mandateStatusCodeList.add("902118");
        mandateStatusCodeList.add("902119");
        mandateStatusCodeList.add("902120");
        mandateStatusCodeList.add("902121");
        mandateStatusCodeList.add("902122");
        mandateStatusCodeList.add("902123");
        mandateStatusCodeList.add("902124");
        mandateStatusCodeList.add("902125");
        mandateStatusCodeList.add("902126");
        mandateStatusCodeList.add("902127");
        mandateStatusCodeList.add("902134");
        mandateStatusCodeList.add("902135");
        mandateStatusCodeList.add("902136");
        mandateStatusCodeList.add("902137");
        mandateStatusCodeList.add("902138");
        mandateStatusCodeList.add("902139");
        mandateStatusCodeList.add("902140");
        mandateStatusCodeList.add("902141");
        mandateStatusCodeList.add("902142");
        mandateStatusCodeList.add("902143");
        mandateStatusCodeList.add("902144");
        mandateStatusCodeList.add("902145");
        mandateStatusCodeList.add("902146");
        mandateStatusCodeList.add("902147");
        mandateStatusCodeList.add("902148");
        mandateStatusCodeList.add("902151");
        mandateStatusCodeList.add("902152");
        mandateStatusCodeList.add("902153");
        mandateStatusCodeList.add("902200");
        mandateStatusCodeList.add("902201");
        mandateStatusCodeList.add("902202");
        mandateStatusCodeList.add("902203");
        mandateStatusCodeList.add("902204");
        mandateStatusCodeList.add("902205");
        mandateStatusCodeList.add("902206");
        mandateStatusCodeList.add("902207");
        mandateStatusCodeList.add("902208");
        mandateStatusCodeList.add("902232");
        mandateStatusCodeList.add("902233");
        mandateStatusCodeList.add("902234");
        mandateStatusCodeList.add("902235");
        mandateStatusCodeList.add("902236");
        mandateStatusCodeList.add("902237");
        mandateStatusCodeList.add("902317");
        mandateStatusCodeList.add("902318");
        mandateStatusCodeList.add("902319");
        mandateStatusCodeList.add("902335");
        mandateStatusCodeList.add("902400");
        mandateStatusCodeList.add("902401");
        mandateStatusCodeList.add("910001");
        mandateStatusCodeList.add("910002");
        mandateStatusCodeList.add("910003");
        mandateStatusCodeList.add("910004");
        mandateStatusCodeList.add("910005");
        mandateStatusCodeList.add("910006");
        mandateStatusCodeList.add("910101");
        mandateStatusCodeList.add("910099");
        mandateStatusCodeList.add("999901");
        mandateStatusCodeList.add("999999");
        mandateStatusCodeList.add("902402");
        mandateStatusCodeList.add("902403");
        mandateStatusCodeList.add("902404");
        mandateStatusCodeList.add("902405");
        mandateStatusCodeList.add("902406");
    }

    /**
     * Entry table for mandate status: the placeholder, then ACTV, SUSP and CNCL with the texts
     * resolved at class load.
     */
    public static Map<String, String> getStatusMap() {
        if (statusMap == null) {
            statusMap = new LinkedHashMap<>();
            statusMap.put("", INI_SELECT);
            statusMap.put(ACTV, INI_ACTIVE);
            statusMap.put(SUSP, INI_SUSP);
            statusMap.put(CNCL, INI_CANCELLED);
        }
        return statusMap;
    }

    /**
     * Turns an instruction status code into display text. Each case only picks an
     * Internationalizer key, which is resolved at the end, so "REJ" and "RJCT" both show the
     * rejected text and the BVA codes map to their own keys. A null or unknown code returns ""
     * without consulting Internationalizer.
     */
    public static String getStatusForSelectedMandateInstruction(String status) {

        if (status != null) {
            String resultKey = null;
            // The case labels mix literals and constants: AWATING_CUSTOMER_REPAIR_STATUS,
            // DRAFT_STATUS and PROCESSING_STATUS stand for "ACR", "SAV" and "PR".
            switch (status) {
                case "ACI":
                    resultKey = INI_AWAITINGCUSTOMERAUDIT;
                    break;
                case "ACA":
                    resultKey = "INIawaitingCustomerAuthorise";
                    break;
                case AWATING_CUSTOMER_REPAIR_STATUS:
                    resultKey = INI_AWAITING_CUSTOMER_REPAIR;
                    break;
                case "PEN":
                    resultKey = INI_PENDINGFEEDBACK;
                    break;
                case DRAFT_STATUS:
                    resultKey = INI_DRAFT;
                    break;
                case PROCESSING_STATUS:
                    resultKey = INI_PROCESSING;
                    break;
                case "NRSP":
                    resultKey = INI_NO_RESPONSE;
                    break;
                case "ACTC":
                    resultKey = INI_SENTTODEBTOR;
                    break;

                case "REJ":
                    resultKey = INI_REJECTED;
                    break;
                case "ACC":
                    resultKey = INI_ACCEPTED_PAIN12;
                    break;

                case "RJCT":
                    resultKey = INI_REJECTED;
                    break;    
                // Grouped labels fall through to one assignment, so "EXP" and "BVAEXP" both give
                // the expired text; the BVA pairs below work the same way.
                case "EXP":
                case "BVAEXP":
                    resultKey = INI_EXPIRED;
                    break;      
                case "BVAPEN":
                    resultKey = BVA_RFI_INI_PENDING;
                    break;  
                case "BVAACC":
                case "BVAACTC":
                    resultKey = BVA_RFI_INI_ACCEPTED;
                    break;      
                case "BVAREJ":
                case "BVARJCT":
                    resultKey = BVA_RFI_INI_REJECTED;
                    break;     
                  case "BVANRSP":
                    resultKey = BVA_RFI_INI_NORESPONSE;
                    break;    

                default:
                    resultKey = "";
                    break;
            }

            // The default sets "", and this check uses it as the marker for an unmatched code.
            if (!"".equals(resultKey)) {
                return Internationalizer.getInstance().retrieveValue(resultKey);
            }
        }
        return "";
    }

    /**
     * Fixed English texts rather than translated ones, held in a HashMap, so the table has no
     * defined display order.
     */
    public static Map<String, String> getDebitSequenceMap() {
        if (debitSequenceMap == null) {
            debitSequenceMap = new HashMap<>();
            debitSequenceMap.put("FRST", "First");
            debitSequenceMap.put("OOFF", "Once-Off");
            debitSequenceMap.put("RCUR", "Recurring");
            debitSequenceMap.put("RPRE", "Represented");
            debitSequenceMap.put("FNAL", "Final");
        }
        return debitSequenceMap;
    }

    /**
     * Cancellation variant: the placeholder, then same day and batch; real time is absent.
     */
    public static Map<String, String> getAuthenticationTypeMapForCancellation() {
        if (authenticationTypeMapForCancellation == null) {
            authenticationTypeMapForCancellation = new LinkedHashMap<>();
            authenticationTypeMapForCancellation.put("", INI_SELECT);
            authenticationTypeMapForCancellation.put(SAME_DAY, INI_SAMEDAY);
            authenticationTypeMapForCancellation.put(BATCH, INI_BATCH);
        }
        return authenticationTypeMapForCancellation;
    }
    
    
    /**
     * Export variant of getStatusForSelectedMandateInstruction. It covers the instruction codes
     * from "ACI" to "RJCT", without the expiry and BVA cases, plus every batch code of
     * getMandateBatchStatusMap and "PPF". A null or unknown code returns "".
     */
    public static String  getStatusForMandateBatchExport(String status) {

        if (status != null) {
            String resultKey = null;
                switch(status){
                case "ACI": 
                    resultKey = INI_AWAITINGCUSTOMERAUDIT;
                    break;
                    case "ACA":
                     resultKey = "INIawaitingCustomerAuthorise";
                    break;
                    case AWATING_CUSTOMER_REPAIR_STATUS:
                     resultKey = INI_AWAITING_CUSTOMER_REPAIR;
                    break;
                    case "PEN":
                     resultKey = INI_PENDINGFEEDBACK;
                    break;
                    case DRAFT_STATUS:
                     resultKey = INI_DRAFT;
                    break;
                    case PROCESSING_STATUS:
                     resultKey = INI_PROCESSING;
                    break;
                    case "NRSP":
                     resultKey = "INInoResponse";
                    break;
                    case "ACTC":
                     resultKey = "INIsentToDebtor";
                    break;
                    case "REJ":
                     resultKey = "INIrejected";
                    break;
                    case "ACC":
                     resultKey = "INIaccepted";
                    break;
                    
                    case "RJCT":
                     resultKey = "INIrejected";
                    break;    
                    
                    case "AI":
                    resultKey = "INIawaitingAudit";
                    break;
                    case "AA":
                     resultKey = "INIawaitingAuthorisation";
                    break;
                    case "ARI":
                     resultKey = "INIawaitingRepair";
                    break;
                    case "PAP":
                     resultKey = INI_PARTIALLY_PROCESSED;
                    break;
                    case "FUP":
                     resultKey = INI_FULLY_PROCESSED;
                    break;
                    case "FAIL":
                     resultKey = INI_PARTIALLY_FAILED;
                    break;
                    case "FMA":
                     resultKey = "INIforMyAuthorisation";
                    break;
                    case "PF":
                     resultKey = INI_PROCESSING_FAILED;
                    break;
                    
                    // "PPF" is handled here and in prepareMandateBatchStatus but has no entry in
                    // getMandateBatchStatusMap, so it can be translated but not chosen as a
                    // filter.
                    case "PPF":
                     resultKey = "INIpartiallyProcessedFailed";
                    break;
                    
                    default:
                     resultKey = "";
                    break;
                }



            if (!"".equals(resultKey)) {
                return Internationalizer.getInstance().retrieveValue(resultKey);
            }
        }
        return "";
    }
    
    /**
     * Maps an authorisation code to its origination text. Any code other than 0997, 0998 or 0999,
     * including 0226, falls to the DebiCheck text. A null code throws NullPointerException, as any
     * switch on a null String does.
     */
    public static String getOriginationTypeDescription(String debtorAuthCode)
    {
        switch (debtorAuthCode)
        {
        case "0998":
            return INI_AEDO_MIGRATED;
        case "0999":
            return INI_NAEDO_MIGRATED;
        case "0997":
            return INI_REGISTER_MANDATE;
        default:
            return INI_DEBICHECK;
        }
    }

    /**
     * Two-entry table of instruction statuses, with neither a placeholder nor an ALL entry. The
     * extended table below adds ALL, PEN, ACC and ACTC around the same two.
     */
    public static Map<String, String> getMandateInstructionStatusMap() {
        if (mandateInstructionStatusMap == null) {
            mandateInstructionStatusMap = new LinkedHashMap<>();
            mandateInstructionStatusMap.put("NRSP", Internationalizer.getInstance().retrieveValue(INI_NO_RESPONSE));
            mandateInstructionStatusMap.put("RJCT", Internationalizer.getInstance().retrieveValue(INI_REJECTED));
        }
        return mandateInstructionStatusMap;
    }

    /**
     * Filter version: "ALL" first, then pending, accepted, sent-to-debtor, no-response and
     * rejected, with texts from the same keys the single-code status method uses.
     */
    public static Map<String, String> getExtendedMandateInstructionStatusMap() {
        if (extendedMandateInstructionStatusMap == null) {
            extendedMandateInstructionStatusMap = new LinkedHashMap<>();
             extendedMandateInstructionStatusMap.put("ALL", INI_ALL);
            extendedMandateInstructionStatusMap.put("PEN", Internationalizer.getInstance().retrieveValue(INI_PENDINGFEEDBACK));
            extendedMandateInstructionStatusMap.put("ACC", Internationalizer.getInstance().retrieveValue(INI_ACCEPTED_PAIN12));
            extendedMandateInstructionStatusMap.put("ACTC", Internationalizer.getInstance().retrieveValue(INI_SENTTODEBTOR));
            extendedMandateInstructionStatusMap.put("NRSP", Internationalizer.getInstance().retrieveValue(INI_NO_RESPONSE));
                        extendedMandateInstructionStatusMap.put("RJCT", Internationalizer.getInstance().retrieveValue(INI_REJECTED));
        }   
        return extendedMandateInstructionStatusMap;
    }

    /**
     * Readable form of an authentication code: three codes map to fixed English words, while
     * SAME_DAY and any other value come back unchanged. A null argument throws
     * NullPointerException from the switch.
     */
    public static String getAuthenticationTypeValue(String authenticationType) {
        switch (authenticationType) {
            case REAL_TIME:
                return "Real time";
            case BATCH:
                return "Batch";
            case PRE_AUTH:
                return "Pre-Auth";
            default:
                return authenticationType;
        }

    }

    /**
     * Replaces CACC, SVGS and TRAN with upper-case words; anything else is returned unchanged, and
     * null throws NullPointerException.
     */
    public static String getAccountTypeValue(String debtorAccountType) {
        switch (debtorAccountType) {
            case CURRENT:
                return "CURRENT";
            case SAVINGS:
                return "SAVINGS";
            case TRANSMISSION:
                return "TRANSMISSION";
            default:
                return debtorAccountType;
        }

    }

    /**
     * Derives a transaction-type label from an authentication type and a debtor-authentication
     * code, both compared ignoring case; the branches are tried in order and the first match wins.
     * For example, ("real time", "0229") gives "TT1a", ("REAL TIME", "0226") gives "TT1b",
     * ("BATCH", "0997") gives "TT2" and ("PREAUTH", "0228") gives "TT3". SAME_DAY, input that
     * StringUtils.isNotBlank rejects, or an unlisted pairing yields null.
     */
    public static String getAuthenticationTypeMap(String authenticationType, String debtorAuthenticationRequired) {
        if (StringUtils.isNotBlank(authenticationType) && StringUtils.isNotBlank(debtorAuthenticationRequired)) {
            // Real time accepts two groups of codes: ON_MANDATE_VALUE and ON_FILE_VALUE give TT1a,
            // while AUTH_SAME_BATCH and NO_AUTH_AMEND give TT1b.
            if (REAL_TIME.equalsIgnoreCase(authenticationType) && (ON_MANDATE_VALUE.equalsIgnoreCase(debtorAuthenticationRequired) || ON_FILE_VALUE.equalsIgnoreCase(debtorAuthenticationRequired))) {
                return "TT1a";

            } else if (REAL_TIME.equalsIgnoreCase(authenticationType) && (AUTH_SAME_BATCH.equalsIgnoreCase(debtorAuthenticationRequired) || NO_AUTH_AMEND.equalsIgnoreCase(debtorAuthenticationRequired))) {
                return "TT1b";
            } else if (BATCH.equalsIgnoreCase(authenticationType) && (AUTH_SAME_BATCH.equalsIgnoreCase(debtorAuthenticationRequired) || NO_AUTH_AMEND.equalsIgnoreCase(debtorAuthenticationRequired)
                    || AEDO_AUTHCODE.equalsIgnoreCase(debtorAuthenticationRequired) || NAEDO_AUTHCODE.equalsIgnoreCase(debtorAuthenticationRequired)
                    || RMS_AUTHCODE.equalsIgnoreCase(debtorAuthenticationRequired))) {
                // Batch is the only type that also accepts the AEDO, NAEDO and RMS codes.
                return "TT2";
            } else if (PRE_AUTH.equalsIgnoreCase(authenticationType) && AUTH_PRE_AUTH.equalsIgnoreCase(debtorAuthenticationRequired)) {
                return "TT3";
            }
        }
        return null;
    }

    /**
     * Returns the Internationalizer key, not the text, for a batch or instruction status, so
     * callers resolve it themselves. Unlike getStatusForMandateBatchExport, it has no cases for
     * AI, AA, ARI, FMA or the instruction reply codes, so those return "". A null status throws
     * NullPointerException from the switch.
     */
    public static String prepareMandateBatchStatus(String status)
    {
        switch(status){
        case "ACI": 
            return "INIawaitingCustomerAudit";
        case "ACA":
            return "INIawaitingCustomerAuthorisation";
        case AWATING_CUSTOMER_REPAIR_STATUS:
            return "INIawaitingCustomerRepair";
        case "PEN":
            return "INIpendingFeedback";
        case DRAFT_STATUS:
            return "INIdraft";
        case PROCESSING_STATUS:
            return "INIprocessing";
        case "FAIL":
            return INI_PARTIALLY_FAILED;
        case "FUP":
            return INI_FULLY_PROCESSED;
        case "PAP":
            return INI_PARTIALLY_PROCESSED;
        case "PF":
          return INI_PROCESSING_FAILED;
        case "PPF":
           return "INIpartiallyProcessedFailed";
        }
        // The switch has no default case, so every unmatched status reaches this empty-string
        // return.
        return "";
    }
}
