/*
 * Writes a biller report to a text file in one of two layouts picked by the delimiter: COMMA gives
 * quoted comma-separated cells, while SEMICOLON and TAB give space-padded columns.
 * writeToExportFile opens the writer and stores the report in fields, then runs the header,
 * sub-header, row and footer steps in that order. Each step reads those two shared fields and
 * prints its own lines, so the protected steps work only once both are set. Write failures are
 * gathered through checkError and rethrown as a RuntimeException, and an opened file is closed on
 * every path.
 */
package za.co.sb.payments.common.client.billerreports.view;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.sb.core.client.utils.currency.CurrencyDetails;
import za.co.sb.core.client.utils.timezone.DateConverter2;
import za.co.sb.core.client.utils.timezone.SBDateFormats;
import za.co.sb.core.client.utils.timezone.SBTimeZones;
import za.co.sb.payments.to.billerreports.BillerReportListTO;
import za.co.sb.payments.to.billerreports.BillerReportTO;

public class BillerReportExporter 
{
	/**
	 * Set by writeToExportFile before the write steps run; each step reads its values from here.
	 */
	private BillerReportListTO billerReportListTO = null;
	private final DelimiterType delimiterType;
    /**
     * Kept in a field so each step can print to it; it is replaced on every export, so two
     * overlapping exports on one instance would share it.
     */
    private PrintWriter writer = null;
    /**
     * Substituted for null values in the padded layout, where padding then turns a null field into
     * a blank column of full width.
     */
    public final static String emptyString = "";

    /**
     * Only COMMA's character is ever tested; SEMICOLON and TAB both take the padded branch, which
     * never writes the delimiter character, so they produce the same content.
     */
    public enum DelimiterType
    {
        SEMICOLON(';', "txt"),
        COMMA(',',"csv"),
        TAB('\t',"txt");

        final char delimiter;
        public final String extension;

        DelimiterType(char delimtrChr, String ext)
        {
            delimiter = delimtrChr;
            extension = ext;
        }
    }
    
    public BillerReportExporter(DelimiterType del)
    {
        delimiterType = del;
    }
    
    /**
     * 
     * Write the report data to the given export file.
     * 
     * @param file file to write the formatted data to
     * @param data data to write to the file 
     */
    public void writeToExportFile(File file, BillerReportListTO data)
    {
        // PrintWriter does not throw on write errors; it records them for checkError, which is
        // read once the file is written.
        try
        {
            // FileWriter creates or truncates the file and uses the default character encoding;
            // failing to open it throws IOException, which is wrapped below.
            writer = new PrintWriter( new FileWriter(file));
            // Stored before the steps because each reads it from the field rather than taking a
            // parameter.
            this.billerReportListTO = data;
            
            writeHeader( );
            
            writeSubHeader( );
            
            writeSummaryData( );
            
            writeFooterData( );
            
            // checkError flushes the writer and reports whether any earlier print failed, turning
            // a silent write error into an exception.
            if(writer.checkError())
            {
                throw new IOException("Error writing " + file);
            }
        }
        catch(IOException ioe)
        {
            // Callers therefore receive an unchecked exception carrying the original IOException
            // as its cause.
            throw new RuntimeException("Error exporting file", ioe);
        }
        finally
        {
            // The writer is null only when the first export on this instance could not open its
            // file.
            if(writer != null) 
            {
                writer.close();
            }
        }
    }
    
