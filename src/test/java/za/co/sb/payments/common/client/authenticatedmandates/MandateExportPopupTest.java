/*
 * Tests the mandate export popup, against the "mandatesb" fixture. The default format builds a CSV
 * on the client from the server's mandate pages. Index 2 hands the export to the server's legacy
 * download, which is passed the chosen format and writes its reply to the chosen file.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** M11: mandates exported as CSV by the client, or as XML by the server's legacy export. */
class MandateExportPopupTest {

    @TempDir
    File dir;
    /**
     * Opened through the flow in setUp, so each test starts with the popup showing its default
     * format.
     */
    private MandateExportPopup popup;

    @BeforeEach
    void open() {
        start("mandatesb");
        popup = (MandateExportPopup) flow().open("MandateExport");
    }

    @AfterEach
    void close() {
        stop();
    }

    @Test
    void writesTheServersMandatesAsCsv() throws Exception {
        clickLater(popup.getExportButton());
        // The .csv extension is added to the chosen name.
        chooseFile(new File(dir, "mandates"), MandateExportPanel.CSV_FILTER);

        List<String> lines = Files.readAllLines(new File(dir, "mandates.csv").toPath());
        assertTrue(log().contains("server: getPage fetchMandates "));
        // One header line plus two mandates.
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).startsWith("MandateKey,MandateReferenceNumber,ContractReference"));
        assertTrue(lines.get(1).startsWith("1001,0226000120240115000001,GYM-2024-01,"));
        assertTrue(log().contains("message: -1 " + text("PAY_MSGfileSaveSuccess")));
    }

    @Test
    void xmlGoesThroughTheLegacyDownloadWithItsFormat() throws Exception {
        onEdt(() -> {
            // Index 2 selects the XML format, which is exported through the legacy download rather
            // than built on the client.
            popup.getStandardExportComboBox().setSelectedIndex(2);
            return null;
        });
        clickLater(popup.getExportButton());
        chooseFile(new File(dir, "legacy"), MandateExportPanel.XML_FILTER);

        assertTrue(log().contains("server: download DownloadLegacyExportAction value=MANDATE_XML"));
        // The fixture's download reply contains the format name, which shows that the file holds
        // the server's reply.
        assertTrue(Files.readString(new File(dir, "legacy.xml").toPath()).contains("MANDATE_XML"));
    }
}
