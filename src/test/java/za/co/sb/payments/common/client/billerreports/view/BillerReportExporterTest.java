/*
 * Checks the biller report exporter's comma and tab formats against one fixed report with a single
 * payment. The set-up selects the "exports" data, switches the JVM default zone to UTC and builds
 * the report. The tear-down restores both the zone and the data, so no test leaves its zone or
 * data behind. The comma test compares the whole file, while the tab test checks only the header,
 * payment and total lines by index.
 */
package za.co.sb.payments.common.client.billerreports.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static za.co.sb.core.client.shell.FlowTestSupport.useData;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.sb.core.client.shell.FlowTestSupport;
import za.co.sb.payments.common.client.billerreports.view.BillerReportExporter.DelimiterType;
import za.co.sb.payments.to.billerreports.BillerReportListTO;
import za.co.sb.payments.to.billerreports.BillerReportTO;

class BillerReportExporterTest {

    /**
     * Captured when the test instance is built, before the set-up changes the default, so restore
     * can put back the machine's own zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final BillerReportListTO report = new BillerReportListTO();

    @TempDir
    Path dir;

    @BeforeEach
    void report() {
        // The user's zone is Africa/Johannesburg; the machine's is another.
        useData("exports");
        // With the default forced to UTC, an hour in the export that differs from UTC shows the
        // exporter formats times in a zone other than the JVM default.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        BillerReportTO payment = new BillerReportTO();
        // This instant is noon UTC on 5 March 2024, so the text report's 14:00:00 is two hours
        // ahead of the UTC default set above; the comma report shows only the date.
        payment.setPaymentDate(new Date(1709640000000L));
        payment.setCustomerName("J Smith");
        payment.setBillerReference("INV-1");
        payment.setPaymentChannel("Branch");
        payment.setTenderType("Cash");
        payment.setBranchCode("051001");
        // 1234.5 is exported as 1,234.50 in both formats, with grouped thousands and exactly two
        // decimals.
        payment.setAmount(new BigDecimal("1234.5"));
        report.setBeneficiaryName("Acme Utilities");
        report.setBeneficiaryID("B123");
        report.setBankName("Standard Bank");
        report.setReportBeginDate("2024/03/01");
        report.setReportEndDate("2024/03/31");
        report.setReportList(List.of(payment));
        // The total is set apart from the payment amount, and the expected TOTAL rows repeat this
        // value rather than a sum.
        report.setTotalTrancation(new BigDecimal("1234.5"));
    }

    @AfterEach
    void restore() {
        TimeZone.setDefault(zone);
        FlowTestSupport.restoreData();
    }

    @Test
    void commaReportHasQuotedCellsAndTheTotalUnderAmount() throws Exception {
        // The file extension comes from the delimiter type, so the test and the exporter agree on
        // it.
        Path file = dir.resolve("report." + DelimiterType.COMMA.extension);
        new BillerReportExporter(DelimiterType.COMMA).writeToExportFile(file.toFile(), report);
        // Data values are quoted and labels and headers are not, tabs fill empty cells, and every
        // row ends with a comma. The two trailing empty strings make the file end with a line
        // break followed by an empty line.
        assertEquals(String.join("\n", "\t,\t,Beneficiary:,\"Acme Utilities\",", "\t,\t,Beneficiary ID:,\"B123\",", "",
                "Biller Name:,\"Acme Utilities\",",
                "Biller ID:,\"B123\",\t,Transaction Report Begins:,\t,\t,\"2024/03/01\",",
                "Bank:,\"Standard Bank\",\t,Transaction Report Ends:,\t,\t,\"2024/03/31\",", "",
                "ACTION DATE,PAYER DETAILS,REFERENCE,CHANNEL,TENDER TYPE,SORT CODE,AMOUNT,",
                "\"2024/03/05\",\"J Smith\",\"INV-1\",\"Branch\",\"Cash\",\"051001\",\"1,234.50\",", "", "",
                "\t,TOTAL,\t,\t,\t,\t,\"1,234.50\",", "", ""), Files.readString(file));
    }

    @Test
    void textReportShowsThePaymentTimeInTheServerZone() throws Exception {
        Path file = dir.resolve("report." + DelimiterType.TAB.extension);
        new BillerReportExporter(DelimiterType.TAB).writeToExportFile(file.toFile(), report);
        // readAllLines splits on line breaks, so the indices count from the first line of the
        // file: the header is at 10, the payment at 11 and the total at 14.
        List<String> lines = Files.readAllLines(file);
        // Each column is space-padded to twenty characters, and in this format the date header
        // gains "& TIME".
        assertEquals("ACTION DATE & TIME  PAYER DETAILS       REFERENCE           CHANNEL             TENDER TYPE         "
                + "SORT CODE           AMOUNT              ", lines.get(10));
        assertEquals("2024/03/05 14:00:00 J Smith             INV-1               Branch              Cash                "
                + "051001              1,234.50            ", lines.get(11));
        // The total line mixes leading tabs with space padding, so it is compared exactly,
        // untrimmed.
        assertEquals("\t\t\t\t\t\t\t\t\t\tTOTAL          \t\t\t\t1,234.50       ", lines.get(14));
    }
}
