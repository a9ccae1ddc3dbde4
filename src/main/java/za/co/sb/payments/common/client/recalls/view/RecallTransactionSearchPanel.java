/*
 * Builds the search form for recall transactions: a request-date range, an instruction ID field, a
 * status choice, an amount range, and Search and Reset buttons. Each component is created lazily
 * by its getter, and the constructor's layout pass calls every getter, so later calls return the
 * same instances. Callers attach behaviour to the buttons through the getters, then call
 * validateDateRange and validateNumberRange. Both return true when a problem was found, after
 * pushing messages onto the panel. resetDateRangePanel restores the default window of the last
 * seven days up to today.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.calendar.SBCalendarTextField;
import za.co.sb.core.client.components.calendar.SBDateFormattedField;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.NumberRangePanel;
import za.co.sb.core.client.components.containers.SBDateRangePanel;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.textfield.SBIntegerFormattedField;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.timezone.DateUtilities;
import za.co.sb.core.client.utils.timezone.SBTimeZones;

/**
 * This panel holds the search area for the recall transaction search.
 */
public class RecallTransactionSearchPanel extends SBPanel {

    private static final long serialVersionUID = 1L;
    private SBIntegerFormattedField instructionIDtextField = null;

    private SBJComboBox statusCmbx = null;
    private SBDateRangePanel dateRangePanel;
    private NumberRangePanel amountRangePanel;
    private SBPanel btnHolderPanel = null;
    private SBI18NButton searchBtn = null;
    private SBI18NButton resetBtn = null;
    /**
     * Message keys passed to setInError and SBMessage. FROM_DATE and TO_DATE are the field names
     * substituted into those messages as parameters.
     */
    public static final String ERR_MANDATORY_FIELD = "gERRmandatoryField";
    public static final String ERR_INAVLID_DATE_FORMAT = "gERRinvalidDateFormat";
    public static final String ERR_DATE_RANGE = "gERRdateRange";
    public static final String TO_DATE = "To request date";
    public static final String FROM_DATE = "From request date";
    /**
     * These two fields are package-visible and are reassigned from the date range panel on every
     * validateDateRange call.
     */
    SBCalendarTextField toDateTextField = null;
    SBCalendarTextField fromDateTextField = null;

    /**
     * This creates a RecallTransactionSearchPanel.
     */
    public RecallTransactionSearchPanel() {
        initialize();
    }

    /**
     * This initializes the RecallTransactionSearchPanel.
     */
    private void initialize() {
        FluentGridBagHelper helper = new FluentGridBagHelper(this);
        StateAwareField instructionID = new StateAwareField("instructionID", getInstructionID(), false, FillBehavior.NONE,
                "PAY_INIinstructionId");
        StateAwareField status = new StateAwareField("status", getStatusCmbox(), false, FillBehavior.NONE, "INIstatus");
        StateAwareField filler1 = new StateAwareField("filler", new SBLabel(), false, FillBehavior.VERTICAL, "");
        // Components are placed in the order of this chain. The date range, filler, instruction
        // ID, status and amount range come first, then newRow puts the button holder on the next
        // row with no fill.
        helper.weightX(1.0f).weightY(1.0f).fillBoth().add(getDateRangePnl()).add(filler1).add(instructionID).add(status)
                .add(getAmountRangePnl()).weightX(1.0f).weightY(1.0f).fillHoriz().newRow().fillNone()
                .add(getBtnHolderPanel());
    }

    /**
     * This returns the SBIntegerFormattedField instructionIDtextField.
     *
     * @return
     */
    public SBIntegerFormattedField getInstructionID() {
        if (instructionIDtextField == null) {
            // The size hints keep the field at 200 pixels wide, but let it shrink to 160 when
            // space is short.
            instructionIDtextField = new SBIntegerFormattedField(50);
            instructionIDtextField.setPreferredSize(new Dimension(200, 22));
            instructionIDtextField.setMaximumSize(new Dimension(200, 22));
            instructionIDtextField.setMinimumSize(new Dimension(160, 22));
            instructionIDtextField.setSize(new Dimension(200, 22));

        }
        return instructionIDtextField;
    }

