/*
 * Builds a mandate-details search screen: a form of criteria fields above the controller's
 * mandates table, plus the search and reset buttons that reload that table. The constructor
 * registers the panel with the controller, lays out the screen and then attaches the button
 * listeners. Every component is created lazily by its getter and cached, so the layout, the
 * listeners, reset and resetError all work on the same instances. A search clears old errors,
 * validates the date range, has the controller load data in the background, hands the result back
 * to the controller and reports when no rows came back. Subclasses supply how participating banks
 * are fetched and shown; the initialization path calls fetchListOfParticipatingBanks before the
 * first load and setListOfParticipatingBanks before the first data is set.
 */
package za.co.sb.payments.client.mandates;

import com.clear2pay.bph.logging.LogFactory;
import com.clear2pay.bph.logging.Logger;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.calendar.SBDateFormattedField;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBDateRangePanel;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.client.components.textfield.SBAmountFormattedField;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.timezone.DateUtilities;
import za.co.sb.core.client.utils.timezone.SBTimeZones;
import za.co.sb.core.to.TransferObject;

/**
 * Panel class for Mandate Details Inquiry.
 */
public abstract class MandateDetailsPnl extends SBPanel implements ScreenComponent {

    /**
     * Used only when a date cannot be read in validateMandateDate, to log the exception before it
     * is turned into a field error.
     */
    private static final Logger LOG = LogFactory.getInstance(MandateDetailsPnl.class);

    /**
     * Supplies the mandates table, loads the data and receives the results. Being transient, Java
     * serialization skips it together with the panel.
     */
    private transient MandatesController controller;
    /**
     * Holds the set of participating debtor banks.
     */
    protected transient Set<String> debtorBankSet = new HashSet<String>();
    private static final long serialVersionUID = -5856347775577413403L;

    /**
     * Built once by getMainPnl; holds the search form on the first row and the controller's table
     * on the second.
     */
    private SBPanel mainPnl;

    /**
     * Built once by getMandateDetailsSearchPnl; the titled panel that holds every search criterion
     * and both buttons.
     */
    private SBPanel mandateDetailsSearchPnl;


    /**
     * Contruct a MandatesDetailsPnl.
     * 
     * @param mandatesController the controller for the mandates module
     */
    public MandateDetailsPnl(MandatesController mandatesController) {
        super();
        // The controller must be assigned before getMainPnl runs, because the layout asks it for
        // the mandates table; without this a NullPointerException would occur.
        this.controller = mandatesController;
        mandatesController.setMandateDetailsPanel(this);
        setLayout(new BorderLayout());
        // Building the main panel creates the search form, which in turn creates every field,
        // radio button and button through its getter.
        add(getMainPnl());
        // Listeners are added after layout, but they reach the same cached button instances that
        // the layout already placed.
        addActionListeners();
    }

    /**
     * Stays null until getAcceptanceDateRadioButton first creates it; a value put in through the
     * setter before that is used instead.
     */
    private SBI18NRadioButton acceptanceDateRadioButton = null;

    private SBI18NRadioButton initiationDateRadioButton = null;

    private SBI18NButton searchBtn;

    private SBI18NButton resetBtn;

    private SBPanel radioButtonPnl;

    private SBDateRangePanel dateRangePanel;

    /**
     * Each StateAwareField here wraps the input component declared after it, together with the
     * label texts given in its getter; the wrapper goes into the layout, while the bare component
     * has a public getter for reading and clearing values.
     */
    private StateAwareField contractRefField;

    private SBTextField contractRefTextField;

    private StateAwareField mandateRefField;

    private SBTextField mandateRefTextField;

    private StateAwareField statusField;

    private SBJComboBox statusComboBox;

    private StateAwareField debtorIdentificationField;

    private SBTextField debtorIdentificationTextField;

    private StateAwareField debtorAccountNameField;

    private SBTextField debtorAccountNameTextField;

    /**
     * Wraps the origination type combo box; the combo box lists every entry of the origination
     * type map.
     */
    private StateAwareField originationType;

    private SBJComboBox originationTypeComboBox;

    /**
     * Wraps the bank name combo box, which starts with only the all entry.
     */
    private StateAwareField bankName;

    private SBJComboBox bankNameComboBox;

    private StateAwareField bankAccountNumberNameField;

    private SBTextField bankAccountNumberTextField;

    private StateAwareField installmentAmountField;

    private SBAmountFormattedField installmentAmountTextField;

