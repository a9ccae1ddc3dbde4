package za.co.sb.payments.common.client.recalls.view;

import za.co.sb.core.client.components.button.SBNavButton;

/**
 * The bottom bar of the transactions tab: Print and Export of the batch's transactions.
 */
public class RecallBottomPalTransaction extends RecallsBottomButtonPnl {

    private static final long serialVersionUID = 1L;

    /** No initialisers: the super constructor builds both buttons through the getters first. */
    private SBNavButton printBtn;

    private SBNavButton exportBtn;

    @Override
    public SBNavButton getPrintBtn() {
        if (printBtn == null) {
            printBtn = new SBNavButton("Print", "INIprint");
        }
        return printBtn;
    }

    @Override
    public SBNavButton getExportBtn() {
        if (exportBtn == null) {
            exportBtn = new SBNavButton("Export", "INIexport");
        }
        return exportBtn;
    }
}
