/*
 * Builds the instruction search panel with a new MandateInstructionController and exposes that
 * controller and its detail loading to other screens.
 */
package za.co.sb.payments.client.mandates;

import za.co.sb.core.to.TransferObject;

/**
 * The mandate instruction search screen: the instruction panel with its controller.
 */
public class MandateInstructionSearch extends MandateInstructionPanelView {

    private static final long serialVersionUID = 1L;

    public MandateInstructionSearch() {
        super(new MandateInstructionController());
    }

    /** The controller, for the export screen. */
    public MandatesInstructionPaginationController getMandateInstructionController() {
        return mandatesInstructionPaginationController;
    }

    /** The details of the selected instruction's mandate. */
    public TransferObject loadMandateDetails() {
        // Delegates to the controller the constructor passed to the base class.
        return mandatesInstructionPaginationController.loadMandateDetails();
    }
}
