/*
 * Builds a mandate instruction search screen: a titled criteria panel (created-date range,
 * contract reference, status, and Search, Reset and Export buttons) above the instruction table
 * that the pagination controller owns. The view and the controller hold references to each other,
 * and the controller supplies both the table and the data loading. Search and Reset each run a
 * threaded listener in three steps. A setup step validates or clears the criteria, a background
 * step asks the controller to load data, and a screen update gives the returned list to the
 * controller and refreshes the result message and export button. Every component is built lazily
 * by its getter and cached in a field, so repeated getter calls return the same instance.
 */
package za.co.sb.payments.client.mandates;

import com.clear2pay.bph.logging.LogFactory;
import com.clear2pay.bph.logging.Logger;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.calendar.SBDateFormattedField;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBDateRangePanel;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.timezone.DateUtilities;
import za.co.sb.core.client.utils.timezone.SBTimeZones;

public class MandateInstructionPanelView extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = -7171016456302967878L;

    private static final Logger LOG = LogFactory.getInstance(MandateInstructionPanelView.class);

    private SBPanel mainPnl;

    private SBPanel searchInstructionPnl;

    private SBDateRangePanel dateRangePanel;

    private StateAwareField statusField;

    protected SBJComboBox statusComboBox;

    private StateAwareField  contractReferenceFiled;

    private SBI18NButton search;

    private SBI18NButton resetBtn;

    private SBTextField contractReferenceTextField;

    /**
     * Holds the status combo's selected display text, a value from the status map rather than its
     * key. It is written only by the combo's action listener and by setSelectedStatus, so it stays
     * null until one of them runs.
     */
    protected String selectedStatus;

    protected transient MandatesInstructionPaginationController mandatesInstructionPaginationController;

    private SBNavButton mandateInstructionExportBtn;

    private static final String INI_EXPORT = "INIexport";

    /**
     * Instantiates a new mandate instruction panel view.
     */
    public MandateInstructionPanelView(MandatesInstructionPaginationController controller) {
        // The controller is stored and given this view before initialize runs, because getMainPnl
        // asks the controller for its table while building the layout. Listeners are attached
        // last, once the buttons they target exist.
        this.mandatesInstructionPaginationController = controller;
        mandatesInstructionPaginationController.setMandateInstructionDetailsPanel(this);
        initialize();
        addActionListeners();
    }

    public void initialize() {
        setLayout(new BorderLayout());
        add(getMainPnl());
    }

    /**
     * SBPanel for containing instructions
     * @return the mainPnl
     */
    private SBPanel getMainPnl() {
        if (mainPnl == null) {
            mainPnl = new SBPanel();
            FluentGridBagHelper helper = new FluentGridBagHelper(mainPnl);
            // The search panel takes the full width, and weightY is raised only before the table
            // row is added, so spare vertical space goes to the table rather than to the criteria.
            helper.anchorNW().fillBoth().weightX(1.F).add(getSearchInstructionPnl()).weightY(1.F).newRow()
                .add(mandatesInstructionPaginationController.getMandateInstructionTable());
        }
        return mainPnl;
    }

    /**
     * Search Instructions SBPanel
     * @return the searchInstructionPnl
     */
    private SBPanel getSearchInstructionPnl() {

        if (searchInstructionPnl == null) {
            searchInstructionPnl = new SBPanel();
            searchInstructionPnl.setBorder(new SBI18NTitledBorder("INIsearchMandateInsttructionDetails"));

            FluentGridBagHelper helper = new FluentGridBagHelper(searchInstructionPnl);
            // Date range, contract reference and status sit side by side on the first row. The
            // empty label, with horizontal fill and weight 1, absorbs leftover width so those
            // fields stay at the left; weight and fill are reset before the button row.
            helper.anchorNW().x(0).y(0).add(getDateRangePanel()).add(getContractReferenceField()).add(getStatusField()).fillHoriz().weightX(1F).add(new SBLabel(""))
                .weightX(0F).fillNone().newRow().newRow().add(getSearch()).add(getResetBtn()).add(getMandateInstructionExportBtn());
        }
        return searchInstructionPnl;
    }

    /**
     * SBPanel for date field
     * @return the dateRangePanel
     */
    public SBDateRangePanel getDateRangePanel() {
        if (dateRangePanel == null) {
            // The range is labelled with key INIdateCreated, given the current date from
            // DateUtilities and tied to the server time zone.
            dateRangePanel = new  SBDateRangePanel("INIdateCreated", null,DateUtilities.getCurrentDate(), false, SBTimeZones.SERVER);
        }
        return dateRangePanel;
    }

    /**
     *
     * Cbo box for getting status comboBox values
     *
     * @return the statusComboBox
     */
    public SBJComboBox getStatusComboBox() {
        if (statusComboBox == null) {
            statusComboBox = new SBJComboBox();
            // Items are added in the key-set iteration order of the status map, and the combo
            // holds the map's display values, so getSelectedItem returns text rather than a status
            // code.
            Set<String> keys = MandateConstants.getMandateInstructionStatusMap().keySet();
            for (String key : keys) {
                statusComboBox.addItem(MandateConstants.getMandateInstructionStatusMap().get(key));
            }
            //By default select the NRSP status
            statusComboBox.setSelectedItem(MandateConstants.getMandateInstructionStatusMap().get("NRSP"));
            MandateConstants.setSizeForComponents(250, statusComboBox);

            // This listener is attached after the default selection above, so building the combo
            // does not set selectedStatus; later action events copy the selected text into it.
            statusComboBox.addActionListener(event -> selectedStatus =  (String) getStatusComboBox().getSelectedItem());

        }
        return statusComboBox;
    }

    /**
     * State-aware field for the status combo box
     * @return the statusField
     */
    private StateAwareField getStatusField() {
        if (statusField == null) {
            statusField = new StateAwareField("status", getStatusComboBox(), false, FillBehavior.BOTH,
                    "INIstatus");
        }
        return statusField;
    }

    /**
     * Stateaware field for contractReference
     * @return the contractReferenceFiled
     */
    private StateAwareField getContractReferenceField() {
        if (contractReferenceFiled == null) {
            contractReferenceFiled = new StateAwareField("Contract reference", getContractReferenceTextField(), false, FillBehavior.BOTH,
                    "INIcontractReference");
        }
        return contractReferenceFiled;
    }

    /**
     * Text filed for contract reference
     * @return the contractReferenceTextField
     */
    public SBTextField getContractReferenceTextField() {
        if (contractReferenceTextField == null) {
            // Sized for 14 columns, then given the module's common component size through
            // MandateConstants.
            contractReferenceTextField = new SBTextField(14);
            MandateConstants.setSizeForComponents(contractReferenceTextField);
        }
        return contractReferenceTextField;
    }


    /**
     * @return the search
     */
    public SBI18NButton getSearch() {
        if (search == null) {
            search = new SBI18NButton("INIsearch");
            MandateConstants.setButtonSize(search);
        }
        return search;
    }

    /**
     * @return the resetBtn
     */
    public SBI18NButton getResetBtn() {
        if (resetBtn == null) {
            resetBtn = new SBI18NButton("INIreset");
            MandateConstants.setButtonSize(resetBtn);
        }
        return resetBtn;
    }

    /**
     * Calls initialize again; because getMainPnl caches its panel, the existing panel is added
     * again rather than a new one being built.
     */
    public void initializeAndLayoutComponents() {
        initialize();

    }

    @Override
    public Object fetchInitializationData() {
        // Loading is delegated to the controller and the result is returned as a plain Object;
        // setInitializationDataOnScreen casts what it receives to List.
        return mandatesInstructionPaginationController.loadData();
    }

    public void setInitializationDataOnScreen(Object dataFromFetch) {
        // The list goes to the controller's table first, because enableExportButton reads that
        // table's row counts to choose its message.
        mandatesInstructionPaginationController.setData((List) dataFromFetch);
        enableExportButton();
    }

    /**
     * Back to the initial screen: the status combo returns to NRSP, as a newly built one starts.
     */
    public void reset() {
        // Field errors are cleared first, then every criterion is restored: the date panel resets
        // itself and the contract reference becomes empty.
        resetError();
        getDateRangePanel().reset();
        getStatusComboBox().setSelectedItem(MandateConstants.getMandateInstructionStatusMap().get("NRSP"));
        getContractReferenceTextField().setText("");
        resetMessage();

    }

    public void resetError() {
        // Reads the fields directly rather than through the getters, so the components must
        // already be built; the constructor ensures this through initialize.
        dateRangePanel.getFromCalendarTextField().resetError();
        dateRangePanel.getToCalendarTextField().resetError();
        statusComboBox.resetError();
        contractReferenceTextField.resetError();
    }

    public void notifyAction(String fieldKey) {
    }

    public boolean validateMandateDate() {
        // Every check runs and adds to this list instead of stopping at the first problem, so one
        // pass can report a bad from date and a bad to date together.
        final List<SBMessage> errorMessages = new ArrayList<>();
        Date fromDate = null;
        Date toDate = null;

        // MANDATORY DATE CHECKS
        try {
            // A from date that cannot be parsed throws TanzaniteBusinessException and is reported
            // as an invalid format, while an empty one returns null and is reported as mandatory.
            // In both cases fromDate stays null, which skips the range check below.
            fromDate = getDateRangePanel().getSelectedFromDate();
            if (fromDate == null) {
                String[] params = { Internationalizer.getInstance().retrieveValue("INIfromDate") };
                getDateRangePanel().getFromCalendarTextField().setInError("gERRmandatoryField", params);
                errorMessages.add(new SBMessage(0, "gERRmandatoryField", params));
            }
        } catch (TanzaniteBusinessException e) {
            // The exception is only logged at info level; the user sees the invalid-format error
            // on the field and in the message list.
            LOG.info("Exception is occured" + e);
            String[] params = { Internationalizer.getInstance().retrieveValue("INIfromDate") };
            getDateRangePanel().getFromCalendarTextField().setInError("ERRinvalidDateFormatt", params);
            errorMessages.add(new SBMessage(0, "ERRinvalidDateFormatt", params));
        }
        try {
            // The to date is read from its own field as a DATE-type value, whereas the from date
            // comes from the panel's getSelectedFromDate.
            toDate = getDateRangePanel().getToCalendarTextField().getSelectedDate(SBDateFormattedField.DateType.DATE);
            // A null to date is reported as mandatory. Otherwise, the getStartDateTimeForDate
            // value of the to date is compared with the getEndDateTimeForDate value of the current
            // date; a later value adds a future-date message but does not mark the field in error.
            if (toDate == null) {
                String[] params = { Internationalizer.getInstance().retrieveValue("INItoDate") };
                getDateRangePanel().getToCalendarTextField().setInError("gERRmandatoryField", params);
                errorMessages.add(new SBMessage(0, "gERRmandatoryField", params));

            } else if (MandateConstants.getStartDateTimeForDate(toDate)
                    .after(MandateConstants.getEndDateTimeForDate(new Date()))) {
                String[] params = { Internationalizer.getInstance().retrieveValue("INIto"), };
                errorMessages.add(new SBMessage(0, "gERRdateEnteredisFutureDate", params));
            }
        } catch (TanzaniteBusinessException e) {
            LOG.info("Exception is occured" + e);
            String[] params = { Internationalizer.getInstance().retrieveValue("INItoDate") };
            getDateRangePanel().getToCalendarTextField().setInError("ERRinvalidDateFormatt", params);
            errorMessages.add(new SBMessage(0, "ERRinvalidDateFormatt", params));

        }
        // This will be done only if both fromDate and ToDate enterd are valid
        if (fromDate != null && toDate != null) {
            // The range fails only when the getStartDateTimeForDate value of the from date is
            // after the getEndDateTimeForDate value of the to date. Both fields are then marked
            // and a single message is added.
            if (MandateConstants.getStartDateTimeForDate(fromDate)
                    .after(MandateConstants.getEndDateTimeForDate(toDate))) {
                getDateRangePanel().getFromCalendarTextField().setInError("gERRinvalidDateRange");
                getDateRangePanel().getToCalendarTextField().setInError("gERRinvalidDateRange");
                errorMessages.add(new SBMessage(0, "gERRinvalidDateRange"));
            }
        }
        // When any check failed, all collected messages are shown together and false is returned;
        // true means no message was added.
        if (!errorMessages.isEmpty()) {
            setMessages(errorMessages);
            return false;
        }
        return true;
    }

    /**
     * @return the selectedStatus
     */
    public String getSelectedStatus() {
        return selectedStatus;
    }

    /**
     * @param selectedStatus the selectedStatus to set
     */
    public void setSelectedStatus(String selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    /**
     * Registers the search and reset button listeners.
     */
    private void addActionListeners() {
        getSearch().addActionListener(new ThreadedActionListener() {
            @Override
            public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
                // Clears old field errors and messages before the load; the load goes ahead only
                // when the dates are valid.
                super.setupForBackgroundTask(actionContext);
                resetError();
                resetMessage();
                return validateMandateDate();
            }

            @Override
            public Object performBackgroundTask(ThreadedActionContext actionContext) {
                // The load runs in the listener's background-task step, and its result reaches
                // updateScreen through the action context.
                return mandatesInstructionPaginationController.loadData();
            }

            @Override
            public void updateScreen(ThreadedActionContext actionContext) {
                super.updateScreen(actionContext);
                // The background result is cast to List and handed to the controller's table,
                // after which the message and export button reflect the new row count.
                mandatesInstructionPaginationController.setData((List) actionContext.getResultOfBackgroundTask());
                enableExportButton();
            }
        });

        getResetBtn().addActionListener(new ThreadedActionListener() {
            @Override
            public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
                super.setupForBackgroundTask(actionContext);
                // Reset clears the criteria and, by returning true, always goes on to a reload.
                reset();
                return true;
            }

            @Override
            public Object performBackgroundTask(ThreadedActionContext actionContext) {
                return mandatesInstructionPaginationController.loadData();
            }

            @Override
            public void updateScreen(ThreadedActionContext actionContext) {
                mandatesInstructionPaginationController.setData((List) actionContext.getResultOfBackgroundTask());
                enableExportButton();
            }
        });
    }

    /**
     * Getter for Mandate Instruction ExportBtn.
     *
     * @return the mandateInstructionExportBtn
     */
    public SBNavButton getMandateInstructionExportBtn() {
        // The button sits next to Reset and starts disabled; enableExportButton toggles it.
        if (mandateInstructionExportBtn == null) {
            mandateInstructionExportBtn = new SBNavButton("MandateInstructionExport");

            mandateInstructionExportBtn.setText(INI_EXPORT);
            mandateInstructionExportBtn.setEnabled(false);
        }
        return mandateInstructionExportBtn;
    }

    protected void enableExportButton() {
        // The message depends on the view's row count: zero gives the no-matching-results message,
        // and any other count gives the export prompt. Both messages are passed level 1.
        if (mandatesInstructionPaginationController.getMandateInstructionTable().getTable().getRowCount() == 0 ) {
           setMessage(new SBMessage(1, "gMSGnoMatchingResults"));
        } else {
            setMessage(new SBMessage(1, "PAY_INIExportMandateInstructionMessage"));
        }

        // The button is enabled only when the table model has at least one row, so an empty result
        // always leaves Export disabled.
        getMandateInstructionExportBtn().setEnabled(mandatesInstructionPaginationController.getMandateInstructionTable().getTable().getModel().getRowCount() > 0);
    }


}
