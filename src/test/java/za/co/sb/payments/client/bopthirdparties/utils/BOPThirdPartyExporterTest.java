/*
 * Tests the upload file written by BOPThirdPartyExporter for an individual and an entity. The file
 * has a header record, one record per third party, and a trailer that holds the record count. Each
 * record starts with the unquoted entity category and is followed by quoted fields. Status text
 * comes from Internationalizer, so the expected lines ask it for the same strings.
 */
package za.co.sb.payments.client.bopthirdparties.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static za.co.sb.core.client.shell.FlowTestSupport.useData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.payments.to.bopthirdparty.BOPThirdPartyTO;

class BOPThirdPartyExporterTest {

    @AfterEach
    void restoreData() {
        // Undoes useData so the next test sees the default data set again.
        FlowTestSupport.restoreData();
    }

    @Test
    void thirdPartiesAreWrittenAsAnUploadFile(@TempDir Path dir) throws Exception {
        // Selects the "exports" data set, which lasts until restoreData runs after the test.
        useData("exports");
        BOPThirdPartyTO person = new BOPThirdPartyTO();
        person.setEntityCategory('I');
        person.setName("Thabo");
        person.setSurname("Mokoena");
        person.setIdentificationTypeKey(1L);
        person.setIdentificationNumber("8001015009087");
        person.setTaxNumber("0123456789");
        person.setGender("M");
        person.setBirthDate(new Date(315525600000L));
        person.setSubmissionMechanism("Online");
        person.setAction("N");
        person.setPhysicalAddressLine1("1 Main Rd");
        person.setContactEmailAddress("thabo@example.com");
        BOPThirdPartyTO company = new BOPThirdPartyTO();
        company.setEntityCategory('E');
        company.setName("Acme \"Holdings\", Ltd");
        company.setSubmissionMechanism("Host to Host");
        company.setAction("U");
        company.setAuthoriseStatus("A");
        Path file = dir.resolve("bop.csv");

        new BOPThirdPartyExporter(file.toFile(), List.of(person, company)).writeToFile();

        // An individual's status is derived from its action alone, and an entity's from its action
        // together with its authorise status. The expected text asks for both rather than fixing
        // them.
        String personStatus = Internationalizer.getInstance().retreiveEntityStatus("N");
        String companyStatus = Internationalizer.getInstance().retreiveAuthorisationStatus("U", "A");
        // Header "001", then records, then trailer "003" with the count 2 and no newline after it.
        // Embedded quotes are doubled ("" around Holdings). "Host to Host" is written as "Host to
        // host", the identification type key 1 as "1", and the birth date as "01 Jan 1980".
        assertEquals("\"001\",\"TPAll\",\"01.00\"\n"
                + "I" + quoted("Thabo", "Mokoena", "1", "8001015009087", "", "", "0123456789", "", "", "M", "01 Jan 1980",
                        "Online", personStatus, "1 Main Rd", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "thabo@example.com", "", "", "") + "\n"
                + "E" + quoted("Acme \"\"Holdings\"\", Ltd", "", "", "", "", "", "", "", "", "", "", "Host to host",
                        companyStatus, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
                + "\n\"003\",\"2\"", Files.readString(file));
    }

    /**
     * Prefixes each value with a comma and wraps it in quotes without escaping, so callers pass
     * values already escaped.
     */
    private static String quoted(String... values) {
        StringBuilder line = new StringBuilder();
        Arrays.stream(values).forEach(value -> line.append(",\"").append(value).append('"'));
        return line.toString();
    }
}
