/*
 * Writes a list of BOP third parties to a file as quoted, comma-separated text: one header line,
 * one line per entry, then a trailer line carrying the entry count. writeToFile opens the shared
 * writer field and then calls writeHeader, writeData (which calls writeRecord for each entry) and
 * writeTrailer in that order, so every helper relies on writer already being open. Every data
 * column passes through getExportValue, which supplies its own leading comma. Any write failure
 * reaches the caller as a RuntimeException.
 */
package za.co.sb.payments.client.bopthirdparties.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.timezone.DateConverter2;
import za.co.sb.core.client.utils.timezone.SBDateFormats;
import za.co.sb.core.client.utils.timezone.SBTimeZones;
import za.co.sb.payments.to.bopthirdparty.BOPThirdPartyTO;
import za.co.sb.platform.common.directory.IdentificationType;
import za.co.sb.platform.common.directory.SubmissionMechanism;
import za.co.sb.platform.common.utils.StreamUtils;

public class BOPThirdPartyExporter {

    private static final String HEADER_REC = "001";
    private static final String HEADER_VERSION = "01.00";
    private static final String TRAILER_REC = "003";
    private static final String SUBSYSTEMTYPE_ALL = "TPAll";
    private static final String QUOTE = "\"";
    private static final String DELIMITER = ",";
    private File file;
    private List<BOPThirdPartyTO> exportList;
    /**
     * Set only by writeToFile; the private write helpers assume it is open and must not run before
     * it.
     */
    private PrintWriter writer;

    /**
     * The list reference is stored as given and is read only when writeToFile runs.
     */
    public BOPThirdPartyExporter(File file, List<BOPThirdPartyTO> list) {
        this.file = file;
        this.exportList = list;
    }

    public void writeToFile() {
        try {
            writer = new PrintWriter(new FileWriter(file));
            writeHeader();
            writeData();
            writeTrailer();
            // PrintWriter never throws on write; checkError flushes and reports whether any
            // earlier write failed, which turns a silent failure into an IOException here.
            if (writer.checkError()) {
                throw new IOException("Error writing " + file);
            }
        } catch (IOException ex) {
            // Both a failure to open the file and a failed write are rethrown unchecked, so
            // callers see RuntimeException rather than IOException.
            throw new RuntimeException("Error exporting file", ex);
        } finally {
            // Runs whether or not the export succeeded, so the file handle is released on every
            // path.
            StreamUtils.close(writer);
        }

    }

    private void writeHeader() throws IOException {
        // Produces the line "001","TPAll","01.00", ended by the newline written next.
        writer.printf(QUOTE + "%s" + QUOTE + DELIMITER + QUOTE + "%s" + QUOTE + DELIMITER + QUOTE + "%s" + QUOTE,
                HEADER_REC, SUBSYSTEMTYPE_ALL, HEADER_VERSION);
        writer.write("\n");
    }

    private void writeData() throws IOException {

        // An empty list still yields a header and a trailer, with a count of 0.
        for (BOPThirdPartyTO bopThirdParty : exportList) {
            writeRecord(bopThirdParty);
        }
    }

