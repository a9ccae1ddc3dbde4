/*
 * Static helpers that turn raw report field values, all passed in as Object, into display values.
 * These include "true"/"false" strings that decide whether something shows, BOP code text looked
 * up through Internationalizer, status descriptions from RetrieveStatusUtility, and
 * foreign-exchange details. The FX helpers all hinge on fxTransaction: its "C" result selects the
 * credit-side argument and any other result the debit-side one. typeCode, dateQuoted,
 * quotationDate, quotation and exchangeRate follow that rule, and fxTypeVar and
 * exchangeRateQuotation combine them. No state is kept between calls.
 */
package za.co.sb.payments.client;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.payments.common.to.instruction.TransactionCRUDTO;
import za.co.sb.payments.common.utils.payments.status.RetrieveStatusUtility;

/***
 * Class containing helper methods for the Registered reports.
 * 
 * All methods are static.
 * 
 */
public class PaymentsReportFunctions {

    /**
     * Returns "true" as soon as one transaction has a CDI number that is not blank after trimming.
     * A null argument, an empty list or all-blank numbers give "false". The argument must be an
     * ArrayList of TransactionCRUDTO, since both casts are unchecked.
     */
    public static String displayCDIcolumn(Object transactions) {
        if (transactions == null) {
            return "false";
        }
        ArrayList transList = (ArrayList) transactions;
        Iterator iter = transList.iterator();
        while (iter.hasNext()) {
            final TransactionCRUDTO transactionCRUDTO = (TransactionCRUDTO) iter.next();
            if (!transactionCRUDTO.getCdiNumber().trim().isEmpty()) {
                return "true";
            }
        }
        return "false";
    }

    /**
     * "true" only when the value's string form is non-empty after trimming; null and "  " both
     * give "false".
     */
    public static String displayPmtInstrDetailBankInfo(Object bankCode) {
        if (bankCode != null) {
            final String code = bankCode.toString().trim();
            if (code.isEmpty()) {
                return "false";
            } else {
                return "true";
            }
        }
        return "false";
    }

    /**
     * "false" when each argument is null or blank, a null counting as blank.
     */
    public static String displayPmtInstrDetailInstrInfo(Object instructionCode, Object instructionText, Object regulatoryReporting) {
        // Nulls are tested before toString is called on any argument, and both branches reach the
        // same answer. For example, (null, " ", "X") gives "true" because the third value is not
        // blank.
        if (instructionCode == null || instructionText == null || regulatoryReporting == null) {
            if ((instructionCode == null || instructionCode.toString().trim().isEmpty())
                    && (instructionText == null || instructionText.toString().trim().isEmpty())
                    && (regulatoryReporting == null || regulatoryReporting.toString().trim().isEmpty())) {
                return "false";
            } else {
                return "true";
            }
        } else {
            final String instrCode = instructionCode.toString().trim();
            final String instrText = instructionText.toString().trim();
            final String regRpting = regulatoryReporting.toString().trim();
            if (instrCode.isEmpty() && instrText.isEmpty() && regRpting.isEmpty()) {
                return "false";
            } else {
                return "true";
            }
        }
    }

    /**
     * Builds one line per comma-separated BOP code. Each code is described by a lookup in the
     * "BopCodes" bundle, keyed by characters 4 and 5 of bic, an underscore and the code. bopReason
     * is added as a last line when it is non-empty, and lines are joined by "\n" with no leading
     * or trailing newline.
     */
    public static String getBopValues(Object bopCodeList, Object bic, Object bopReason) {

        String codes = "";
        String result = "";

        if (bopCodeList != null && bic != null) {
            codes = bopCodeList.toString();
            String bicValue = (String) bic;

            if (!codes.isEmpty()) {
                // Parts are not trimmed, so "101, 102" looks up " 102" with its leading space.
                String[] codeList = codes.split(",");
                String bopCode, bopCodeDesc;

                for (int i = 0; i < codeList.length; i++) {
                    bopCode = codeList[i];

                    // bic must be a String of at least six characters for substring to succeed.
                    bopCodeDesc = Internationalizer.getInstance().retreiveIssueValue("BopCodes", bicValue.substring(4, 6) + "_" + bopCode, null);

                    // A code starting with "X*" is shown by its description alone. Any other code
                    // is shown as the code, " - " and its description.
                    if (bopCode.startsWith("X*")) {
                        bopCode = bopCodeDesc;
                    } else {
                        bopCode = bopCode + " - " + bopCodeDesc;
                    }
                    if (!result.isEmpty()) {
                        result += "\n";
                    }
                    result += bopCode;
                }
            }
        }

        // With codes "101,X*2" and reason "R", the result has three lines: "101 - " plus its
        // description, the description of "X*2", then "R". With no codes the reason alone is
        // returned, and a null or empty reason leaves the code lines as they are.
        if (bopReason != null) {
            if (bopReason.toString().isEmpty()) {
                return result;
            } else {
                if (result.isEmpty()) {
                    return bopReason.toString();
                } else {
                    return result + "\n" + bopReason.toString();
                }
            }
        } else {
            return result;
        }

    }
    
