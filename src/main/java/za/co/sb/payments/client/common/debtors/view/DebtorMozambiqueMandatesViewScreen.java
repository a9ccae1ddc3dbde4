/*
 * Chooses its data source at load time and then fills a read-only panel with it. setMandates must
 * be called before fetchInitializationData runs, or the handed-over rows are ignored and the
 * server is queried.
 */
package za.co.sb.payments.client.common.debtors.view;

import java.util.List;

import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.to.ListQueryTransferObject;
import za.co.sb.core.to.TransferObject;

/**
 * Read-only screen of a debtor's Mozambique mandates: those handed over by the screen that opened
 * it, or else the debtor's mandates from the server.
 */
public class DebtorMozambiqueMandatesViewScreen extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 1L;

    /**
     * Anonymous subclass with no overrides.
     */
    private final CommonMozambiqueMandatesViewPanel mandatesPanel = new CommonMozambiqueMandatesViewPanel() {
        private static final long serialVersionUID = 1L;
    };
    /**
     * Null until setMandates is called, and null means fetch from the server. An empty list is
     * still used as is, so the screen shows no rows and makes no fetch.
     */
    private List<TransferObject> mandates;

    public void setMandates(List<TransferObject> mandates) {
        this.mandates = mandates;
    }

    @Override
    public void initializeAndLayoutComponents() {
        new FluentGridBagHelper(this).fillBoth().weightX(1f).weightY(1f).add(mandatesPanel);
    }

    @Override
    public Object fetchInitializationData() {
        // Uses the edit screen's model key with a new default query, so both screens load the same
        // page.
        return mandates != null ? mandates
                : FlowFactory.getInstance().getFlowController().getPage(DebtorMozambiqueMandatesEditScreen.MANDATES_MODEL, new ListQueryTransferObject());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setInitializationDataOnScreen(Object initializationData) {
        mandatesPanel.setMandates((List<TransferObject>) initializationData);
    }

    @Override
    public void notifyAction(String action) {
    }
}