    private StateAwareField maxCollectionAmountField;

    private SBAmountFormattedField maxCollectionAmountTextField;

    /**
     * Wraps the combo box of debit value types, which is shown on the first row of the form.
     */
    private StateAwareField mandateType;

    private SBJComboBox mandateTypeComboBox;

    /** Error message for field is mandatory. */
    public static final String ERR_MANDATORY_FIELD = "gERRmandatoryField";

    /**
     * Anchors both rows north-west and lets them fill both directions, with the search form above
     * the controller's table.
     */
    private SBPanel getMainPnl() {
        if (mainPnl == null) {
            mainPnl = new SBPanel();
            FluentGridBagHelper helper = new FluentGridBagHelper(mainPnl);
            helper.anchorNW().fillBoth().weightX(1.0f).add(getMandateDetailsSearchPnl()).weightY(1.0f).newRow() // NEXT_ROW
                  .add(controller.getMandatesTable());
        }
        return mainPnl;
    }

    /**
     * Get the search button.
     * 
     * @return the SBI18NButton which gets displayed on 'search'
     */
    public SBI18NButton getSearchBtn() {
        // Created once with its internationalized label key and given the module's standard button
        // size, so the layout and the listener share one instance.
        if (searchBtn == null) {
            searchBtn = new SBI18NButton("INIsearch");
            MandateConstants.setButtonSize(searchBtn);
        }
        return searchBtn;
    }

    /**
     * Get the reset button.
     * 
     * @return the SBI18NButton which gets displayed on 'reset'
     */
    public SBI18NButton getResetBtn() {
        // Built the same way as the search button; the reset listener is attached to this cached
        // instance.
        if (resetBtn == null) {
            resetBtn = new SBI18NButton("INIreset");
            MandateConstants.setButtonSize(resetBtn);
        }
        return resetBtn;
    }

    /**
     * Initialize The Mandate Details Panel.
     */
    public void initializeAndLayoutComponents() {
    }

    /**
     * Both listeners follow the same pattern: a setup step on the screen, a load through the
     * controller, and then an update that hands the loaded list to the controller and checks for
     * an empty result.
     */
    private void addActionListeners() {

        // Search button action
        getSearchBtn().addActionListener(new ThreadedActionListener() {

            @Override
            public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
                super.setupForBackgroundTask(actionContext);
                // Errors and messages from the previous search are cleared before the load starts,
                // so an earlier "no results" or validation message never outlives a new search. The
                // dates are then validated; an error stops the search.
                resetError();
                resetMessage();
                return validateMandateDate();
            }

            @Override
            public Object performBackgroundTask(ThreadedActionContext actionContext) {
                // No criteria are passed in; the controller builds the query itself.
                return controller.loadData();
            }

            // below method is the overriding method for updating the gui when display is made in the client
            @SuppressWarnings("unchecked")
            @Override
            public void updateScreen(ThreadedActionContext actionContext) {
                super.updateScreen(actionContext);
                // Initialize the entity list
                controller.setData((List) actionContext.getResultOfBackgroundTask());
                // Runs after setData, so the row count it reads reflects the newly loaded list.
                checkCount();
            }
        });

