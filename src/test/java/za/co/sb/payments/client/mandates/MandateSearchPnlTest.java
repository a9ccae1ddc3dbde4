/*
 * Tests the mandate search panel. The list loads when the panel opens, and search and reset each
 * send their criteria in one logged getPage fetchMandates request. The View action of a row opens
 * MandateView, filled from fetchMandateDetails, with an audit trail fetched through its own
 * getPage request. Cells show texts looked up by key alongside raw values such as the status code,
 * and the bank box lists the banks after its all entry. Validation stops a search without a from
 * date before any request is made, and the none fixture shows the no-results message.
 */
package za.co.sb.payments.client.mandates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.act;
import static za.co.sb.core.client.shell.FlowTestSupport.clearLog;
import static za.co.sb.core.client.shell.FlowTestSupport.clickCell;
import static za.co.sb.core.client.shell.FlowTestSupport.find;
import static za.co.sb.core.client.shell.FlowTestSupport.flow;
import static za.co.sb.core.client.shell.FlowTestSupport.log;
import static za.co.sb.core.client.shell.FlowTestSupport.messages;
import static za.co.sb.core.client.shell.FlowTestSupport.onEdt;
import static za.co.sb.core.client.shell.FlowTestSupport.open;
import static za.co.sb.core.client.shell.FlowTestSupport.screen;
import static za.co.sb.core.client.shell.FlowTestSupport.text;
import static za.co.sb.core.client.shell.FlowTestSupport.useData;

import java.util.List;

import javax.swing.SortOrder;
import javax.swing.RowSorter.SortKey;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.core.client.shell.FlowTestSupport;

class MandateSearchPnlTest {

    @BeforeEach
    void start() {
        FlowTestSupport.start("mandates");
    }

    @AfterEach
    void stop() {
        FlowTestSupport.stop();
    }

    @Test
    void searchListsTheMandatesAsTextsAndSendsTheCriteria() throws Exception {
        // The panel is opened by its flow name MandateSearch, while its class is MandateSearchPnl.
        MandateSearchPnl screen = open("MandateSearch");
        SBLazyTable table = find(screen, SBLazyTable.class);
        assertEquals(3, (int) onEdt(table::getRowCount));
        assertEquals("J van der Merwe", table.getValueAt(2, "DebtorName"));
        assertEquals(text("INIweekly"), table.getValueAt(2, "Frequency"));
        assertEquals(text("INImonday"), table.getValueAt(2, "CollectionDay"));
        // A last-day collection has its own text rather than a day number.
        assertEquals(text("INIlastDay"), table.getValueAt(1, "CollectionDay"));
        // Row 2 shows its status as text under Status and keeps the raw code SUSP under
        // StatusCode.
        assertEquals(text("INIsuspended"), table.getValueAt(2, "Status"));
        assertEquals("SUSP", table.getValueAt(2, "StatusCode"));
        assertEquals(text("PAY_INIaedoMigrated"), table.getValueAt(2, "OriginationType"));
        assertEquals("FNB", table.getValueAt(2, "BankName"));
        // The combo items are read on the event thread, and the first of them is the all entry.
        assertEquals(List.of(text("INIall"), "Absa", "FNB", "Standard Bank"), onEdt(() -> List.of(
                screen.getBankNameComboBox().getItemAt(0), screen.getBankNameComboBox().getItemAt(1),
                screen.getBankNameComboBox().getItemAt(2), screen.getBankNameComboBox().getItemAt(3))));

        clearLog();
        act(() -> {
            screen.getDateRangePanel().getFromCalendarTextField().getTxtDate().setText("01/01/2024");
            screen.getContractRefTextField().setText("INS");
            screen.getStatusComboBox().setSelectedItem(text("INIsuspended"));
            screen.getBankNameComboBox().setSelectedItem("FNB");
            screen.getInstallmentAmountTextField().setText("12.5");
            // Choosing the initiation date radio button is what sends
            // acceptanceDateSelected=false.
            screen.getInitiationDateRadioButton().doClick();
            screen.getSearchBtn().doClick();
        });
        // Only the first fetchMandates line written after the log was cleared is examined.
        String request = log().lines().filter(l -> l.startsWith("server: getPage fetchMandates ")).findFirst().orElseThrow();
        // The amount typed as 12.5 is sent with two decimals as 12.50, the chosen status goes as
        // its code, and the mandate type stays ALL. The space after INS checks that the reference
        // ends there.
        for (String criterion : new String[] { "acceptanceDateSelected=false", "bankName=FNB", "contractReference=INS ",
                "installmentAmount=12.50", "status=SUSP", "mandateType=ALL" }) {
            assertTrue(request.contains(criterion), request + " lacks " + criterion);
        }
        assertTrue(messages(screen).isEmpty());
    }

