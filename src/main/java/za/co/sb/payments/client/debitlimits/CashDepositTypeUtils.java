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
	 * Returns "" for a null or empty code without any resource lookup. Any other code is looked up
	 * through APPLIED_TO.
	 */
	public static String getCorrectValueForApplied(String limitAppliedTo) {
		if(StringUtils.isEmpty(limitAppliedTo)){
			return "";
		}
		return Internationalizer.getInstance().retrieveValue(APPLIED_TO.get(limitAppliedTo));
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