        // Reset button action
        getResetBtn().addActionListener(new ThreadedActionListener() {
            @Override
            public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
                super.setupForBackgroundTask(actionContext);
                // Clearing every field and emptying the table before the reload means the reload
                // runs with the default criteria; no date validation happens on this path.
                reset();
                return true;
            }

            @Override
            public Object performBackgroundTask(ThreadedActionContext actionContext) {
                // Reloads with the criteria that reset just restored.
                return controller.loadData();
            }

            // below method is the overriding method for updating the gui when display is made in the client
            @SuppressWarnings("unchecked")
            @Override
            public void updateScreen(ThreadedActionContext actionContext) {
                // Initialize the entity list
                controller.setData((List) actionContext.getResultOfBackgroundTask());
                // A reload that returns no rows shows the same no-results message as a search.
                checkCount();
            }
        });

    }

    @Override
    public Object fetchInitializationData() {
        // Banks are fetched before the first data load, so the later setListOfParticipatingBanks
        // call has them to show.
        fetchListOfParticipatingBanks();
        // The initial table contents come from the same controller load that the search uses.
        return controller.loadData();
    }

    /**
     * Fetches the list of participating banks.
     */
    public abstract void fetchListOfParticipatingBanks();

    /**
     * Sets the list of participating banks.
     */
    public abstract void setListOfParticipatingBanks();

    @SuppressWarnings("unchecked")
    public void setInitializationDataOnScreen(Object dataFromFetch) {
        // The bank list is put on screen first; then the list returned by fetchInitializationData
        // fills the table.
        setListOfParticipatingBanks();
        controller.setData((List) dataFromFetch);
    }

    /**
     * Searches the grid to check the count & if count is zero displays the message no results Found.
     */
    private void checkCount() {
        // Reads the row count of the table view. Only a count of zero adds a message. Old messages
        // are cleared by the search and reset paths, not here.
        if (controller.getMandatesTable().getTable().getRowCount() == 0) {
            // Uses message type 1, whereas the validation errors in this class use 0.
            setMessage(new SBMessage(1, "gMSGnoMatchingResults"));
        }
    }

    /**
     * This method is used to manually validate the mandate date.
     * 
     * @return true if the validation gets success
     */
    public boolean validateMandateDate() {
        // Errors are collected instead of returning at the first one, so a bad from date and a bad
        // to date are both reported in a single pass.
        List<SBMessage> errorMessages = new ArrayList<SBMessage>();
        Date fromDate = null;
        Date toDate = null;

        // From date validations Begins

        try {
            // A null result counts as an empty field. A date that cannot be read throws
            // TanzaniteBusinessException, which is reported as a format error instead.
            fromDate = getDateRangePanel().getSelectedFromDate();
            if (fromDate == null) {
                String[] params = { Internationalizer.getInstance().retrieveValue("INIfromDate") };
                // Marks the from field in error and also adds a matching message, so the problem
                // shows both on the field and in the message area.
                getDateRangePanel().getFromCalendarTextField().setInError(ERR_MANDATORY_FIELD, params);
                errorMessages.add(new SBMessage(0, ERR_MANDATORY_FIELD, params));
            }
        } catch (TanzaniteBusinessException e) {
            LOG.info("Exception is occured" + e);
            String[] params = { Internationalizer.getInstance().retrieveValue("INIfromDate") };
            getDateRangePanel().getFromCalendarTextField().setInError("ERRinvalidDateFormatt",
                    params);
            errorMessages.add(new SBMessage(0, "ERRinvalidDateFormatt", params));
        }

        // From date validations Ends

        // To date validations Begins
        try {
            // The to date is read straight from its calendar field as a plain date, and the same
            // null and exception cases apply.
            toDate = getDateRangePanel().getToCalendarTextField().getSelectedDate(SBDateFormattedField.DateType.DATE);
            // Mandatory and future date validations...
            if (toDate == null) {
                String[] params = { Internationalizer.getInstance().retrieveValue("INItoDate") };
                getDateRangePanel().getToCalendarTextField().setInError(ERR_MANDATORY_FIELD, params);
                errorMessages.add(new SBMessage(0, ERR_MANDATORY_FIELD, params));
            } else if (MandateConstants.getStartDateTimeForDate(toDate).after(
                    MandateConstants.getEndDateTimeForDate(new Date()))) {
                String[] params = { Internationalizer.getInstance().retrieveValue("INIto") };
                // Only a message is added for a future date; the to field itself is not marked in
                // error.
                errorMessages.add(new SBMessage(0, "gERRdateEnteredisFutureDate", params));
            }
        } catch (TanzaniteBusinessException e) {
            LOG.info("Exception is occured" + e);
            String[] params = { Internationalizer.getInstance().retrieveValue("INItoDate") };
            getDateRangePanel().getToCalendarTextField().setInError("ERRinvalidDateFormatt",
                    params);
            errorMessages.add(new SBMessage(0, "ERRinvalidDateFormatt", params));
        }
        // To date validations Ends
        // From date to date range validations Begins
        if (fromDate != null && toDate != null
                && MandateConstants.getStartDateTimeForDate(fromDate).after(
                        MandateConstants.getEndDateTimeForDate(toDate))) {
            // Both fields are marked, since the range error cannot be pinned on either date alone.
            getDateRangePanel().getFromCalendarTextField().setInError("gERRinvalidDateRange");
            getDateRangePanel().getToCalendarTextField().setInError("gERRinvalidDateRange");
            errorMessages.add(new SBMessage(0, "gERRinvalidDateRange"));
        }

        // From date to date range validations Ends

        if (!errorMessages.isEmpty()) {
            // All collected messages are shown together; returning false stops the search before
            // any load.
            setMessages(errorMessages);
            return false;
        }

        return true;
    }

    public void notifyAction(String actionName) {
    }

    /**
     * Rows of the form: the date-type radio buttons, the date range and the mandate type; then
     * contract reference, mandate reference, status, origination type and bank; then debtor
     * identification, debtor account name, bank account number and the two amounts; and finally
     * the search and reset buttons.
     */
    private SBPanel getMandateDetailsSearchPnl() {
        if (mandateDetailsSearchPnl == null) {
            mandateDetailsSearchPnl = new SBPanel();
            mandateDetailsSearchPnl.setBorder(new SBI18NTitledBorder("INIsearchMandateDetails"));
            FluentGridBagHelper helper = new FluentGridBagHelper(mandateDetailsSearchPnl);
            helper.anchorNW().x(0).y(0).add(getRadioButtonPnl()).add(getDateRangePanel()).weightX(1.0f)
                  .add(getMandateType()).weightX(3.0f).fillNone().newRow() // NEXT_ROW
                  .add(getContractRefField()).add(getMandateRefField()).add(getStatusField()).add(getOriginationType())
                  .add(getBankName()).newRow() // NEXT_ROW
                  .add(getDebtorIdentificationField()).add(getDebtorAccountField()).add(getBankAccountNumberField())
                  .add(getInstallmentAmountField()).add(getMaxCollectionAmountField()).newRow() // NEXT_ROW
                  .add(getSearchBtn()).add(getResetBtn());
        }
        return mandateDetailsSearchPnl;
    }

    private SBPanel getRadioButtonPnl() {
        if (radioButtonPnl == null) {
            radioButtonPnl = new SBPanel();
            FluentGridBagHelper helper = new FluentGridBagHelper(radioButtonPnl);
            helper.add(getAcceptanceDateRadioButton());
            helper.newRow().add(getInitiationDateRadioButton());

            // Selecting acceptance date switches the date range heading to the acceptance key.
            // Revalidate and repaint make the changed heading get laid out again and drawn.
            getAcceptanceDateRadioButton().addActionListener(event -> {
                if (((JRadioButton) event.getSource()).isSelected()) {
                    // dateRangePanel is read directly rather than through its getter. It is
                    // already set by the time any click arrives, because the search form calls
                    // getDateRangePanel right after this panel, and reset calls it before its
                    // doClick.
                    dateRangePanel.setHeadingKey("INImandateAcceptanceDate");
                    dateRangePanel.setHeader("INImandateAcceptanceDate");
                    dateRangePanel.revalidate();
                    dateRangePanel.repaint();
                }
            });

            // Mirrors the acceptance listener, switching the heading to the initiation-date key.
            getInitiationDateRadioButton().addActionListener(event -> {
                if (((JRadioButton) event.getSource()).isSelected()) {
                    dateRangePanel.setHeadingKey("INImandateInitiationDate");
                    dateRangePanel.setHeader("INImandateInitiationDate");
                    dateRangePanel.revalidate();
                    dateRangePanel.repaint();
                }
            });

            // Putting both buttons in one ButtonGroup makes them mutually exclusive, so only one
            // date type is selected at any time.
            ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(getAcceptanceDateRadioButton());
            buttonGroup.add(getInitiationDateRadioButton());
        }
        return radioButtonPnl;
    }

    /**
     * Returns date range panel.
     *
     *
     * @return the date range panel
     */
    public SBDateRangePanel getDateRangePanel() {
        if (dateRangePanel == null) {
            // Starts with the acceptance-date heading, which matches the acceptance radio button
            // that is created with true, and uses the server time zone.
            dateRangePanel = new SBDateRangePanel("INImandateAcceptanceDate", null, DateUtilities.getCurrentDate(),
                    false, SBTimeZones.SERVER);
            // Flags the range panel as part of the screen's initiation; what that changes lies in
            // SBDateRangePanel itself.
            dateRangePanel.setInitiateScreen(true);
        }
        return dateRangePanel;
    }

    /**
     * Returns Contract Ref Text Field.
     *
     *
     * @return the Contract Ref Text Field
     */
    public SBTextField getContractRefTextField() {
        if (contractRefTextField == null) {
            contractRefTextField = new SBTextField(14);
            // Takes its width from the debtor identification text field, which this call creates
            // first if needed.
            MandateConstants.setSizeForComponents(getDebtorIdentificationTextField().getWidth(), contractRefTextField);
        }
        return contractRefTextField;
    }

    private StateAwareField getContractRefField() {
        if (contractRefField == null) {
            contractRefField = new StateAwareField("Contract reference",
                    getContractRefTextField(), false, FillBehavior.BOTH, "INIcontractReference");
        }
        return contractRefField;
    }

    /**
     * Returns Mandate Ref Text Field.
     *
     *
     * @return the Mandate Ref Text Field
     */
    public SBTextField getMandateRefTextField() {
        if (mandateRefTextField == null) {
            mandateRefTextField = new SBTextField(22);
            // Takes its width from the debtor account name text field, so calling this getter also
            // creates that field.
            MandateConstants.setSizeForComponents(getDebtorAccountTextField().getWidth(), mandateRefTextField);
        }
        return mandateRefTextField;
    }

    private StateAwareField getMandateRefField() {
        if (mandateRefField == null) {
            mandateRefField = new StateAwareField("Mandate reference",
                    getMandateRefTextField(), false, FillBehavior.BOTH, "INImandateReference");
        }
        return mandateRefField;
    }

    /**
     * Returns Status Combo box.
     *
     *
     * @return the Status Field Combo box
     */
    public SBJComboBox getStatusComboBox() {
        if (statusComboBox == null) {
            statusComboBox = new SBJComboBox();

            // Lists the values of the status map in its key iteration order, skipping the entry
            // whose key is SAV.
            Set<String> keys = MandateConstants.getMandateStatusMap().keySet();
            for (String key : keys) {
                if ("SAV".equals(key)) {
                    continue;
                }
                statusComboBox.addItem(MandateConstants.getMandateStatusMap().get(key));
            }
            // Starts on the map's value for the ALL key, whereas reset selects
            // MandateConstants.INI_ALL.
            statusComboBox.setSelectedItem(MandateConstants.getMandateStatusMap().get("ALL"));

            MandateConstants.setSizeForComponents(getDebtorAccountTextField().getWidth(), statusComboBox);
        }
        return statusComboBox;
    }

    private StateAwareField getStatusField() {
        if (statusField == null) {
            statusField = new StateAwareField("status",
                    getStatusComboBox(), false, FillBehavior.BOTH, "INIstatus");
        }
        return statusField;
    }

    /**
     * Returns Origination Type Combo box.
     *
     *
     * @return the Origination Type Field Combo box
     */
    public SBJComboBox getOriginationTypeComboBox() {
        if (originationTypeComboBox == null) {
            originationTypeComboBox = new SBJComboBox();

            // Unlike status, no origination type entry is skipped.
            Set<String> keys = MandateConstants.getOriginationTypeMap().keySet();
            for (String key : keys) {
                originationTypeComboBox.addItem(MandateConstants.getOriginationTypeMap().get(key));
            }
            originationTypeComboBox.setSelectedItem(MandateConstants.getOriginationTypeMap().get("ALL"));

            MandateConstants.setSizeForComponents(230, originationTypeComboBox);
        }
        return originationTypeComboBox;
    }

    private StateAwareField getOriginationType() {
        if (originationType == null) {
            originationType = new StateAwareField("Origination type", getOriginationTypeComboBox(),
                    false, FillBehavior.BOTH, "PAY_INIoriginationType");
        }
        return originationType;
    }

    /**
     * Returns Mandate Type Combo box.
     *
     *
     * @return the Mandate Type Field Combo box
     */
    public SBJComboBox getMandateTypeComboBox() {
        if (mandateTypeComboBox == null) {
            mandateTypeComboBox = new SBJComboBox();
            // INI_ALL goes in first, so it is the top entry. Debit value types follow, and any map
            // entry with an empty key is left out.
            mandateTypeComboBox.addItem(MandateConstants.INI_ALL);
            Set<String> keys = MandateConstants.getDebitValueTypeMap().keySet();
            for (String key : keys) {
                if (!key.isEmpty()) {
                    mandateTypeComboBox.addItem(MandateConstants.getDebitValueTypeMap().get(key));
                }
            }
            mandateTypeComboBox.setSelectedItem(MandateConstants.INI_ALL);

            MandateConstants.setSizeForComponents(230, mandateTypeComboBox);
        }
        return mandateTypeComboBox;
    }

    private StateAwareField getMandateType() {
        if (mandateType == null) {
            mandateType = new StateAwareField("Mandate type",
                    getMandateTypeComboBox(), false, FillBehavior.BOTH, "PAY_INIDebitvaluetype");
        }
        return mandateType;
    }

    /**
     * Returns Debtor Identification Text Field.
     *
     *
     * @return the Debtor Identification Text Field
     */
    public SBTextField getDebtorIdentificationTextField() {
        if (debtorIdentificationTextField == null) {
            debtorIdentificationTextField = new SBTextField(14);
            MandateConstants.setSizeForComponents(230, debtorIdentificationTextField);
        }
        return debtorIdentificationTextField;
    }

    private StateAwareField getDebtorIdentificationField() {
        if (debtorIdentificationField == null) {
            debtorIdentificationField = new StateAwareField(
                    "Debtor identification/ passport number", getDebtorIdentificationTextField(), false,
                    FillBehavior.BOTH, "INIDebtorIdentificationPassportNumber");
        }
        return debtorIdentificationField;
    }

    /**
     * Returns Bank Name Combo box.
     *
     *
     * @return the Bank Name Field Combo box
     */
    public SBJComboBox getBankNameComboBox() {
        if (bankNameComboBox == null) {
            bankNameComboBox = new SBJComboBox();
            // Starts with just the INI_ALL entry; nothing in this class adds bank names to it.
            bankNameComboBox.addItem(MandateConstants.INI_ALL);
            MandateConstants.setSizeForComponents(230, bankNameComboBox);
        }
        return bankNameComboBox;
    }

    private StateAwareField getBankName() {
        if (bankName == null) {
            bankName = new StateAwareField("Bank name",
                    getBankNameComboBox(), false, FillBehavior.BOTH, "PAY_INIbankName");
        }
        return bankName;
    }

    /**
     * Returns Debtor Account Text Field.
     *
     *
     * @return the Debtor Account Text Field
     */
    public SBTextField getDebtorAccountTextField() {
        if (debtorAccountNameTextField == null) {
            debtorAccountNameTextField = new SBTextField(14);
            MandateConstants.setSizeForComponents(230, debtorAccountNameTextField);
        }
        return debtorAccountNameTextField;
    }

    private StateAwareField getDebtorAccountField() {
        if (debtorAccountNameField == null) {
            debtorAccountNameField = new StateAwareField("Mandate reference",
                    getDebtorAccountTextField(), false, FillBehavior.BOTH, "INIdebtorAccountName");
        }
        return debtorAccountNameField;
    }

    /**
     * Returns Bank Account Number Text Field.
     *
     *
     * @return the Bank Account Number Text Field
     */
    public SBTextField getBankAccountNumberTextField() {
        if (bankAccountNumberTextField == null) {
            bankAccountNumberTextField = new SBTextField(19);
            MandateConstants.setSizeForComponents(230, bankAccountNumberTextField);
        }
        return bankAccountNumberTextField;
    }

    private StateAwareField getBankAccountNumberField() {
        if (bankAccountNumberNameField == null) {
            bankAccountNumberNameField = new StateAwareField("Bank account number",
                    getBankAccountNumberTextField(), false, FillBehavior.BOTH, "PAY_INIbankaccountnumber");
        }
        return bankAccountNumberNameField;
    }

    /**
     * Returns installment amount Text Field.
     *
     *
     * @return the installment amount Field
     */
    public SBAmountFormattedField getInstallmentAmountTextField() {
        if (installmentAmountTextField == null) {
            // Both amount fields are built with the same format arguments and the same width.
            installmentAmountTextField = new SBAmountFormattedField(13, 0, 2, 0);
            MandateConstants.setSizeForComponents(230, installmentAmountTextField);
        }
        return installmentAmountTextField;
    }

    private StateAwareField getInstallmentAmountField() {
        if (installmentAmountField == null) {
            installmentAmountField = new StateAwareField("Installment amount",
                    getInstallmentAmountTextField(), false, FillBehavior.BOTH, "PAY_INIinstallmentAmount");
        }
        return installmentAmountField;
    }

    /**
     * Returns Maximum Collection Amount Text Field.
     *
     *
     * @return the Maximum Collection Amount Field
     */
    public SBAmountFormattedField getMaxCollectionAmountTextField() {
        if (maxCollectionAmountTextField == null) {
            maxCollectionAmountTextField = new SBAmountFormattedField(13, 0, 2, 0);
            MandateConstants.setSizeForComponents(230, maxCollectionAmountTextField);
        }
        return maxCollectionAmountTextField;
    }

    private StateAwareField getMaxCollectionAmountField() {
        if (maxCollectionAmountField == null) {
            maxCollectionAmountField = new StateAwareField("Maximum arrears collection amount",
                    getMaxCollectionAmountTextField(), false, FillBehavior.BOTH, "PAY_INImaxCollectionAmount");
        }
        return maxCollectionAmountField;
    }

    /**
     * Returns acceptance date radio button.
     * 
     * @return the acceptance date radio button
     */
    public SBI18NRadioButton getAcceptanceDateRadioButton() {
        if (acceptanceDateRadioButton == null) {
            // Created with true, while the initiation button gets false, so the acceptance date
            // type is the starting choice.
            acceptanceDateRadioButton = new SBI18NRadioButton("INIsearchAcceptanceDate", true);
            MandateConstants.setSizeForComponents(290, acceptanceDateRadioButton);
        }
        return acceptanceDateRadioButton;
    }

    /**
     * Sets the acceptance date radio button.
     * 
     * @param acceptanceDateRadioButton the acceptance date radio button
     */
    public void setAcceptanceDateRadioButton(SBI18NRadioButton acceptanceDateRadioButton) {
        this.acceptanceDateRadioButton = acceptanceDateRadioButton;
    }

    /**
     * Returns initiation date radion button.
     * 
     * @return the initiation date radio button
     */
    public SBI18NRadioButton getInitiationDateRadioButton() {
        if (initiationDateRadioButton == null) {
            initiationDateRadioButton = new SBI18NRadioButton("INIsearchInitiationDate", false);
            MandateConstants.setSizeForComponents(290, initiationDateRadioButton);
        }
        return initiationDateRadioButton;
    }

    /**
     * sets the initiation date radio button.
     * 
     * @param initiationDateRadioButton the initiation date radio button
     */
    public void setInitiationDateRadioButton(SBI18NRadioButton initiationDateRadioButton) {
        this.initiationDateRadioButton = initiationDateRadioButton;
    }

    /**
     * Resets all the fields of the screen to default value.
     */
    public void reset() {
        // Clears field errors first, then restores each input to its starting value.
        resetError();
        getDateRangePanel().reset();
        getStatusComboBox().setSelectedItem(MandateConstants.INI_ALL);
        getDebtorIdentificationTextField().setText("");
        getMandateRefTextField().setText("");
        getContractRefTextField().setText("");
        getDebtorAccountTextField().setText("");
        // doClick fires the acceptance listener even when that button is already selected, which
        // restores the acceptance heading on the date range.
        getAcceptanceDateRadioButton().doClick();

        getOriginationTypeComboBox().setSelectedItem(MandateConstants.INI_ALL);
        getMandateTypeComboBox().setSelectedItem(MandateConstants.INI_ALL);
        getBankNameComboBox().setSelectedItem(MandateConstants.INI_ALL);
        getBankAccountNumberTextField().setText("");
        getInstallmentAmountTextField().setText("");
        getMaxCollectionAmountTextField().setText("");

        // Messages are cleared and the table emptied last; the reset listener then reloads the
        // table in the background.
        resetMessage();
        controller.getMandatesTable().resetTable();
    }

    /**
     * Resets the error resets the error fields to their normal state.
     */
    public void resetError() {
        // Clears the error state of every input that can be marked; the radio buttons are left out
        // because nothing here marks them.
        getDateRangePanel().getFromCalendarTextField().resetError();
        getDateRangePanel().getToCalendarTextField().resetError();
        getStatusComboBox().resetError();
        getDebtorAccountTextField().resetError();
        getDebtorIdentificationTextField().resetError();
        getContractRefTextField().resetError();
        getMandateRefTextField().resetError();
        getOriginationTypeComboBox().resetError();
        getMandateTypeComboBox().resetError();
        getBankNameComboBox().resetError();
        getBankAccountNumberTextField().resetError();
        getInstallmentAmountTextField().resetError();
        getMaxCollectionAmountTextField().resetError();
    }

    /**
     * Loads data from the presentation layer to be send to the business layer for processing.
     * 
     * @return the data extracted from the presentation layer in the form of a TransferObject.
     */
    public TransferObject loadMandateDetails() {

        // Delegates entirely to the controller, which decides what the transfer object contains.
        return controller.loadMandateDetails();
    }
}