    /**
     * The order of the appends fixes the column layout. Entity category is written bare, with no
     * quotes and no leading comma, and every later value brings its own comma. To add a column,
     * add one getExportValue call at the right position.
     */
    private void writeRecord(BOPThirdPartyTO bopThirdParty) {
        StringBuilder builder = new StringBuilder();
        //Entity Category
        builder.append(String.valueOf(bopThirdParty.getEntityCategory()));

        //Name
        builder.append(getExportValue(bopThirdParty.getName()));

        //Surname
        builder.append(getExportValue(bopThirdParty.getSurname()));

        //Identification Type
        builder.append(getExportValue(bopThirdParty.getIdentificationTypeKey() == null ? ""
                : String.valueOf(bopThirdParty.getIdentificationTypeKey())));

        // ID Number
        //or passport, not simultaneously
        if (!IdentificationType.IDENTIFICATION_NUMBER.getId().equals(bopThirdParty.getIdentificationTypeKey())
                || IdentificationType.TEMPORARY_RESIDENT_PERMIT.getId().equals(bopThirdParty.getIdentificationTypeKey()) 
                || IdentificationType.PASSPORT.getId().equals(bopThirdParty.getIdentificationTypeKey())){
            // The ID column is left empty and the number goes in the passport column. This happens
            // for every identification type other than ID number, whatever the category.
            builder.append(getExportValue(""));
            // A null identification type key also takes this branch, because equals(null) is
            // false, so any number it has lands in the passport column.
            builder.append(getExportValue(bopThirdParty.getIdentificationNumber()));
        } else {
            // Only reached for the ID-number type, individuals ('I') included.
            builder.append(getExportValue(bopThirdParty.getIdentificationNumber()));
            builder.append(getExportValue(""));
        }
        
        //Passport Country
        builder.append(getExportValue(bopThirdParty.getPassportCountry()));
        //Tax NUmber
        builder.append(getExportValue(bopThirdParty.getTaxNumber()));
        //Vat number
        builder.append(getExportValue(bopThirdParty.getVatNumber()));
        //Customs number
        builder.append(getExportValue(bopThirdParty.getCustomsNumber()));
        //Gender
        builder.append(getExportValue(bopThirdParty.getGender()));
        //Date of Birth
        if (null != bopThirdParty.getBirthDate()) {
            // The birth date is rendered as a MEDIUM date with no time part, in the server time
            // zone. A null date gives an empty quoted column instead.
            String date = DateConverter2.renderDateAsString(bopThirdParty.getBirthDate(),
                    SBDateFormats.MEDIUM ,SBDateFormats.NONE, SBTimeZones.SERVER);
            builder.append(getExportValue(date));

        } else {
            builder.append(getExportValue(""));
        }
        //Submission Mechanism
        builder.append(getExportValue(Internationalizer.getInstance().retrieveValue(
                SubmissionMechanism.valueOfEnum(bopThirdParty.getSubmissionMechanism()).getI18nKey())));

        //Entity Status or Authorisation Status
        String status;
        // Action "N" looks up an entity status from the action alone. Any other action, null
        // included, looks up an authorisation status from the action together with the authorise
        // status.
        if("N".equals(bopThirdParty.getAction())) {
            status = Internationalizer.getInstance().retreiveEntityStatus(bopThirdParty.getAction());
        } else {

            status = Internationalizer.getInstance().retreiveAuthorisationStatus(bopThirdParty.getAction(), bopThirdParty.getAuthoriseStatus());
        }
        builder.append(getExportValue(status));

        //Physical Address
        builder.append(getExportValue(bopThirdParty.getPhysicalAddressLine1()));
        builder.append(getExportValue(bopThirdParty.getPhysicalAddressLine2()));
        builder.append(getExportValue(bopThirdParty.getPhysicalAddressSuburb()));
        builder.append(getExportValue(bopThirdParty.getPhysicalAddressTownName()));
        builder.append(getExportValue(bopThirdParty.getPhysicalAddressPostalCode()));
        builder.append(getExportValue(bopThirdParty.getPhysicalAddressCountrySubDivision()));
        builder.append(getExportValue(bopThirdParty.getPhysicalAddressCountryCode()));

        //Postal Address
        builder.append(getExportValue(bopThirdParty.getPostalAddressLine1()));
        builder.append(getExportValue(bopThirdParty.getPostalAddressLine2()));
        builder.append(getExportValue(bopThirdParty.getPostalAddressSuburb()));
        builder.append(getExportValue(bopThirdParty.getPostalAddressCity()));
        builder.append(getExportValue(bopThirdParty.getPostalAddressPostCode()));
        builder.append(getExportValue(bopThirdParty.getPostalAddressState()));
        builder.append(getExportValue(bopThirdParty.getPostalAddressCountryCode()));

        //Contact Name
        builder.append(getExportValue(bopThirdParty.getContactName()));
        //Contact Surname
        builder.append(getExportValue(bopThirdParty.getContactSurname()));
        //Contact Email
        builder.append(getExportValue(bopThirdParty.getContactEmailAddress()));
        //Contact fax
        builder.append(getExportValue(bopThirdParty.getContactFaxNumber()));
        //Contact Phone
        builder.append(getExportValue(bopThirdParty.getContactPhoneNumber()));
        //Contact Mobile
        builder.append(getExportValue(bopThirdParty.getContactMobileNumber()));

        // Each record line ends with "\n" whatever the platform line separator is.
        builder.append("\n");
        writer.write(builder.toString());
    }
    
    /**
     * Returns the field as a delimiter-prefixed quoted CSV value, doubling any
     * embedded quotes.
     */
    private String getExportValue(String field) {
        // Worked cases: null or "" gives ,"" and abc gives ,"abc". a,b gives ,"a,b" and a"b gives
        // ,"a""b". Every value is quoted; the last branch differs only by doubling the quotes.
        // Whitespace-only text is not treated as empty and is kept as is.
        String result = null;
        if (StringUtils.isEmpty(field)) {
            result = DELIMITER + QUOTE + QUOTE;
        } else if (!field.contains(QUOTE) && !field.contains(DELIMITER)) {
            result = DELIMITER + QUOTE + field + QUOTE;
        } else {
            result = (DELIMITER + QUOTE + field.replaceAll(QUOTE, QUOTE + QUOTE) + QUOTE);             
        }
        return result;
    }

    private void writeTrailer() {
        // For three entries this writes "003","3". No newline follows, so the trailer is the last
        // text in the file.
        writer.printf(QUOTE + "%s" + QUOTE + DELIMITER + QUOTE + "%d" + QUOTE, TRAILER_REC, exportList.size());
    }

    public static enum SortOrder {

        ASCENDING, DESCENDING
    }
}
