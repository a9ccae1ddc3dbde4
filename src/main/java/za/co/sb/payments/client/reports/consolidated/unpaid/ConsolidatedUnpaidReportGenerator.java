/*
 * Builds a delimited text export of consolidated unpaid transactions and returns it as bytes. The
 * three public entry points differ only in delimiter and in whether values are quoted: comma
 * output quotes and escapes values, while semicolon and tab output write them bare. generate
 * stores the delimiter, quoting flag and date format in fields that every print helper reads, then
 * writes a customer header, one account block with its transaction table per report, and a closing
 * total section. Every row ends with a trailing delimiter, and blank separator rows consist of a
 * single delimiter.
 */
package za.co.sb.payments.client.reports.consolidated.unpaid;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.timezone.DateConverter2;
import za.co.sb.core.client.utils.timezone.SBDateFormats;
import za.co.sb.core.client.utils.timezone.SBTimeZones;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTO;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTOList;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidTransactionTO;

public class ConsolidatedUnpaidReportGenerator {

    private String delimiter;
    private boolean wrap;
    /**
     * Date-only format in the zone DateConverter2 returns for SERVER, resolved again on each
     * generate call.
     */
    private SimpleDateFormat dateFormat;
    
    public byte[] generateComma(ConsolidatedUnpaidReportTOList unpaidReportList) {
        // Comma output wraps values in double quotes so that commas inside values do not split
        // columns.
        return generate(unpaidReportList, ",", true);
    }
    
    public byte[] generateSemicolon(ConsolidatedUnpaidReportTOList unpaidReportList) {
        return generate(unpaidReportList, ";", false);
    }
    
    public byte[] generateTab(ConsolidatedUnpaidReportTOList unpaidReportList) {
        return generate(unpaidReportList, "\t", false);
    }
    
    private SimpleDateFormat determineDateFormat() {
        SBDateFormats dateFormat = SBDateFormats.SHORT;
        SBDateFormats timeFormat = SBDateFormats.NONE;
        SBTimeZones timeZone = SBTimeZones.SERVER;

        return DateConverter2.resolveDateFormat(dateFormat, timeFormat, DateConverter2.getTimeZone(timeZone));
    }
    
    private byte[] generate(ConsolidatedUnpaidReportTOList unpaidReportList, String delimiter, boolean wrap) {
        // These fields must be set before any print helper runs, because the helpers read them
        // instead of taking parameters; overlapping calls on one instance would share them.
        this.wrap = wrap;
        this.delimiter = delimiter;
        this.dateFormat = determineDateFormat();
       
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PrintWriter encodes with the platform default charset and buffers its output, which is
        // why it is flushed before toByteArray below.
        PrintWriter writer = new PrintWriter(out);
        // Starts at the current time and is lowered to the smallest report fromDate that is
        // earlier; with no reports it stays at the current time.
        Date totalDate = Calendar.getInstance().getTime();
        printHeader(unpaidReportList, writer);
        
        writer.println(this.delimiter);
        int totalSize = 0;
        for (ConsolidatedUnpaidReportTO reportTo : unpaidReportList.getConsolidatedUnpaidList()) {
            printAccountHeader(reportTo, writer);
            writer.println(delimiter);
            printAccountTransactions(reportTo, writer);
            writer.println(this.delimiter);
            writer.println(this.delimiter);
            // The strict comparison means a fromDate later than the current value, including one
            // in the future, never replaces it.
            if(reportTo.getFromDate().getTime() < totalDate.getTime()) totalDate = reportTo.getFromDate();
            // Adds up transaction counts across all accounts for the total row.
            totalSize += reportTo.getTransactions().size();
        }
        
        printTotal(unpaidReportList, totalDate, totalSize, writer);
        
        writer.flush();
        return out.toByteArray();
    }

