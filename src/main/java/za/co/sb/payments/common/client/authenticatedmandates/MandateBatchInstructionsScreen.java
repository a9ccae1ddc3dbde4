package za.co.sb.payments.common.client.authenticatedmandates;

import java.util.List;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.datamodel.Data;

/**
 * The mandate instructions of one batch, paged through MandateTableListController, with the Export
 * action of the list.
 */
public class MandateBatchInstructionsScreen extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 1L;

    private final MandateTableListController mandateTableListController = new MandateTableListController();

    public void setMandateBatchKey(final Long mandateBatchKey) {
        mandateTableListController.setMandateBatchKey(mandateBatchKey);
    }

    public MandateTableListController getMandateTableListController() {
        return mandateTableListController;
    }

    @Override
    public void initializeAndLayoutComponents() {
        FluentGridBagHelper helper = new FluentGridBagHelper(this);
        helper.fillBoth().weightX(1f).weightY(1f).add(mandateTableListController.getMandateInstructionTable());
        helper.newRow().fillNone().weightY(0f).anchorE().add(new SBNavButton("Export", "INIexport"));
    }

    @Override
    public Object fetchInitializationData() {
        return mandateTableListController.getMandateInstructionTable().loadInitialData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setInitializationDataOnScreen(final Object dataFromFetch) {
        mandateTableListController.getMandateInstructionTable().setInitialDataOnTable((List<Data>)dataFromFetch);
    }

    @Override
    public void notifyAction(final String actionKey) {
    }
}