    /**
     * "true" when bic is non-null and any comma-separated code starts with "X*", the prefix
     * getBopValues shows by description only.
     */
    public static String displayPaymentReason(Object bopCodeList, Object bic, Object bopReason) {
        String codes = "";

        if (bopCodeList != null && bic != null) {
            codes = bopCodeList.toString();

            if (!codes.isEmpty()) {
                String[] codeList = codes.split(",");
                String bopCode;

                for (int i = 0; i < codeList.length; i++) {
                    bopCode = codeList[i];

                    if (bopCode.startsWith("X*")) {
                        return "true";
                    }
                }
            }
        }

        return "false";
    }
    
    
    /**
     * "C" when both currencies are present and differ ignoring case; "D" when they match, as "usd"
     * and "USD" do. A missing currency gives "", which the callers below treat like "D" and so
     * take the debit-side value.
     */
    public static String fxTransaction(Object debitCurrency, Object creditCurrency) {
        if (debitCurrency == null || creditCurrency == null) {
            return "";
        } else {
            if (!debitCurrency.toString().equalsIgnoreCase(creditCurrency.toString())) {
                return "C";
            } else {
                return "D";
            }
        }
    }

    public static String typeCode(Object debitCurrency, Object creditCurrency, Object creditFxType, Object debitFxType) {
        if (fxTransaction(debitCurrency, creditCurrency).equals("C")) {
            return creditFxType != null ? creditFxType.toString() : null;
        } else {
            return debitFxType != null ? debitFxType.toString() : null;
        }
    }

    /**
     * Looks up the key "PAY_INI" followed by the chosen FX type code, so type "S" gives key
     * "PAY_INIS". A null type code gives "" without any lookup.
     */
    public static String fxTypeVar(Object debitCurrency, Object creditCurrency, Object creditFxType, Object debitFxType) {
        if (typeCode(debitCurrency, creditCurrency, creditFxType, debitFxType) != null) {
            return Internationalizer.getInstance().retrieveValue("PAY_INI" + typeCode(debitCurrency, creditCurrency, creditFxType, debitFxType));
        } else {
            return "";
        }
    }

