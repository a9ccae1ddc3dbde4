/*
 * Builds a panel with three report-layout radio buttons and a sort-by-date pair, above a Proceed
 * and Cancel row, and on Proceed fires flow-controller actions chosen by the selected layout.
 * Child components are created lazily by getters that cache them in fields, so
 * initializeAndLayoutComponents must run to build the tree and group the layout buttons. Later
 * getter calls return the same instances, which lets the Proceed listener read their state. The
 * ScreenComponent data hooks are empty, so the screen starts with no layout selected and ascending
 * sort.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.payments.to.authenticatedmandates.MandateInstructionAuditReportTO;

/**
 * Pop-up for choosing a report layout (one, two or all transactions) and a date sort order. It
 * fires flow actions and records the sort order on its report TO; it reads no data back.
 */
public class CVACollectionMandateFinalAuditReportPopUp extends SBPanel implements ScreenComponent {
    private static final long serialVersionUID = -6632392779446979042L;

    private SBI18NRadioButton radBtnOneTransaction;
    private SBI18NRadioButton radBtnTwoTransactions;
    private SBI18NRadioButton radBtnAllTransactions;
    private SBPanel sortPanel;
    private SBI18NRadioButton ascButton;
    /**
     * Created with the panel, before any getter runs, because getAscButton and getDescButton add
     * their buttons to it the first time they build them; this group is what makes ascending and
     * descending exclusive.
     */
    private ButtonGroup sortGroup = new ButtonGroup();
    private SBI18NRadioButton descButton;
    private SBPanel mainPanel;
    private SBPanel rootPanel;
    private SBI18NButton btnProceed;
    private SBNavButton btnCancel;

    /**
     * Starts as a new empty TO; the setter below can swap in another instance, and the Proceed
     * listener writes the sort flag into whichever one is current at click time.
     */
    private MandateInstructionAuditReportTO mandateInstructionAuditReportTO = new MandateInstructionAuditReportTO();

    @Override
    public void initializeAndLayoutComponents() {
        FluentGridBagHelper helper = new FluentGridBagHelper(this);

        // The main selection panel goes in the first row and the button row below it; building the
        // main panel here also creates all three layout buttons and the sort panel.
        helper.add(getMainPanel()).newRow().add(getRootPanel());

        // Makes the report layout radio buttons mutually exclusive
        ButtonGroup group = new ButtonGroup();

        // None of the three is set selected, so until the user picks one the Proceed listener
        // matches no branch and only fires "Close".
        group.add(getOneTransactionRadBtn());
        group.add(getTwoTransactionsRadBtn());
        group.add(getAllTransactionsRadBtn());
    }

    private SBPanel getRootPanel() {
        if (rootPanel == null) {
            rootPanel = new SBPanel();
            FluentGridBagHelper rootHelper = new FluentGridBagHelper(rootPanel);

            // Proceed sits on the left, then a 200-pixel gap, then Cancel.
            rootHelper.add(getProceedButton()).addSpace(200).add(getCancelButton());

            rootPanel.setBorder(BorderFactory.createEmptyBorder(20, 10, 10, 10));
        }
        return rootPanel;
    }

    private SBPanel getMainPanel() {

        if (mainPanel == null) {

            mainPanel = new SBPanel();
            FluentGridBagHelper mainHelper = new FluentGridBagHelper(mainPanel);
            mainHelper.add(getOneTransactionRadBtn()).newRow()
                    .add(getTwoTransactionsRadBtn()).newRow()
                    .add(getAllTransactionsRadBtn()).newRow()
                    .add(getSortPanel());
            mainPanel.setBorder(new SBI18NTitledBorder("PAY_INIselectReportLayout"));
        }
        return mainPanel;
    }