    /**
     * In the comma layout both rows sit in one buffer: two cells holding a tab, the label, the
     * quoted value and a trailing comma, so a name ABC gives tab, tab, Beneficiary:, "ABC" and an
     * empty last cell. The padded layout starts each row with two tabs and pads label and value to
     * 15 characters.
     */
    protected void writeHeader() throws IOException
    {
        //write line in header with format BENEFICIARY: [VALUE]
        
    	StringBuilder buf = null;
    	String value = null;
    	
    	if(this.delimiterType.delimiter == ',')
        {
    		buf = new StringBuilder();
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
            buf.append( String.format("%s", "Beneficiary:"));
            buf.append(",");
            value = "\"" + ReplaceBlankSpaceForNull(billerReportListTO.getBeneficiaryName()) + "\"";
            buf.append( String.format("%s", value));
            buf.append( this.delimiterType.delimiter );
            // This embedded newline splits the buffer into two rows, and println then ends the
            // second one; it is a bare line feed whatever the platform line separator is.
            buf.append( String.format("%s", "\n"));
            
            buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
            buf.append( String.format("%s", "Beneficiary ID:"));
            buf.append(",");
            value = "\"" + ReplaceBlankSpaceForNull(billerReportListTO.getBeneficiaryID()) + "\"";
            buf.append( String.format("%s", value));
            buf.append( this.delimiterType.delimiter );
        
        }
        else
        {
        	buf = new StringBuilder();
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
            // Beneficiary: is 12 characters, so three spaces are appended to reach 15; longer text
            // is never cut.
            value = appendFillersAfterString("Beneficiary:", " ", 15);
            buf.append(String.format("%s", value));
            value = appendFillersAfterString((billerReportListTO.getBeneficiaryName() == null ? emptyString : billerReportListTO.getBeneficiaryName()), " ", 15);
            buf.append(String.format("%s", value));
            buf.append( String.format("%s", "\n"));
            
            // The buffer already ends in a newline, so println leaves an empty line between the
            // two padded header rows.
            writer.println(buf.toString());
            
            buf = new StringBuilder();
            buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
            value = appendFillersAfterString("Beneficiary ID:", " ", 15);
            buf.append(String.format("%s", value));
            value = appendFillersAfterString((billerReportListTO.getBeneficiaryID() == null ? emptyString : billerReportListTO.getBeneficiaryID()), " ", 15);
            buf.append(String.format("%s", value));
        }
    	
        writer.println(buf.toString());
        writer.println();
    }

    /**
     * Writes three rows: biller name, biller ID with the report start, and bank with the report
     * end. The biller name and ID come from the same beneficiary fields the header uses, and both
     * dates are printed as the strings the report holds, with no date formatting.
     */
    protected void writeSubHeader() throws IOException
    {
        //write lines in sub header for biller name, biller ID, bank and report begin/end dates
        
        StringBuilder buf = null;
        String value = null;
        
        if ( this.delimiterType.delimiter == ',' )
        {
        	buf = new StringBuilder();
        	buf.append( String.format("%s", "Biller Name:"));
        	buf.append(",");
            value = "\""+ReplaceBlankSpaceForNull(billerReportListTO.getBeneficiaryName())+"\"";
            buf.append( String.format("%s", value));
            buf.append(",");
            buf.append( String.format("%s", "\n"));
            
        	buf.append( String.format("%s", "Biller ID:"));
        	buf.append(",");
            value = "\""+ReplaceBlankSpaceForNull(billerReportListTO.getBeneficiaryID())+"\"";
            buf.append( String.format("%s", value));
            buf.append(",");
            // Comma row example: Biller ID:, the quoted ID, a tab cell, Transaction Report
            // Begins:, two tab cells, the quoted date and an empty last cell, placing the date in
            // the seventh cell.
            buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append( String.format("%s", "Transaction Report Begins:"));
    		buf.append(",");
            buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
            value = "\""+ReplaceBlankSpaceForNull(billerReportListTO.getReportBeginDate())+"\"";
            buf.append( String.format("%s", value));
            buf.append(",");
            buf.append( String.format("%s", "\n"));
            
        	buf.append( String.format("%s", "Bank:"));
        	buf.append(",");
            value = "\""+ReplaceBlankSpaceForNull(billerReportListTO.getBankName())+"\"";
            buf.append( String.format("%s", value));
            buf.append(",");
            buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append( String.format("%s", "Transaction Report Ends:"));
    		buf.append(",");
            buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
            value = "\""+ReplaceBlankSpaceForNull(billerReportListTO.getReportEndDate())+"\"";
            buf.append( String.format("%s", value));
            buf.append(",");
        }
        else
        {
        	buf = new StringBuilder();
        	// Biller Name: is 12 characters and gets 8 spaces to reach 20.
        	value = appendFillersAfterString("Biller Name:", " ", 20);
            buf.append(String.format("%s", value));
            
            value = appendFillersAfterString(( billerReportListTO.getBeneficiaryName() == null ? emptyString : billerReportListTO.getBeneficiaryName()), " ", 20);
            buf.append( String.format("%s", value));
            buf.append( String.format("%s", "\n"));
            
            writer.println( buf.toString());
            
            buf = new StringBuilder();
            value = appendFillersAfterString("Biller ID:", " ", 20);
            buf.append(String.format("%s", value));
            
            value = appendFillersAfterString(( billerReportListTO.getBeneficiaryID() == null ? emptyString : billerReportListTO.getBeneficiaryID()), " ", 20);
            buf.append( String.format("%s", value));
            
            buf.append(String.format("%s", "\t"));
            buf.append(String.format("%s", "\t"));
            
            // This label is 26 characters and the Ends label 24, both over 20, so neither gets
            // padding and the two date values may not line up.
            value = appendFillersAfterString("Transaction Report Begins:", " ", 20);
            buf.append(String.format("%s", value));
            
            buf.append(String.format("%s", "\t"));
            buf.append(String.format("%s", "\t"));
            
            value = appendFillersAfterString(( billerReportListTO.getReportBeginDate() == null ? emptyString : billerReportListTO.getReportBeginDate()), " ", 25);
            buf.append( String.format("%s", value));
            buf.append( String.format("%s", "\n"));
            
            writer.println( buf.toString());
            
            buf = new StringBuilder();
            value = appendFillersAfterString("Bank:", " ", 20);
            buf.append(String.format("%s", value));
            
            value = appendFillersAfterString(( billerReportListTO.getBankName() == null ? emptyString : billerReportListTO.getBankName()), " ", 20);
            buf.append( String.format("%s", value));
            
            buf.append(String.format("%s", "\t"));
            buf.append(String.format("%s", "\t"));
            
            value = appendFillersAfterString("Transaction Report Ends:", " ", 20);
            buf.append(String.format("%s", value));
            
            buf.append(String.format("%s", "\t"));
            buf.append(String.format("%s", "\t"));
            
            value = appendFillersAfterString(( billerReportListTO.getReportEndDate() == null ? emptyString : billerReportListTO.getReportEndDate()), " ", 25);
            buf.append( String.format("%s", value));
        }
        
        writer.println( buf.toString());
        writer.println();
    }