    /**
     * Uses the fixed mapping id "transactionstatus". A null status code and a lookup that finds
     * nothing both give "", so callers never receive null.
     */
    public static String transStatusDescr(Object statusCode) {
        if (statusCode != null) {
            final String descr = RetrieveStatusUtility.retrieveTransactionStatus("transactionstatus", statusCode.toString());
            if (descr != null) {
                return descr;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Same as transStatusDescr but with the mapping id supplied, and either argument null gives
     * "". The next two methods follow this pattern for instruction and instruction group statuses.
     */
    public static String retrieveTransactionStatus(Object mappingId, Object statusCode) {
        if (statusCode != null && mappingId != null) {
            final String descr = RetrieveStatusUtility.retrieveTransactionStatus(mappingId.toString(), statusCode.toString());
            if (descr != null) {
                return descr;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public static String retrieveInstructionStatus(Object mappingId, Object statusCode) {
        if (statusCode != null && mappingId != null) {
            final String descr = RetrieveStatusUtility.retrieveInstructionStatus(mappingId.toString(), statusCode.toString());
            if (descr != null) {
                return descr;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    public static String retrieveInstructionGroupStatus(Object mappingId, Object statusCode) {
        if (statusCode != null && mappingId != null) {
            final String descr = RetrieveStatusUtility.retrieveInstructionGroupStatus(mappingId.toString(), statusCode.toString());
            if (descr != null) {
                return descr;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    //Returns the quoted date as milliseconds. 
    public static Long dateQuoted(final Object debitCurrency, final Object creditCurrency,
            final Object creditDateQuoted, final Object debitDateQuoted) {

        if (fxTransaction(debitCurrency, creditCurrency).equals("C")) {
            // The chosen value must be a java.util.Date; its epoch milliseconds are returned, or
            // null when that side has no date.
            return creditDateQuoted != null ? ((Date) creditDateQuoted).getTime() : null;
        } else {
            return debitDateQuoted != null ? ((Date) debitDateQuoted).getTime() : null;
        }
    }
    
    //Returns the quotation date as milliseconds. 
    public static Long quotationDate(final Object debitCurrency, final Object creditCurrency,
            final Object creditDateQuoted, final Object debitDateQuoted) {

        if (fxTransaction(debitCurrency, creditCurrency).equals("C")) {
            // Here the chosen value must already be a Long, and wrapping it in a Date then calling
            // getTime returns the same number.
            return creditDateQuoted != null ? new Date((Long)creditDateQuoted).getTime() : null;  
        } else {
            return debitDateQuoted != null ? new Date((Long)debitDateQuoted).getTime() : null;
        }
    }

    public static Object quotation(Object debitCurrency, Object creditCurrency,
            Object creditQuotationMethod, Object debitQuotationMethod) {

        if (fxTransaction(debitCurrency, creditCurrency).equals("C")) {
            return creditQuotationMethod;
        } else {
            return debitQuotationMethod;
        }
    }

    /**
     * The rate must be a BigDecimal or null. It is returned as a String with a trailing space, and
     * null becomes "null ".
     */
    public static Object exchangeRate(Object debitCurrency, Object creditCurrency,
            Object creditRate, Object debitRate) {

        if (fxTransaction(debitCurrency, creditCurrency).equals("C")) {
            return (BigDecimal) creditRate + " ";
        } else {
            return (BigDecimal) debitRate + " ";
        }
    }

    /**
     * Without a quoted date the quotation method is appended: rate 1.5 with method "M" gives "1.5
     * M", with two spaces because exchangeRate already ends in one. With a date the result is "1.5
     * " and the method is omitted.
     */
    public static Object exchangeRateQuotation(Object debitCurrency, Object creditCurrency,
            Object creditDateQuoted, Object debitDateQuoted, Object creditQuotationMethod,
            Object debitQuotationMethod, Object creditRate, Object debitRate) {

        if (dateQuoted(debitCurrency, creditCurrency, creditDateQuoted, debitDateQuoted) == null) {
            return exchangeRate(debitCurrency, creditCurrency, creditRate, debitRate) + " "
                    + quotation(debitCurrency, creditCurrency, creditQuotationMethod, debitQuotationMethod);
        } else {
            return exchangeRate(debitCurrency, creditCurrency, creditRate, debitRate) + " ";
        }
    }

    /**
     * True only when the status equals one of the listed codes exactly. List.contains uses equals,
     * so matching is case-sensitive and a non-String status never matches.
     */
    public static boolean checkIfFinalStatusForDisclaimerBVA(Object statusCode) {
        final String status = "IF,EQ,TFB,TFBC,TFA,TFU,TFC,TFS,TFP,TFN,TFI,IS";
        final List<String> statusList = Arrays.asList(getStringList(status));
        if (statusCode != null && statusList.contains(statusCode)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same list plus "PR". For "PR" the result is true only when transactionFeedBack is
     * present and not "Y" in any case, so a null feedback gives false. Because contains is
     * case-sensitive, only an exact "PR" reaches the case-insensitive check.
     */
    public static boolean checkIfFinalStatusForDisclaimerCVA(Object statusCode, Object transactionFeedBack) {
        final String status = "IF,EQ,TFB,TFBC,TFA,TFU,TFC,TFS,TFP,TFN,TFI,IS,PR";
        final List<String> statusList = Arrays.asList(getStringList(status));
        if (statusCode != null && statusList.contains(statusCode)) {
            if (statusCode.toString().equalsIgnoreCase("PR")) {
                return transactionFeedBack != null ? !(transactionFeedBack.toString().equalsIgnoreCase("Y")) : false;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }

    /**
     * Splits on commas and trims each part, so "IF, EQ" gives "IF" and "EQ"; a null string gives
     * null.
     */
    private static String[] getStringList(String string) {
        if (string == null) {
            return null;
        }
        String[] strings = string.split(",");
        for (int i = 0; i < strings.length; i++) {
            strings[i] = strings[i].trim();
        }
        return strings;
    }
    
    public static String fetchFileUploadErrorDescription(String[] params, String domain, String msgNo) {
        // The fallback is returned directly only when params is empty and both domain and msgNo
        // are null. Any exception from the lookup also yields it. params itself must not be null,
        // as its length is read before the try.
        if (params.length <= 0 && domain == null && msgNo == null) {
            return "Unable to retrieve error message";
        }
        try {
            return Internationalizer.getInstance().retreiveIssueValue(domain, msgNo, params);
        } catch (Exception e) {
            return "Unable to retrieve error message";
        }
    }
    
    /**
     * A null value counts as 0: ("12", null) gives "12" and ("12", "30") gives "42". A non-numeric
     * string makes Long.valueOf throw NumberFormatException, and a sum beyond the long range wraps
     * around.
     */
    public static String addValues(final String value1, final String value2) {
        final Long longVal1 = (value1 != null) ? Long.valueOf(value1) : Long.valueOf(0);
        final Long longVal2 = (value2 != null) ? Long.valueOf(value2) : Long.valueOf(0);
        final Long answer = longVal1+longVal2;
        return answer.toString();
    }
}
