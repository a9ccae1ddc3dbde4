/*
 * Gives the audit tab the actions PrintAudit and ExportAudit, with the text keys INIprintAudit and
 * INIexportAudit.
 */
package za.co.sb.payments.common.client.recalls.view;

/**
 * The bottom bar of the audit trail tab: Print and Export of the batch's audit trail.
 */
public class RecallBottomPnlAudit extends RecallBottomActionPnl {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getPrintAction() {
        // Kept apart from Print so that audit printing gets its own action.
        return "PrintAudit";
    }

    @Override
    protected String getExportAction() {
        return "ExportAudit";
    }
}
