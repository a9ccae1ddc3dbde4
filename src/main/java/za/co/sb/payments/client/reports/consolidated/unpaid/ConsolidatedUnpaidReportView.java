/*
 * Supplies the action keys that the inherited view's buttons fire. ConsolidatedUnpaidReportScreen
 * switches on these same constants in notifyAction, so each key here must match one of its cases.
 */
package za.co.sb.payments.client.reports.consolidated.unpaid;

/**
 * The consolidated unpaid report view of ConsolidatedUnpaidReportScreen: its buttons fire these
 * actions, which the screen carries out.
 */
public class ConsolidatedUnpaidReportView extends ConsolidatedUnpaidReportScreenView
{
    /**
     * SEARCH is also the one action the screen validates, against the date range.
     */
    public static final String SEARCH = "Search";
    public static final String EXPORT = "Export";
    public static final String PRINT = "Print";
    public static final String ACCOUNT_LOOKUP = "AccountLookup";
    public static final String RESET = "Reset";

    @Override
    public String getSearchAction()
    {
        return SEARCH;
    }

    @Override
    public String getExportAction()
    {
        return EXPORT;
    }

    @Override
    public String getPrintAction()
    {
        return PRINT;
    }

    @Override
    public String getAccountLookupAction()
    {
        return ACCOUNT_LOOKUP;
    }

    @Override
    public String getResetAction()
    {
        return RESET;
    }
}