    /**
     * Prints a heading row and then one row per report entry in list order. The comma layout shows
     * only the date of each payment, under ACTION DATE, while the padded layout shows date and
     * time, under ACTION DATE & TIME.
     */
    protected void writeSummaryData() throws IOException
    {
    	//write each line with format ACTION DATE, PAYER DETAILS, REFERENCE, CHANNEL, TENDER TYPE, SORT CODE, AMOUNT
    	StringBuilder buf = null;
    	String value = null;
    	// A null list throws NullPointerException when iterated; an empty one leaves just the
    	// heading row.
    	List<BillerReportTO> billerReportTOList = billerReportListTO.getReportList();
    	
    	if ( this.delimiterType.delimiter == ',' )
        {
    		buf = new StringBuilder();
    		buf.append(String.format("%s", "ACTION DATE"));
    		buf.append(",");
    		buf.append(String.format("%s", "PAYER DETAILS"));
    		buf.append(",");
    		buf.append(String.format("%s", "REFERENCE"));
    		buf.append(",");
    		buf.append(String.format("%s", "CHANNEL"));
    		buf.append(",");
    		buf.append(String.format("%s", "TENDER TYPE"));
    		buf.append(",");
    		buf.append(String.format("%s", "SORT CODE"));
    		buf.append(",");
    		buf.append(String.format("%s", "AMOUNT"));
    		// Every comma row ends in a comma, giving an empty eighth cell; entry rows keep the
    		// same shape.
    		buf.append(",");
        }
        else
        {
        	buf = new StringBuilder();
        	value = appendFillersAfterString("ACTION DATE & TIME", " ", 20);
            buf.append(String.format("%s", value));
            value = appendFillersAfterString("PAYER DETAILS", " ", 20);
            buf.append(String.format("%s", value));
            value = appendFillersAfterString("REFERENCE", " ", 20);
            buf.append(String.format("%s", value));
            value = appendFillersAfterString("CHANNEL", " ", 20);
            buf.append(String.format("%s", value));
            value = appendFillersAfterString("TENDER TYPE", " ", 20);
            buf.append(String.format("%s", value));
            value = appendFillersAfterString("SORT CODE", " ", 20);
            buf.append(String.format("%s", value));
            value = appendFillersAfterString("AMOUNT", " ", 20);
            buf.append(String.format("%s", value));
        }
    	writer.println (buf.toString());
    	
        Iterator<BillerReportTO> it = billerReportTOList.iterator();

        BillerReportTO billerReportTO = null;
        
        while(it.hasNext()) 
        {
        	billerReportTO = it.next();
            
        	if (this.delimiterType.delimiter == ',' )
            {
        		buf = new StringBuilder();
        		// Renders the payment date with the short date format and no time part in the
        		// server zone. A null payment date or amount on any entry throws
        		// NullPointerException, which the IOException handler in writeToExportFile does
        		// not catch, though its finally still closes the file.
        		value = "\""+ReplaceBlankSpaceForNull(DateConverter2.renderDateAsString(new Date(billerReportTO.getPaymentDate().getTime()), SBDateFormats.SHORT, SBDateFormats.NONE, SBTimeZones.SERVER))+"\"";
                buf.append(String.format("%s", value));
                buf.append(delimiterType.delimiter);
                
                value = "\""+ReplaceBlankSpaceForNull(billerReportTO.getCustomerName())+"\"";
                buf.append(String.format("%s", value));
                buf.append(delimiterType.delimiter);
                
                value = "\""+ReplaceBlankSpaceForNull(billerReportTO.getBillerReference())+"\"";
                buf.append(String.format("%s", value));
                buf.append(delimiterType.delimiter);
                
                value = "\""+ReplaceBlankSpaceForNull(billerReportTO.getPaymentChannel())+"\"";
                buf.append(String.format("%s", value));
                buf.append(delimiterType.delimiter);
                
                value = "\""+ReplaceBlankSpaceForNull(billerReportTO.getTenderType())+"\"";
                buf.append(String.format("%s", value));
                buf.append(delimiterType.delimiter);
                
                // The branch code is not a String, so it is turned to text only when present.
                String branchCode = emptyString;
                if(billerReportTO.getBranchCode() != null)
                {
                	branchCode = billerReportTO.getBranchCode().toString();
                }
                value = "\""+ReplaceBlankSpaceForNull(branchCode)+"\"";
                buf.append(String.format("%s", value));
                buf.append(delimiterType.delimiter);
                
                // The amount's text is passed to CurrencyDetails for display formatting, then
                // quoted with inner quotes doubled.
                value = "\""+ReplaceBlankSpaceForNull(CurrencyDetails.getInstance().getformattedAmount(billerReportTO.getAmount().toString()))+"\"";
                buf.append(String.format("%s", value));
                buf.append(delimiterType.delimiter);
        	}
            else
            {
            	buf = new StringBuilder();
                // dateConverterToDateAndTime never returns null, so the null test always picks its
                // result, computed a second time; its 20-character output fills the column
                // exactly, and a null or unparseable date gives a space padded to 20.
                value = appendFillersAfterString((BillerExportUtil.dateConverterToDateAndTime(billerReportTO.getPaymentDate()) == null ? emptyString : BillerExportUtil.dateConverterToDateAndTime(billerReportTO.getPaymentDate())), " ", 20);
                buf.append(String.format("%s", value));
                
                // Values over 20 characters are kept whole, pushing the rest of that row to the
                // right.
                value = appendFillersAfterString((billerReportTO.getCustomerName() == null ? emptyString : billerReportTO.getCustomerName()), " ", 20);
                buf.append(String.format("%s", value));
                
                value = appendFillersAfterString((billerReportTO.getBillerReference() == null ? emptyString : billerReportTO.getBillerReference()), " ", 20);
                buf.append(String.format("%s", value));
                
                value = appendFillersAfterString((billerReportTO.getPaymentChannel() == null ? emptyString : billerReportTO.getPaymentChannel()), " ", 20);
                buf.append(String.format("%s", value));
                
                value = appendFillersAfterString((billerReportTO.getTenderType() == null ? emptyString : billerReportTO.getTenderType()), " ", 20);
                buf.append(String.format("%s", value));
                
                value = appendFillersAfterString((billerReportTO.getBranchCode() == null ? emptyString : billerReportTO.getBranchCode().toString()), " ", 20);
                buf.append(String.format("%s", value));
                
                value = appendFillersAfterString((CurrencyDetails.getInstance().getformattedAmount(billerReportTO.getAmount().toString()) == null ? emptyString : CurrencyDetails.getInstance().getformattedAmount(billerReportTO.getAmount().toString())), " ", 20);
                buf.append(String.format("%s", value));
            }
        	
            writer.println(buf.toString());
        }
    }
    