    /**
     * Get the SBJComboBox statusCmbox.
     *
     * @return
     */
    public SBJComboBox getStatusCmbox() {
        if (statusCmbx == null) {
            statusCmbx = new SBJComboBox();
            statusCmbx.setPreferredSize(new Dimension(200, 22));
            statusCmbx.setMaximumSize(new Dimension(200, 22));
            statusCmbx.setMinimumSize(new Dimension(160, 22));
            statusCmbx.addItem(Internationalizer.getInstance().retrieveValue("INIinitiated"));
            statusCmbx.addItem(Internationalizer.getInstance().retrieveValue("INIrecallFailed"));
            statusCmbx.addItem(Internationalizer.getInstance().retrieveValue("INIrecallSuccessful"));
            // An index of -1 leaves no status preselected, so the box starts blank after its three
            // localized entries are added.
            statusCmbx.setSelectedIndex(-1);
        }
        return statusCmbx;
    }

    /**
     * Get the SBDateRangePanel dateRangePanel.
     *
     * @return
     */
    public SBDateRangePanel getDateRangePnl() {
        if (dateRangePanel == null) {

            // The field is assigned before resetDateRangePanel runs, because that method does
            // nothing while dateRangePanel is null. The reset then overwrites the dates given to
            // the constructor.
            dateRangePanel = new SBDateRangePanel("PAY_INIrequestDateRange", null, new Date(), true, SBTimeZones.SERVER);
            resetDateRangePanel();
        }
        return dateRangePanel;
    }

    /**
     * Get the NumberRangePanel amountRangePanel.
     *
     * @return
     */
    public NumberRangePanel getAmountRangePnl() {
        if (amountRangePanel == null) {
            amountRangePanel = new NumberRangePanel();
            // Only the width is forced to 100. The height is taken from the panel's current size.
            amountRangePanel.setSize(new Dimension(100, amountRangePanel.getSize().height));
            amountRangePanel.setLayout(new GridBagLayout());
        }
        return amountRangePanel;
    }

    /**
     * This resets the SBDateRangePanel dateRangePanel.
     */
    public void resetDateRangePanel() {
        if (dateRangePanel != null) {
            // Both dates are shifted from the current date. For example, if the current date is
            // the 10th, the range becomes the 3rd to the 10th, with 0 meaning today. Any error
            // marks left on the two calendar fields are cleared as well.
            dateRangePanel.setFromDate(DateUtilities.shiftDate(DateUtilities.getCurrentDate(), Calendar.DATE, -7));
            dateRangePanel.setToDate(DateUtilities.shiftDate(DateUtilities.getCurrentDate(), Calendar.DATE, 0));
            dateRangePanel.getFromCalendarTextField().resetError();
            dateRangePanel.getToCalendarTextField().resetError();
        }
    }

    /**
     * This creates the button Holder Panel consisting of a Search and Reset button.
     *
     * @return
     */
    private SBPanel getBtnHolderPanel() {
        if (btnHolderPanel == null) {
            btnHolderPanel = new SBPanel();
            btnHolderPanel.setLayout(new GridBagLayout());
            FluentGridBagHelper helper = new FluentGridBagHelper(btnHolderPanel);

            // Search is added before Reset, so it sits on the left within the holder's single row.
            helper.add(getSearchBtn()).add(getResetBtn()).insetLeft(-1);
        }
        return btnHolderPanel;
    }

    /**
     * This initializes the Search Button.
     *
     * @return
     */
    public SBI18NButton getSearchBtn() {
        if (searchBtn == null) {
            searchBtn = new SBI18NButton("INIsearch");
            searchBtn.setPreferredSize(new Dimension(95, 22));
            searchBtn.setMaximumSize(new Dimension(95, 22));
            searchBtn.setMinimumSize(new Dimension(95, 22));
            searchBtn.setSize(new Dimension(95, 22));

        }
        return searchBtn;
    }

