/*
 * Pairs the generic editable mandates panel with a TransferObject-typed adapter, loads a page of
 * mandates through the flow controller and passes the list straight to the panel. validateScreen
 * collects row errors from the panel for every action. getMandates exposes the edited rows.
 * notifyAction does nothing, so a caller must read getMandates itself once validation has passed.
 */
package za.co.sb.payments.client.common.debtors.view;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.to.debtors.DebtorMozambiqueMandateTO;

/**
 * Screen for editing a debtor's Mozambique mandates, loaded from the server. Proceed goes on only
 * when every row is valid; the mandates read back from the table are then handed on.
 */
public class DebtorMozambiqueMandatesEditScreen extends SBPanel implements ScreenComponent {

    /**
     * Package-visible so the view screen fetches the same model.
     */
    static final String MANDATES_MODEL = "fetchDebtorMozambiqueMandates";
    private static final long serialVersionUID = 1L;

    /** The server's mandates are DebtorMozambiqueMandateTOs; M is TransferObject so the two toMandate differ. */
    private final CommonEditableMozambiqueMandatesPanel<TransferObject> mandatesPanel = new CommonEditableMozambiqueMandatesPanel<TransferObject>() {
        private static final long serialVersionUID = 1L;

        @Override
        protected DebtorMozambiqueMandateTO toMandate(TransferObject mandate) {
            // Every row from the server must be a DebtorMozambiqueMandateTO; any other
            // TransferObject fails here with a ClassCastException.
            return (DebtorMozambiqueMandateTO) mandate;
        }

        @Override
        protected TransferObject toMandate(DebtorMozambiqueMandateTO mandate) {
            // Edited rows are handed back as the same objects, with no conversion.
            return mandate;
        }
    };

    @Override
    public void initializeAndLayoutComponents() {
        FluentGridBagHelper helper = new FluentGridBagHelper(this);
        helper.fillBoth().weightX(1f).weightY(1f).add(mandatesPanel);
        helper.newRow().fillNone().weightY(0f).anchorE().add(new SBNavButton("Proceed", "INIproceed"));
    }

    @Override
    public Object fetchInitializationData() {
        // The query is a new default ListQueryTransferObject. setInitializationDataOnScreen treats
        // the returned page as a List.
        return FlowFactory.getInstance().getFlowController().getPage(MANDATES_MODEL, new ListQueryTransferObject());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setInitializationDataOnScreen(Object initializationData) {
        // Unchecked cast: the page must hold TransferObjects for the panel's toMandate to accept
        // them.
        mandatesPanel.setMandates((List<TransferObject>) initializationData);
    }

    /** The rows' errors show in the message bar and stop the action. */
    public boolean validateScreen(String action) {
        // Runs whatever the action is, unlike the Save-only check in the collection model screen.
        List<SBMessage> messages = new ArrayList<>();
        mandatesPanel.validateMandates(messages);
        setMessages(messages);
        return messages.isEmpty();
    }

    public List<TransferObject> getMandates() {
        return mandatesPanel.getMandates();
    }

    @Override
    public void notifyAction(String action) {
    }
}