    /**
     * Writes the summary heading with the earliest date, then a label row and a value row. Seven
     * delimiters put the amount in the eighth column, under the Amount heading of the transaction
     * tables: channel, IBAN, sort code, three dates, currency, then amount.
     */
    private void printTotal(ConsolidatedUnpaidReportTOList unpaidReportList, Date totalDate, int totalUnpaids, PrintWriter writer) {
        // Label and date are joined first and then passed through getValue, so in comma mode the
        // pair forms one quoted cell.
        writer.print(getValue(getLocalizedValue("PAY_COMMON_INItotalSummaryFor", false) + " " + convertDate(totalDate), wrap));                //NOI18N
        writer.println(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INItotalUnpaids", wrap));                //NOI18N
        for(int i = 0; i < 7; i++) writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIamount", wrap));                      //NOI18N
        writer.println(delimiter);

        writer.print(getValue(Integer.toString(totalUnpaids), wrap));
        for(int i = 0; i < 7; i++) writer.print(delimiter);
        // The grand total comes from the list object and is not summed from the transactions
        // written here.
        writer.print(getValue(unpaidReportList.getTotalAmount().toPlainString(), wrap));
        writer.println(delimiter);
    }

    /**
     * Writes a title row, a 13-column heading row and then one row per transaction in the same
     * column order.
     */
    private void printAccountTransactions(ConsolidatedUnpaidReportTO unpaidReport, PrintWriter writer) {
        writer.print(getLocalizedValue("PAY_COMMON_INItransactionDetails", wrap));          //NOI18N
        writer.println(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIsubmissionChannel", wrap));           //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIiban", wrap));                        //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIsortCode", wrap));						//NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIsubmissionDate", wrap));              //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIreturnDate", wrap));                //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIvalueDate", wrap));						//NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIcurrency", wrap));                      //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIamount", wrap));                      //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIunpaidReasonCode", wrap));			//NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIunpaidReasonDescr", wrap));			//NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIunpaidReasonDescr2", wrap));	//NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIstatementReference", wrap));			//NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INItransactionReference", wrap));		//NOI18N
        writer.println(delimiter);
        
        for (ConsolidatedUnpaidTransactionTO transactionTo : unpaidReport.getTransactions()) {
            writer.print(getValue(transactionTo.getSubmissionChannel(), wrap));
            writer.print(delimiter);
            // The IBAN comes from the account report, so it repeats unchanged on every transaction
            // row of the block.
            writer.print(getValue(unpaidReport.getAccountIban(), wrap));
            writer.print(delimiter);
            writer.print(getValue(transactionTo.getAccountSortCode(), wrap));
            writer.print(delimiter);
            writer.print(getValue(convertDate(transactionTo.getSubmissionDate()), wrap));
            writer.print(delimiter);
            writer.print(getValue(convertDate(transactionTo.getReturnDate()), wrap));
            writer.print(delimiter);
            writer.print(getValue(convertDate(transactionTo.getValueDate()), wrap));
            writer.print(delimiter);
            writer.print(getValue(transactionTo.getTrnCurr(), wrap));
            writer.print(delimiter);
            writer.print(getValue(transactionTo.getTrnAmount().toPlainString(), wrap));
            writer.print(delimiter);
            writer.print(getValue(transactionTo.getTrnUnpaidReasonCode(), wrap));
            writer.print(delimiter);
            writer.print(getValue(transactionTo.getTrnUnpaidReasonDesc(), wrap));
            writer.print(delimiter);
            writer.print(getValue(transactionTo.getUnpaidReasonDesc(), wrap));
            writer.print(delimiter);
            writer.print(getValue(transactionTo.getStatementRef(), wrap));
            writer.print(delimiter);
            writer.print(getValue(transactionTo.getTrnRef(), wrap));
            writer.println(delimiter);
        }
    }
    
    /**
     * Writes a title row, then a heading row and a value row for account number, name and the
     * report's from and to dates.
     */
    private void printAccountHeader(ConsolidatedUnpaidReportTO unpaidReport, PrintWriter writer) {
        writer.print(getLocalizedValue("PAY_COMMON_INIaccountDetails", wrap));              //NOI18N
        writer.println(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIaccountNumber", wrap));               //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIaccountName", wrap));                 //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIfromDate", wrap));                    //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INItoDate", wrap));                      //NOI18N
        writer.println(delimiter);
        writer.print(getValue(unpaidReport.getAccountId(), wrap));
        writer.print(delimiter);
        writer.print(getValue(unpaidReport.getAccountName(), wrap));
        writer.print(delimiter);
        writer.print(getValue(convertDate(unpaidReport.getFromDate()), wrap));
        writer.print(delimiter);
        writer.print(getValue(convertDate(unpaidReport.getToDate()), wrap));
        writer.println(delimiter);
        
    }
    
    /**
     * Opens the file with the report title, a customer section title, and a heading and value row
     * for customer id and name.
     */
    private void printHeader(ConsolidatedUnpaidReportTOList unpaidReportList, PrintWriter writer) {
        writer.print(getLocalizedValue("PAY_COMMON_INIconsolidatedUnpaidTransactions", wrap));        //NOI18N
        writer.println(delimiter);
        writer.print(getLocalizedValue("PAY_COMMON_INIcustomerDetails", wrap));                       //NOI18N
        writer.println(delimiter);
        writer.print(getLocalizedValue("PAY_INIcustomerId", wrap));                           //NOI18N
        writer.print(delimiter);
        writer.print(getLocalizedValue("PAY_INIcustomerName", wrap));                         //NOI18N
        writer.println(delimiter);
        writer.print(getValue(unpaidReportList.getCustomerId(), wrap));
        writer.print(delimiter);
        writer.print(getValue(unpaidReportList.getCustomerName(), wrap));
        writer.println(delimiter);
    }
    
    /**
     * Looks up the text for the key and, when wrap is set, surrounds it with double quotes.
     */
    private String getLocalizedValue(final String key, boolean wrap) {
        return wrap ? "\"" + Internationalizer.getInstance().retrieveValue(key) + "\"" :
            Internationalizer.getInstance().retrieveValue(key);
    }
    
    private String getValue(final String value, boolean wrap) {
        // Null becomes an empty cell, left unquoted even in comma mode.
        if (value == null) {
            return "";
        }
        // Embedded quotes are doubled inside the surrounding quotes, so the value He said "hi" is
        // written as "He said ""hi""".
        return wrap ? "\"" + value.replaceAll("\"", "\"\"") + "\"" : value;
    }
    
    private String convertDate(Date date) {
        // Null dates become empty cells; other dates use the format set by generate, which must
        // have run first.
        return date == null ? "" : dateFormat.format(date);
    }
}