    /**
     * Prints two empty lines, then a TOTAL row, then a blank line. In the comma layout the total
     * lands in the seventh cell, below AMOUNT: tab cell, TOTAL, four tab cells, then the quoted
     * total.
     */
    protected void writeFooterData() throws IOException
    {
    	StringBuilder buf = null;
    	String value = null;
    	
    	if ( this.delimiterType.delimiter == ',' )
        {
    		buf = new StringBuilder();
    		buf.append(String.format("%s", "\n"));
    		buf.append(String.format("%s", "\n"));
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append(String.format("%s", "TOTAL"));
    		buf.append(",");
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		buf.append(String.format("%s", "\t"));
    		buf.append(",");
    		// A null total throws NullPointerException here, in either layout.
    		value = "\""+ReplaceBlankSpaceForNull(CurrencyDetails.getInstance().getformattedAmount(billerReportListTO.getTotalTrancation().toString()))+"\"";
	        buf.append(String.format("%s", value));
	        buf.append(delimiterType.delimiter);
        }
        else
        { 
        	buf = new StringBuilder();
        	buf.append(String.format("%s", "\n"));
        	buf.append(String.format("%s", "\n"));
        	// Ten tabs push TOTAL to the right; the padded rows use spaces, not tabs, so how it
        	// lines up with AMOUNT depends on the viewer's tab width.
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
        	buf.append(String.format("%s", "\t"));
            value = appendFillersAfterString("TOTAL", " ", 15);
            buf.append(String.format("%s", value));
            buf.append(String.format("%s", "\t"));
            buf.append(String.format("%s", "\t"));
            buf.append(String.format("%s", "\t"));
            buf.append(String.format("%s", "\t"));
            value = appendFillersAfterString((CurrencyDetails.getInstance().getformattedAmount(billerReportListTO.getTotalTrancation().toString()) == null ? emptyString : CurrencyDetails.getInstance().getformattedAmount(billerReportListTO.getTotalTrancation().toString())), " ", 15);
            buf.append(String.format("%s", value));
        }
    	
    	writer.println (buf.toString());
        writer.println();
    }
    
