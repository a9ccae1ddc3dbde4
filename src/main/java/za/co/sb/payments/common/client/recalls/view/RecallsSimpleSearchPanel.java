/*
 * Builds the input form for a simple recall search: a request date range, batch id, service level,
 * status and recall reference inputs, and search and reset buttons, all laid out with a grid bag
 * helper. Each input is created lazily by its getter and then cached, so the constructor's call to
 * initialize creates them and later callers get the same instances. The status combo box copies
 * its selection into selectedStatus through an action listener. validateDateRange reads the two
 * calendar fields of the date range panel, marks faulty ones, collects messages, passes them to
 * setMessages and returns true when any check fails.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.calendar.SBCalendarTextField;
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
import za.co.sb.core.client.components.textfield.SBIntegerFormattedField;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.logging.factory.LoggerFactory;
import za.co.sb.core.client.utils.timezone.DateUtilities;
import za.co.sb.core.client.utils.timezone.SBTimeZones;

/**
 * <p>
 * <code>RecallsSimpleSearchPanel</code> represents the input for the simple recalls search screen which extends SBPanel.
 * </p>
 * 
 */
public class RecallsSimpleSearchPanel extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 1L;

    /**
     * Pixel size given as preferred, minimum and maximum size to every input, so the layout cannot
     * stretch or shrink them; HEIGHT is also used for the 95 pixel wide buttons.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 22;

    private SBIntegerFormattedField batchIDtextField = null;
    private SBTextField recallReferencetextField = null;
    private SBJComboBox servicLevelCmbx = null;
    private SBJComboBox statusComboBox = null;

    private SBDateRangePanel dateRangePanel;

    private SBPanel btnHolderPanel = null;
    private SBI18NButton searchBtn = null;
    private SBI18NButton resetBtn = null;
    /**
     * Package-visible and reassigned from the date range panel on every validateDateRange call;
     * null until the first validation.
     */
    SBCalendarTextField toDateTextField = null;

    SBCalendarTextField fromDateTextField = null;

    /**
     * Reused across validations: validateDateRange empties it in place at the start of each call
     * and then hands the same list to setMessages.
     */
    private List<SBMessage> message = new ArrayList<SBMessage>();

    private static final Logger LOG = LoggerFactory.getLoggerComponent().getLogger(RecallsSimpleSearchPanel.class.getName());

    /**
     * Holds the display text of the chosen status, or null until the user picks one; it is written
     * by the status combo box listener and by the setter.
     */
    private String selectedStatus;

    /**
     * Literal field names passed as message parameters, not message keys.
     */
    private static final String FROM_REQUEST_DATE = "From request date";

    private static final String TO_REQUEST_DATE = "To request date";

    /**
     * Message keys given both to setInError on the faulty field and to the SBMessage collected for
     * display.
     */
    private static final String GERR_DATE_RANGE = "gERRdateRange";

    private static final String ERROR_MANDATORYFIELD = "gERRmandatoryField";

    private static final String ERROR_INVALIDDATEFORMAT = "gERRinvalidDateFormat";
    
    /**
     * Constructor of RecallsSimpleSearchPanel.
     * 
     */
    public RecallsSimpleSearchPanel() {
        // If initialize throws, the exception is only logged, so the panel can be left without its
        // laid-out components.
        try {
            initialize();
        } catch (TanzaniteBusinessException tanzaniteBusinessException) {
            LOG.warning("TanzaniteBusinessException occured in BVADormantSearchViewTanzaniteBusinessException"
                    + tanzaniteBusinessException.getMessage());
        }
    }

    /**
     * This method initializes fields to layout gridbag.
     * @throws TanzaniteBusinessException 
     */
    private void initialize() throws TanzaniteBusinessException {
        FluentGridBagHelper helper = new FluentGridBagHelper(this);

        // Each input is wrapped with a name and a message key; the filler further down wraps an
        // empty label with vertical fill instead of an input.
        StateAwareField batchID = new StateAwareField("Recall batch id", getBatchID(), false, FillBehavior.NONE, "PAY_INIRecallBatchId");
        StateAwareField serviceLevel = new StateAwareField("serviceLevel", getServiceLevelCmbox(), false, FillBehavior.NONE, "INIserviceLevel");
        StateAwareField status = new StateAwareField("status", getStatusComboBox(), false, FillBehavior.NONE, "INIstatus");
        StateAwareField recallRef = new StateAwareField("Recall reference", getRecallReference(), false, FillBehavior.NONE,
                "PAY_INIRecallReference");
        StateAwareField filler1 = new StateAwareField("filler", new SBLabel(), false, FillBehavior.VERTICAL, "");

        // The date range panel is added first, then the filler and the four inputs; newRow starts
        // a fresh row for the button panel, and fillNone there keeps the buttons from being
        // stretched. Calling getDateRangePnl here is the only step that can throw.
        helper.weightX(1f).weightY(1f).fillBoth().add(getDateRangePnl()).add(filler1).add(batchID).add(serviceLevel).add(status).add(recallRef)
                .weightX(1f).weightY(1f).fillHoriz().newRow().fillNone().add(getBtnHolderPanel());
    }

    /**
     * This method initializes batchIDtextField and sets initial attributes.
     * 
     * @return batchIDtextField
     */
    public SBIntegerFormattedField getBatchID() {

        // Lazy creation: the field is built and sized once, and every later call returns the same
        // instance; the other getters follow the same pattern.
        if (batchIDtextField == null) {
            batchIDtextField = new SBIntegerFormattedField(50);
            batchIDtextField.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            batchIDtextField.setSize(new Dimension(WIDTH, HEIGHT));
            batchIDtextField.setMinimumSize(new Dimension(WIDTH, HEIGHT));
            batchIDtextField.setMaximumSize(new Dimension(WIDTH, HEIGHT));
        }
        return batchIDtextField;
    }

    /**
     * This method initializes recallReferencetextField and sets initial attributes.
     * 
     * @return recallReferencetextField
     */
    public SBTextField getRecallReference() {

        if (recallReferencetextField == null) {
            recallReferencetextField = new SBTextField();
            recallReferencetextField.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            recallReferencetextField.setSize(new Dimension(WIDTH, HEIGHT));
            recallReferencetextField.setMinimumSize(new Dimension(WIDTH, HEIGHT));
            recallReferencetextField.setMaximumSize(new Dimension(WIDTH, HEIGHT));
        }
        return recallReferencetextField;
    }

    /**
     * This method initializes servicLevelCmbx and sets initial attributes.
     * 
     * @return servicLevelCmbx
     */
    public SBJComboBox getServiceLevelCmbox() {

        if (servicLevelCmbx == null) {
            servicLevelCmbx = new SBJComboBox();
            servicLevelCmbx.setMinimumSize(new Dimension(WIDTH, HEIGHT));
            servicLevelCmbx.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            servicLevelCmbx.setMaximumSize(new Dimension(WIDTH, HEIGHT));
            servicLevelCmbx.addItem(Internationalizer.getInstance().retrieveValue("INIendo"));
            // Index -1 leaves nothing selected, so getSelectedItem returns null until the user
            // chooses the single entry.
            servicLevelCmbx.setSelectedIndex(-1);

        }

        return servicLevelCmbx;
    }

    /**
     * This method initializes statusComboBox and sets initial attributes.
     * 
     * @return statusComboBox
     */

    public SBJComboBox getStatusComboBox() {

        if (statusComboBox == null) {
            statusComboBox = new SBJComboBox();
            statusComboBox.setMinimumSize(new Dimension(WIDTH, HEIGHT));
            statusComboBox.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            statusComboBox.setMaximumSize(new Dimension(WIDTH, HEIGHT));
            // Items are the localized display texts of these keys, so selectedStatus holds display
            // text; code comparing it must look up the same key through Internationalizer.
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIfailedRecalls"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIrecallsAwaitingFeedback"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIrecallsAwaitingRepair"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIrecallsAwaitingAudit"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIrecallsAwaitingAuthorisation"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIForMyAuthorisation"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIrecallSuccess"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIpartiallyExeCnclReq"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIrejectedCnclReq"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIrecallDeliveredForProcessing"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIrecallPartiallyProcessedFeedback"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIreadyToSubmit"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIrecallSubmitted"));
            statusComboBox.addItem(Internationalizer.getInstance().retrieveValue("INIprocessing"));
            // The selection is cleared before the listener is attached, so this initial clearing
            // does not pass through the listener and selectedStatus starts as null.
            statusComboBox.setSelectedIndex(-1);
            // The lambda calls the getter, which by then returns the cached combo box because the
            // field is already set.
            statusComboBox.addActionListener(event -> selectedStatus = (String) getStatusComboBox().getSelectedItem());
        }
        return statusComboBox;
    }

    /**
     * This method initializes dateRangePanel and sets initial attributes.
     * 
     * @return dateRangePanel
     * @throws TanzaniteBusinessException 
     */

    public SBDateRangePanel getDateRangePnl() throws TanzaniteBusinessException {

        if (dateRangePanel == null) {
            // The panel must be assigned before resetDateRangePanel runs, because that method does
            // nothing while dateRangePanel is null.
            dateRangePanel = new SBDateRangePanel("PAY_INIrequestDateRange", null, new Date(), true, SBTimeZones.SERVER);
            resetDateRangePanel();
        }

        return dateRangePanel;
    }
    
    /**
     * Resets the date range to the last seven days up to today and clears any errors on the date fields.
     */
    public void resetDateRangePanel() {
        // Calling this before getDateRangePnl has created the panel is a no-op.
        if (dateRangePanel != null) {
            // The from date is the current date shifted back seven days and the to date is the
            // current date itself; for example, on day 20 of a month the range runs from day 13 to
            // day 20.
            dateRangePanel.setFromDate(DateUtilities.shiftDate(DateUtilities.getCurrentDate(), Calendar.DATE, -7));
            dateRangePanel.setToDate(DateUtilities.shiftDate(DateUtilities.getCurrentDate(), Calendar.DATE, 0));
            // Clears error markings that an earlier validateDateRange call may have left on the
            // two date fields.
            dateRangePanel.getFromCalendarTextField().resetError();
            dateRangePanel.getToCalendarTextField().resetError();
        }
    }

    /**
     * This method initializes btnHolderPanel and sets layout and add components to btnHolderPanel using fluent grid bag helper.
     * 
     * @return btnHolderPanel
     */
    private SBPanel getBtnHolderPanel() {

        if (btnHolderPanel == null) {

            btnHolderPanel = new SBPanel();
            // The button panel gets its own GridBagLayout so the two buttons sit side by side,
            // independent of the outer grid.
            btnHolderPanel.setLayout(new GridBagLayout());
            FluentGridBagHelper helper = new FluentGridBagHelper(btnHolderPanel);
            helper.add(getSearchBtn()).add(getResetBtn()).insetLeft(-1);

        }

        return btnHolderPanel;
    }

    /**
     * This method initializes searchBtn and sets initial attributes.
     * 
     * @return searchBtn
     */

    public SBI18NButton getSearchBtn() {

        if (searchBtn == null) {
            // No listener is attached here, so any action on this button must be wired by code
            // that obtains it through this getter; the reset button below is the same.
            searchBtn = new SBI18NButton("INIsearch");
            searchBtn.setPreferredSize(new Dimension(95, HEIGHT));
            searchBtn.setMaximumSize(new Dimension(95, HEIGHT));
            searchBtn.setMinimumSize(new Dimension(95, HEIGHT));
            searchBtn.setSize(new Dimension(95, HEIGHT));
        }

        return searchBtn;
    }

    /**
     * This method initializes resetBtn and sets initial attributes.
     * 
     * @return resetBtn
     */

    public SBI18NButton getResetBtn() {

        if (resetBtn == null) {
            resetBtn = new SBI18NButton("INIreset");
            resetBtn.setPreferredSize(new Dimension(95, HEIGHT));
            resetBtn.setMaximumSize(new Dimension(95, HEIGHT));
            resetBtn.setMinimumSize(new Dimension(95, HEIGHT));
            resetBtn.setSize(new Dimension(95, HEIGHT));
        }

        return resetBtn;
    }

    /**
     * This method validates the request date range, marks invalid fields and shows the validation messages.
     * 
     * @return true if the date range has validation errors
     * @throws TanzaniteBusinessException 
     */

    public boolean validateDateRange() throws TanzaniteBusinessException {
        // Set to true by any failed check; the caller gets true when the date range is invalid,
        // not when it is valid.
        boolean flag = false;
        // Empties the list in place rather than replacing it, so the same list object is what
        // setMessages receives.
        message.removeAll(message);

        /*
         * Retrieve to date and from date
         */
        toDateTextField = getDateRangePnl().getToCalendarTextField();
        fromDateTextField = getDateRangePnl().getFromCalendarTextField();

        /*
         * Validate from date
         */
        try {
            // Each field is checked on its own, so both can be reported together: a null date
            // gives a mandatory-field error, and an exception while reading the date is treated as
            // a bad format and reported with the expected pattern.
            if (fromDateTextField.getSelectedDate(SBDateFormattedField.DateType.FROM_DATE) == null) {
                String[] params = { FROM_REQUEST_DATE };
                fromDateTextField.setInError(ERROR_MANDATORYFIELD, params);
                message.add(new SBMessage(0, ERROR_MANDATORYFIELD, params));
                flag = true;
            }

        } catch (Exception e) {
            String[] params = { FROM_REQUEST_DATE, "dd/mm/yyyy" };
            fromDateTextField.setInError(ERROR_INVALIDDATEFORMAT, params);
            message.add(new SBMessage(0, ERROR_INVALIDDATEFORMAT, params));
            flag = true;
        }

        /*
         * Validate to date
         */
        try {
            if (toDateTextField.getSelectedDate(SBDateFormattedField.DateType.TO_DATE) == null) {
                String[] params = { TO_REQUEST_DATE };
                toDateTextField.setInError(ERROR_MANDATORYFIELD, params);
                message.add(new SBMessage(0, ERROR_MANDATORYFIELD, params));
                flag = true;
            }
        } catch (Exception e) {
            String[] params = { TO_REQUEST_DATE, "dd/mm/yyyy" };
            toDateTextField.setInError(ERROR_INVALIDDATEFORMAT, params);
            message.add(new SBMessage(0, ERROR_INVALIDDATEFORMAT, params));
            flag = true;
        }

        // The order check runs only when both dates were read without error, so neither
        // getSelectedDate call here returns null. For example, a from date of day 10 and a to date
        // of day 5 marks both fields and adds one range message; equal dates pass, since before is
        // strict.
        if (!flag && toDateTextField.getSelectedDate(SBDateFormattedField.DateType.TO_DATE)
                .before(fromDateTextField.getSelectedDate(SBDateFormattedField.DateType.FROM_DATE))) {
            String[] params = { "Request date", FROM_REQUEST_DATE, TO_REQUEST_DATE };
            fromDateTextField.setInError(GERR_DATE_RANGE, params);
            toDateTextField.setInError(GERR_DATE_RANGE, params);
            message.add(new SBMessage(0, GERR_DATE_RANGE, params));
            flag = true;
        }

        // Called even when no check failed, passing an empty list in that case.
        setMessages(message);

        return flag;
    }

    /**
     * Initializes and layout the components of the screen.
     * 
     */
    public void initializeAndLayoutComponents() {

    }

    /**
     * Fetches any data required for initialization of the screen.
     * 
     * @return the fetched data.
     */
    @Override
    public Object fetchInitializationData() {
        // No initialization data is fetched for this panel.
        return null;
    }

    /**
     * Set initialization data on screen or handle any actions that are necessary to initialize the screen.
     * 
     * @param dataFromFetch
     *            The data returned from fetchInitializationData to be set on the screen.
     */
    public void setInitializationDataOnScreen(final Object dataFromFetch) {

    }

    /**
     * Method to handle actions associated with the screen.
     * 
     * @param actionKey
     *            The actionkey indicates which action is to be executed.
     */
    public void notifyAction(final String actionKey) {

    }

    /**
     * @return the selectedStatus
     */
    public String getSelectedStatus() {
        // Display text of the selected status, or null when none has been chosen.
        return selectedStatus;
    }

    /**
     * @param selectedStatus
     *            the selectedStatus to set
     */
    public void setSelectedStatus(String selectedStatus) {
        // Only the stored value changes; the combo box selection is left as it is.
        this.selectedStatus = selectedStatus;
    }
}
