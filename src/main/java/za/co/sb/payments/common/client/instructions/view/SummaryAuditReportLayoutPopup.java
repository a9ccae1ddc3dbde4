/*
 * Replaces the Proceed button of the audit report popup. Its action is chosen by the radio buttons
 * at click time.
 */
package za.co.sb.payments.common.client.instructions.view;

import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.navigation.FlowFactory;

/**
 * Report-layout choice: Proceed fires "ProceedOneTransaction" or "ProceedAllTransactions" after the
 * selected radio button.
 */
public class SummaryAuditReportLayoutPopup extends SummaryAuditReportPopup {

    private static final long serialVersionUID = 1L;

    @Override
    protected SBI18NButton getProceedButton() {
        // Built once; later calls return the same button with its one listener.
        if (btnProceed == null) {
            btnProceed = new SBI18NButton("PAY_INIproceed");
            // The radio button is read when the button is clicked, not when it is built.
            btnProceed.addActionListener(e -> FlowFactory.getInstance().getFlowController()
                    .fireAction(getOneTransactionRadBtn().isSelected() ? "ProceedOneTransaction" : "ProceedAllTransactions"));
        }
        return btnProceed;
    }
}
