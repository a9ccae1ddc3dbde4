package za.co.sb.payments.client.debitlimits;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.internationalizer.Internationalizer;

public class CashDepositTypeUtils {

	/**
	 * Maps a stored applied-to code to the resource key of its display text. Only the per-batch
	 * code "P" is mapped.
	 */
	public static final Map<String,String> APPLIED_TO;
	public static final String PER_BATCH_INI = "INIperBatch";
	public static final String PER_BATCH_VALUE = "P";
	
	static{
		Map<String,String> newAppliedMap = new HashMap<>();
		newAppliedMap.put(PER_BATCH_VALUE, PER_BATCH_INI);
		APPLIED_TO = newAppliedMap;
	}
	
	/**
	 * Returns "" for a null or empty code without any resource lookup. A code in APPLIED_TO gives its
	 * text; any other code comes back as it is.
	 */
	public static String getCorrectValueForApplied(String limitAppliedTo) {
		if(StringUtils.isEmpty(limitAppliedTo)){
			return "";
		}
		String key = APPLIED_TO.get(limitAppliedTo);
		return key == null ? limitAppliedTo : Internationalizer.getInstance().retrieveValue(key);
	}
	
	/**
	 * @return The value configured for the product "Cash Deposit" in the application resources
	 */
	public static String getCashDepositProductValue() {
		return Internationalizer.getInstance().retrieveValue("gINICashDeposit");
	}

	/** 
	 * @return The value configured for the type "Cash deposit limit" in the application resources
	 */
	public static String getCashDepositTypeValue() {
		return Internationalizer.getInstance().retrieveValue("INICashdepositlimit");
	}
	
	public static String getPerBatchValue(){
		return Internationalizer.getInstance().retrieveValue("INIperBatch");
	}
}