    /**
     * Returns no data, and the next two hooks do nothing, so the panel never loads data or reacts
     * to external actions; its state comes only from user clicks.
     */
    @Override
    public Object fetchInitializationData() {
        return null;
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {

    }

    @Override
    public void notifyAction(String actionKey) {

    }

    private SBI18NRadioButton getOneTransactionRadBtn() {
        if (radBtnOneTransaction == null) {
            radBtnOneTransaction = new SBI18NRadioButton("PAY_INIoneTransaction");
        }
        return radBtnOneTransaction;
    }

    private SBI18NRadioButton getTwoTransactionsRadBtn() {
        if (radBtnTwoTransactions == null) {
            radBtnTwoTransactions = new SBI18NRadioButton("PAY_INItwoTransactions");
        }
        return radBtnTwoTransactions;
    }

    private SBI18NRadioButton getAllTransactionsRadBtn() {
        if (radBtnAllTransactions == null) {
            radBtnAllTransactions = new SBI18NRadioButton("PAY_INIallTransactions");
        }
        return radBtnAllTransactions;
    }

    private SBPanel getSortPanel() {
        if (sortPanel == null) {
            sortPanel = new SBPanel(new BorderLayout());
            sortPanel.setBorder(new SBI18NTitledBorder("PAY_INIsortByDate"));

            SBPanel buttonPanel = new SBPanel(new GridBagLayout());
            // Both cells have weightx 1.0, so spare width is split equally between the two columns
            // and each button hugs the west edge of its cell; the right insets of 60 and 140 and
            // the left inset of 20 on descending keep the pair apart and away from the right
            // border.
            buttonPanel.add(getAscButton(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    new Insets(5, 0, 0, 60), 0, 0));
            buttonPanel.add(getDescButton(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    new Insets(5, 20, 0, 140), 0, 0));
            sortPanel.add(buttonPanel, BorderLayout.CENTER);
        }
        return sortPanel;
    }

    private SBI18NRadioButton getAscButton() {
        if (ascButton == null) {
            ascButton = new SBI18NRadioButton("PAY_INIascending");
            sortGroup.add(ascButton);
            // Ascending is the default, so getAscButton().isSelected() is true unless the user
            // switches to descending.
            ascButton.setSelected(true);
            ascButton.setEnabled(true);
        }
        return ascButton;
    }

    private SBI18NRadioButton getDescButton() {
        if (descButton == null) {
            descButton = new SBI18NRadioButton("PAY_INIdescending");
            sortGroup.add(descButton);
            descButton.setEnabled(true);
        }
        return descButton;
    }

    private SBI18NButton getProceedButton() {
        if (btnProceed == null) {
            btnProceed = new SBI18NButton("INIproceed");

            btnProceed.addActionListener(new ThreadedActionListener() {
                @Override
                public void actionPerformed(ActionEvent actionEvent) {
                    // Branches are checked in order and the group allows at most one selection, so
                    // at most one Proceed action fires per click.
                    if (getOneTransactionRadBtn().isSelected()) {
                        FlowFactory.getInstance().getFlowController().fireAction("ProceedOneTransaction");
                    } else if (getTwoTransactionsRadBtn().isSelected()) {
                        FlowFactory.getInstance().getFlowController().fireAction("ProceedTwoTransactions");
                    } else if (getAllTransactionsRadBtn().isSelected()) {
                        // The sort order is recorded on the report TO and pushed only for the
                        // all-transactions layout, before "ProceedAllTransactions". The one- and
                        // two-transaction paths ignore the sort choice.
                        getMandateInstructionAuditReportTO().setSortAscending(getAscButton().isSelected());
                        FlowFactory.getInstance().getFlowController().fireAction("SetSortOrder");
                        FlowFactory.getInstance().getFlowController().fireAction("ProceedAllTransactions");
                    }
                    // Fired after every branch, including when no layout is selected, so the Close
                    // action always follows a Proceed click.
                    FlowFactory.getInstance().getFlowController().fireAction("Close");
                }
            });
        }
        return btnProceed;
    }

    private SBNavButton getCancelButton() {
        if (btnCancel == null) {
            btnCancel = new SBNavButton("Cancel", "INIcancel");
        }
        return btnCancel;
    }

    public MandateInstructionAuditReportTO getMandateInstructionAuditReportTO() {
        return mandateInstructionAuditReportTO;
    }

    /**
     * Replacing the TO after a click does not carry over the sort flag already written to the old
     * one.
     */
    public void setMandateInstructionAuditReportTO(MandateInstructionAuditReportTO mandateInstructionAuditReportTO) {
        this.mandateInstructionAuditReportTO = mandateInstructionAuditReportTO;
    }
}