    /**
     * Appends filler stringLength minus text.length() times, so with single-character filler the
     * result is at least stringLength long: Bank: (5) with 20 gives 15 spaces, while text already
     * at or over the length comes back unchanged. A longer filler multiplies the added length.
     */
    public String appendFillersAfterString(String text, String filler, int stringLength )
    {
        if ( text != null )
        {
            StringBuffer textToFill = new StringBuffer( text );
            int fillsize = stringLength - text.length();
            for(int i=0; i<fillsize; i++)
            {
                textToFill.append(filler);
            }
            return textToFill.toString();
        }
        else
        {
        	// A null text becomes a tab followed by stringLength fillers, one character wider than
        	// the padded case.
        	text = "\t";
            for(int i=0; i<stringLength; i++)
            {
                text = text + filler;
            }
            return text;
        }
    }
    
    /**
     * Maps null to an empty string, not a space. Other values get each double quote doubled, as
     * every caller writes the result inside a quoted comma cell.
     */
    public String ReplaceBlankSpaceForNull(String attributeValue)
    {
    	if(attributeValue == null)
        {
    		attributeValue = emptyString;
        }
    	// Example: a value a"b becomes a""b, so the surrounding quotes still enclose one cell.
    	return attributeValue.replace("\"", "\"\"");
    }
}
