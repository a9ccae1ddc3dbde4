/*
 * Holds the cash, receipt, agent and cheque deposit statuses as shared constants, each pairing a
 * short code with display text. Every constant is built through createStatus during class
 * initialisation, which looks up its text through the Internationalizer singleton, so that lookup
 * must work before the class is first touched. The text is captured once, so a later change of
 * language does not update these constants.
 */
package za.co.sb.payments.common.client.cashdeposit.view;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.payments.common.client.cashdeposit.view.renderer.CDEntity;

/**
 * Cash Deposit statuses
 * 
 */
public class CashDepositStatuses
{
	/**
	 * The private constructor stops instantiation, so the class is used only through its static
	 * constants.
	 */
	private CashDepositStatuses()
	{

	};

	// Audit Statuses
	public static final CDEntity ALL_STATUSES = createStatus("ALL", "PAY_INIcashDepositStatusALL");
	/**
	 * Each display key is the prefix PAY_INIcashDepositStatus followed by the status code; for
	 * example, code ACI gives key PAY_INIcashDepositStatusACI, so a new status needs a matching
	 * resource entry.
	 */
	public static final CDEntity AWAITING_AUDIT = createStatus("ACI", "PAY_INIcashDepositStatusACI");
	public static final CDEntity AWAITING_AUTHORISATION = createStatus("ACA", "PAY_INIcashDepositStatusACA");
	public static final CDEntity AWAITING_REPAIR = createStatus("ACR", "PAY_INIcashDepositStatusACR");
	public static final CDEntity AWAITING_FEEDBACK = createStatus("AFD", "PAY_INIcashDepositStatusAFD");

	/**
	 * Static fields initialise in the order written, with one Internationalizer lookup each, so
	 * every constant is set once any one of them has been read.
	 */
	public static final CDEntity FOR_MY_AUTHORISATION = createStatus("FMA", "PAY_INIcashDepositStatusFMA");
	public static final CDEntity ACTIVE = createStatus("ACT", "PAY_INIcashDepositStatusACT");
	public static final CDEntity PROCESSING = createStatus("PRO", "PAY_INIcashDepositStatusPRO");
	public static final CDEntity DELETED = createStatus("DEL", "PAY_INIcashDepositStatusDEL");
	public static final CDEntity RELEASED_PENDING_RECEIPT = createStatus("RPR", "PAY_INIcashDepositStatusRPR");

	public static final CDEntity FINAL_AUDIT_DOWNLOADED = createStatus("FAD", "PAY_INIcashDepositStatusFAD");
	public static final CDEntity REVERSED = createStatus("BSR", "PAY_INIcashDepositStatusBSR");
	public static final CDEntity SUCCESSFUL = createStatus("BSS", "PAY_INIcashDepositStatusBSS");

	// Receipt Statuses
	public static final CDEntity SUBMITTED_FOR_PROCESSING = createStatus("SFP", "PAY_INIcashDepositStatusSFP");

	/**
	 * These three codes and SUBMITTED_FOR_PROCESSING above form the receipt group; the grouping
	 * exists only in the comments, since every constant has the same type.
	 */
	public static final CDEntity PROCESSING_FAILED = createStatus("CPF", "PAY_INIcashDepositStatusCPF");
	public static final CDEntity PENDING_RECEIPT = createStatus("CPR", "PAY_INIcashDepositStatusCPR");
	public static final CDEntity REQUEST_PROCESSED = createStatus("CRP", "PAY_INIcashDepositStatusCRP");

	// Agent Depost Statuses
	public static final CDEntity BALANCED = createStatus("CBB", "PAY_INIcashDepositStatusCBB");
	/**
	 * The agent deposit group is these four codes and BALANCED above.
	 */
	public static final CDEntity NOT_BALANCED = createStatus("CNB", "PAY_INIcashDepositStatusCNB");
	public static final CDEntity NOT_RECEIVED = createStatus("CNR", "PAY_INIcashDepositStatusCNR");
	public static final CDEntity BAG_RECORD_DELETED = createStatus("CDE", "PAY_INIcashDepositStatusCDE");
	public static final CDEntity BAG_RECORD_COUNTED = createStatus("CBC", "PAY_INIcashDepositStatusCBC");

	// Cheque Deposit Statuses
	public static final CDEntity FAILED_REQUEST = createStatus("ERQ", "PAY_INIcashDepositStatusERQ");
	/**
	 * No two constants in this class share a code, so a code identifies exactly one status; keep
	 * it that way when adding entries.
	 */
	public static final CDEntity PARTIALLY_PROCESSED = createStatus("PAP", "PAY_INIcashDepositStatusPAP");
	public static final CDEntity PROCESSING_RECEIPT = createStatus("PRP", "PAY_INIcashDepositStatusPRP");
	public static final CDEntity FULLY_PROCESSED = createStatus("FPR", "PAY_INIcashDepositStatusFPR");
	public static final CDEntity FAILED_COIN_COUNT = createStatus("ECN", "PAY_INIcashDepositStatusECN");
	public static final CDEntity FAILED_NOTE_COUNT = createStatus("ENT", "PAY_INIcashDepositStatusENT");
	public static final CDEntity FAILED_BAG_SEQ_NO = createStatus("BSQ", "PAY_INIcashDepositStatusBSQ");
	public static final CDEntity FAILED_BAG = createStatus("RBG", "PAY_INIcashDepositStatusRBG");
	public static final CDEntity FAILED_COUNTRY_CODE = createStatus("CTR", "PAY_INIcashDepositStatusCTR");
	public static final CDEntity FAILED_MESS_TYPE = createStatus("MES", "PAY_INIcashDepositStatusMES");
	public static final CDEntity FAILED_SOURCE_SYSTEM = createStatus("SRC", "PAY_INIcashDepositStatusSRC");
	public static final CDEntity FAILED_INTERCHANGE_ID = createStatus("INT", "PAY_INIcashDepositStatusINT");
	public static final CDEntity FAILED_INSTRUCTION_ID = createStatus("INS", "PAY_INIcashDepositStatusINS");
	public static final CDEntity FAILED_FUND_REVERSAL = createStatus("FND", "PAY_INIcashDepositStatusFND");
	public static final CDEntity FAILED_VALUE_PROCESSING = createStatus("VAL", "PAY_INIcashDepositStatusVAL");
	public static final CDEntity FAILED_TOTAL_CASH_AMOUNT = createStatus("TCS", "PAY_INIcashDepositStatusTCS");
	public static final CDEntity FAILED_BATCH_STATUS = createStatus("BTC", "PAY_INIcashDepositStatusBTC");
	public static final CDEntity FAILED_BAG_COUNT = createStatus("TBA", "PAY_INIcashDepositStatusTBA");
	public static final CDEntity FAILED_DATE = createStatus("DAT", "PAY_INIcashDepositStatusDAT");
	public static final CDEntity FAILED_MANDATORY_FIELDS = createStatus("RMA", "PAY_INIcashDepositStatusRMA");

	/**
	 * Code ACN differs from the audit codes ACI, ACA and ACR by one letter, so take care when
	 * matching codes by hand.
	 */
	public static final CDEntity FAILED_ACC_NO = createStatus("ACN", "PAY_INIcashDepositStatusACN");

	/**
	 * @param code
	 * @param displayKey
	 * @return new entity
	 */
	private static CDEntity createStatus(String code, String displayKey)
	{
		// displayKey is a resource key, not text; the entity stores the
		// translated string.
		return new CDEntity(code, Internationalizer.getInstance().retrieveValue(displayKey));
	}

}