    /**
     * This initializes the Reset Button.
     *
     * @return
     */
    public SBI18NButton getResetBtn() {
        if (resetBtn == null) {
            resetBtn = new SBI18NButton("INIreset");
            resetBtn.setPreferredSize(new Dimension(95, 22));
            resetBtn.setMaximumSize(new Dimension(95, 22));
            resetBtn.setMinimumSize(new Dimension(95, 22));
            resetBtn.setSize(new Dimension(95, 22));
        }
        return resetBtn;
    }

    /**
     * Validate the Date Range.
     *
     * @return
     * @throws TanzaniteBusinessException
     */
    public boolean validateDateRange() throws TanzaniteBusinessException {
        // flag ends up true when any check fails, so the method's true result means "invalid", not
        // "valid".
        boolean flag = false;
        List<SBMessage> errMessage = new ArrayList<SBMessage>();
        toDateTextField = getDateRangePnl().getToCalendarTextField();
        fromDateTextField = getDateRangePnl().getFromCalendarTextField();
        String[] params;
        try {
            // An empty from-date gives a mandatory-field error. Any exception thrown while reading
            // the date is caught below and reported as a format error, with the expected pattern
            // as a second parameter.
            if (fromDateTextField.getSelectedDate(SBDateFormattedField.DateType.FROM_DATE) == null) {
                params = new String[]{FROM_DATE};
                fromDateTextField.setInError(RecallTransactionSearchPanel.ERR_MANDATORY_FIELD, params);
                errMessage.add(new SBMessage(0, RecallTransactionSearchPanel.ERR_MANDATORY_FIELD, params));
                flag = true;
            }
        } catch (Exception e) { // NOSONAR we should consider all exceptions here
            params = new String[]{FROM_DATE, "dd/mm/yyyy"};
            fromDateTextField.setInError(ERR_INAVLID_DATE_FORMAT, params);
            errMessage.add(new SBMessage(0, ERR_INAVLID_DATE_FORMAT, params));
            flag = true;
        }
        try {
            // The to-date goes through the same two checks independently, so both fields can be
            // flagged in one call.
            if (toDateTextField.getSelectedDate(SBDateFormattedField.DateType.TO_DATE) == null) {
                params = new String[]{TO_DATE};
                toDateTextField.setInError(RecallTransactionSearchPanel.ERR_MANDATORY_FIELD, params);
                errMessage.add(new SBMessage(0, RecallTransactionSearchPanel.ERR_MANDATORY_FIELD, params));
                flag = true;
            }
        } catch (Exception e) { // NOSONAR we should consider all exceptions here
            params = new String[]{TO_DATE, "dd/mm/yyyy"};
            toDateTextField.setInError(ERR_INAVLID_DATE_FORMAT, params);
            errMessage.add(new SBMessage(0, ERR_INAVLID_DATE_FORMAT, params));
            flag = true;
        }

        // The order is only compared when both dates were read without error. The !flag check
        // stops a null from reaching before(). Because before() is strict, equal from- and
        // to-dates pass; for example, the 5th to the 5th is accepted.
        if (!flag && toDateTextField.getSelectedDate(SBDateFormattedField.DateType.TO_DATE)
                .before(fromDateTextField.getSelectedDate(SBDateFormattedField.DateType.FROM_DATE))) {
            params = new String[]{"Request date", FROM_DATE, TO_DATE};
            fromDateTextField.setInError(ERR_DATE_RANGE, params);
            toDateTextField.setInError(ERR_DATE_RANGE, params);
            errMessage.add(new SBMessage(0, ERR_DATE_RANGE, params));
            flag = true;
        }

        // Messages are pushed only when at least one error was collected. On success, setMessages
        // is not called.
        if (!errMessage.isEmpty()) {
            setMessages(errMessage);
        }
        return flag;
    }

    /**
     * Validate the Number Range.
     *
     * @return
     */
    public boolean validateNumberRange() {
        // The amount panel does its own range check and returns a message only on failure. That
        // single message is shown, and true signals the error.
        SBMessage amountRangeMessage = getAmountRangePnl().validateRange();
        if (amountRangeMessage != null) {
            setMessage(amountRangeMessage);
            return true;
        }
        return false;
    }
}
