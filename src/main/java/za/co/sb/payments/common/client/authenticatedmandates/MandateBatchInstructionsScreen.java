/*
 * Lists one batch's mandate instructions in a lazy table owned by a MandateTableListController,
 * which this screen creates and exposes. The batch key is passed straight to that controller. The
 * framework's fetch and set calls load the first data through the table and hand it back to it.
 * loadMandateDetails reads the key of the table's action row and fetches that instruction.
 * notifyAction handles no keys, including Export.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.awt.Dimension;
import java.util.List;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.table.lazyloading.SBLazyTable;
import za.co.sb.core.common.to.EntityKeyQueryTO;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObject;

/**
 * The mandate instructions of one batch, paged through MandateTableListController, with the Export
 * action of the list and each instruction's View details link.
 */
public class MandateBatchInstructionsScreen extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 1L;

    /**
     * Created with the screen and never replaced, so callers of the getter all share this
     * controller and its table.
     */
    private final MandateTableListController mandateTableListController = new MandateTableListController();

    public void setMandateBatchKey(final Long mandateBatchKey) {
        mandateTableListController.setMandateBatchKey(mandateBatchKey);
    }

    public MandateTableListController getMandateTableListController() {
        return mandateTableListController;
    }

    /** The details of the instruction whose View details link was clicked, for MandateView. */
    public TransferObject loadMandateDetails() {
        EntityKeyQueryTO to = new EntityKeyQueryTO();
        // MandateInstructionKey of the row the table marks for action is read as text and parsed;
        // a missing or non-numeric value throws NumberFormatException.
        to.setEntityKey(Long.valueOf(mandateTableListController.getMandateInstructionTable().getTable().getTableDataForAction().getValue("MandateInstructionKey")));
        return FlowFactory.getInstance().getFlowController().getTO("fetchMandateIsntructionDetails", to);
    }

    @Override
    public void initializeAndLayoutComponents() {
        SBLazyTable table = mandateTableListController.getMandateInstructionTable().getTable();
        // The viewport is made as wide as the table's full preferred width, while its current
        // height is kept.
        table.setPreferredScrollableViewportSize(new Dimension(table.getPreferredSize().width, table.getPreferredScrollableViewportSize().height));
        FluentGridBagHelper helper = new FluentGridBagHelper(this);
        // The table takes all the free space.
        helper.fillBoth().weightX(1f).weightY(1f).add(mandateTableListController.getMandateInstructionTable());
        // The Export row takes no extra height and sits on the right.
        helper.newRow().fillNone().weightY(0f).anchorE().add(new SBNavButton("Export", "INIexport"));
    }

    @Override
    public Object fetchInitializationData() {
        // The first load is delegated to the instruction table.
        return mandateTableListController.getMandateInstructionTable().loadInitialData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setInitializationDataOnScreen(final Object dataFromFetch) {
        // The fetch result is taken to be a list of Data rows.
        mandateTableListController.getMandateInstructionTable().setInitialDataOnTable((List<Data>)dataFromFetch);
    }

    @Override
    public void notifyAction(final String actionKey) {
    }
}
