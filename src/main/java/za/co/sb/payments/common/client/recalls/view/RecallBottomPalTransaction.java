/*
 * Gives the transactions tab the actions Print and Export, which become the keys INIprint and
 * INIexport.
 */
package za.co.sb.payments.common.client.recalls.view;

/**
 * The bottom bar of the transactions tab: Print and Export of the batch's transactions.
 */
public class RecallBottomPalTransaction extends RecallBottomActionPnl {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getPrintAction() {
        // Fired by the Print button and used for its text key.
        return "Print";
    }

    @Override
    protected String getExportAction() {
        return "Export";
    }
}