    @Test
    void searchWithoutAFromDateIsStoppedWithTheMandatoryMessage() throws Exception {
        MandateSearchPnl screen = open("MandateSearch");
        clearLog();
        act(() -> screen.getSearchBtn().doClick());
        List<SBMessage> shown = flow().getMessages(screen);
        assertEquals(1, shown.size());
        // Exactly one message is shown, at level 0, and no request is logged, because validation
        // runs before the fetch.
        assertEquals(0, shown.get(0).getLevel());
        assertEquals(text("gERRmandatoryField", text("INIfromDate")), shown.get(0).getMessage());
        assertFalse(log().contains("getPage fetchMandates"));
    }

    @Test
    void noMandatesShowsNoMatchingResults() throws Exception {
        // useData comes before open, so the first load already uses the none data; the no-results
        // message is checked after an explicit search.
        useData("mandates/none");
        MandateSearchPnl screen = open("MandateSearch");
        assertEquals(0, (int) onEdt(find(screen, SBLazyTable.class)::getRowCount));
        act(() -> {
            screen.getDateRangePanel().getFromCalendarTextField().getTxtDate().setText("01/01/2024");
            screen.getSearchBtn().doClick();
        });
        assertEquals(List.of(text("gMSGnoMatchingResults")), flow().getMessages(screen).stream().map(SBMessage::getMessage).toList());
    }

    @Test
    void resetClearsTheCriteriaAndSearchesAgain() throws Exception {
        MandateSearchPnl screen = open("MandateSearch");
        clearLog();
        act(() -> {
            screen.getMandateRefTextField().setText("0226");
            screen.getInitiationDateRadioButton().doClick();
            // Reset undoes both the typed reference and the radio choice, then searches again with
            // an empty mandateReference and acceptanceDateSelected=true.
            screen.getResetBtn().doClick();
        });
        assertEquals("", screen.getMandateRefTextField().getText());
        assertTrue(screen.getAcceptanceDateRadioButton().isSelected());
        assertTrue(log().contains("acceptanceDateSelected=true"), log());
        assertTrue(log().contains("mandateReference= "), log());
        assertEquals(3, (int) onEdt(find(screen, SBLazyTable.class)::getRowCount));
    }

    @Test
    void viewDetailsOfASortedRowShowsThatMandate() throws Exception {
        MandateSearchPnl screen = open("MandateSearch");
        SBLazyTable table = find(screen, SBLazyTable.class);
        // Sorting by debtor name makes the order on screen differ from the order of the fetch, so
        // the click checks that the action maps the shown row back to its own mandate.
        onEdt(() -> table.getRowSorter().setSortKeys(List.of(new SortKey(table.getTableModel().getColumnDefinitionIndex("DebtorName"), SortOrder.ASCENDING))));
        clearLog();
        // The last row shown is the first row fetched.
        clickCell(table, 2, "Action", 1);
        assertTrue(log().contains("flow: MandateSearch ViewDetails -> MandateView"), log());
        // Entity 1001 confirms that the details come from the fetched row behind view row 2, not
        // from fetched row 2.
        assertTrue(log().contains("server: getTO fetchMandateDetails entityKey=1001 "), log());

        MandateView view = screen("MandateView");
        MandateDebtorDetailsView debtor = find(view, MandateDebtorDetailsView.class);
        assertEquals("T Mokoena", debtor.getDebtorNameTF().getText());
        assertEquals(text("INIidDocument"), debtor.getDebtorIdTypeCB().getText());
        assertEquals("CURRENT", debtor.getAccoutTypeL().getText());
        assertEquals("+27-114445555", debtor.getContactNumL().getText());
        assertEquals("+27-821234567", debtor.getMobileNumL().getText());
        // Both numbers must be showing and their fields must not overlap; the check runs on the
        // event thread.
        assertTrue(onEdt(() -> debtor.getContactNum().isShowing() && debtor.getMobileNum().isShowing()
                && !debtor.getContactNum().getBounds().intersects(debtor.getMobileNum().getBounds())));
        assertEquals("Acme Gyms", find(view, MandateCreditorDetailsView.class).getUltimateCreditorTF().getText());
        MandateCollectionDetailsView collection = find(view, MandateCollectionDetailsView.class);
        assertEquals(text("INImonthly"), collection.getFrequencyL().getText());
        // Here the collection day is the plain number 25, and the collection amount keeps two
        // decimals.
        assertEquals("25", collection.getCollectionDayL().getText());
        assertEquals(text("INIyes"), collection.getCollectionDayAdjusmntL().getText());
        assertEquals("450.00", collection.getCollectionAmountL().getText());
        assertEquals(text("INIquarterly"), collection.getAdjustmentCategoryL().getText());
        assertEquals("15/04/2024", collection.getCommencementDateL().getText());

        MandateAuditTrailView audit = find(view, MandateAuditTrailView.class);
        // The audit trail holds three rows, loaded by its own getPage request for the same entity.
        assertEquals(3, (int) onEdt(audit.getAuditTrailTable().getSBTable3()::getRowCount));
        assertTrue(log().contains("server: getPage fetchMandateAuditTrail entityKey=1001 "), log());
        // Print on the audit panel is logged as the printAudit step of MandateView.
        act(() -> audit.getPrintAuditBtn().doClick());
        assertTrue(log().contains("flow: MandateView printAudit"), log());
    }
}
