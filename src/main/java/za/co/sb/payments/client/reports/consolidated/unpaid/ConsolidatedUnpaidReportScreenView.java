/*
 * Builds and drives an abstract Swing search screen for a consolidated unpaid report: an account
 * search field with a lookup button, a date range panel, unpaid-reason and channel combo boxes,
 * search and reset buttons, a tree table for results, and print and export buttons. Subclasses
 * supply the action strings that each button is created with. Components are created lazily by
 * their getters, and initializeAndLayoutComponents pulls them all in through the three top-level
 * panels. Fetched form data arrives through setInitializationDataOnScreen, which fills the combo
 * boxes and sets default dates. getQueryParameters then reads the widgets back into a query, and
 * populateGridWithData shows results and enables print and export only when there are rows.
 */
package za.co.sb.payments.client.reports.consolidated.unpaid;

import com.clear2pay.bph.logging.LogFactory;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.textfield.SBTextField;
import za.co.sb.core.client.coreexceptions.TanzaniteBusinessException;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.timezone.DateConverter2;
import za.co.sb.core.client.utils.timezone.DateUtilities;
import za.co.sb.core.client.utils.timezone.SBTimeZones;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReasonCodeTO;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportQueryTO;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidReportTOList;
import za.co.sb.payments.to.consolidated.unpaid.ConsolidatedUnpaidSearchFormTO;

public abstract class ConsolidatedUnpaidReportScreenView
{
    /**
     * Created with this.getClass(), which is the concrete subclass at runtime rather than this
     * abstract class.
     */
    protected Log log = LogFactory.getInstance(this.getClass());
    /**
     * Pixel width shared by the account search field and the channel combo box, both of which set
     * every size to this width by 22.
     */
    private static final int FIELD_WIDTH = 150;
    /*Range is number of days from current date */
    private static final int BUSINESS_DAYS_FROM = -91;
    /**
     * Both offsets are added with Calendar.DATE, so they count calendar days and weekends are not
     * skipped: the default range runs from 91 days ago up to yesterday.
     */
    private static final int BUSINESS_DAYS_TO = -1;

    /**
     * The fields below back the lazy getters and stay null until their getter first runs, but
     * several methods read them directly instead of through the getter.
     */
    protected SBNavButton btnExport;
    protected SBPanel pnlSearch;
    protected ConsolidatedUnpaidDateRangePanel dateRangePanel;
    protected SBNavButton lookUpButton;
    protected SBTextField searchField;
    protected SBJComboBox unpaidReasonComboBox;
    protected SBJComboBox customChannelComboBox;
    protected SBPanel unpaidReasonPanel;
    protected SBPanel pnlSearchButtons;
    protected SBPanel searchFieldPanel;
    protected SBNavButton btnSearch;
    protected SBNavButton btnReset;
    protected SBPanel customChannelPanel;
    protected ConsolidatedUnpaidTreeTablePanel unpaidTreePanel;
    protected SBPanel buttonPanel;
    /**
     * Form data from the last setInitializationDataOnScreen call; its code and channel lists are
     * changed in place when it is loaded.
     */
    protected ConsolidatedUnpaidSearchFormTO searchFormTO;
    protected SBNavButton btnPrint;

    protected SBI18NLabel accountNumberLbl;

    /**
     * Each action string is read once, when the matching button is first built, and passed to the
     * SBNavButton constructor; a different value returned later does not change an existing
     * button.
     */
    public abstract String getSearchAction();

    public abstract String getExportAction();

    public abstract String getPrintAction();

    public abstract String getAccountLookupAction();

    public abstract String getResetAction();

    /**
     * Places the search panel, results tree and button row in one column. Only the tree row has
     * weightY 1.0, so it takes all spare height while the other two rows keep their preferred
     * heights and stretch only sideways. Running this builds every component through the getters,
     * which reset, resetButtons and populateGridWithData rely on.
     */
    public void initializeAndLayoutComponents(Container container)
    {
        container.setLayout(new GridBagLayout());

        FluentGridBagHelper fgbHelper = new FluentGridBagHelper(container);

        fgbHelper.x(0).y(0).weightX(1.0f).weightY(0.0f).gridWidth(1).gridHeight(1).anchorNW()
                .insets(3, 5, 5, 5).fillHoriz().add(getSearchPanel());

        fgbHelper.x(0).y(1).weightX(1.0f).weightY(1.0f).gridWidth(1).gridHeight(1).anchorNW()
                .insets(3, 5, 5, 5).fillBoth().add(getUnpaidTreePanel());

        fgbHelper.x(0).y(2).weightX(1.0f).weightY(0.0f).gridWidth(1).gridHeight(1).anchorNW()
                .insets(0, 5, 5, 5).fillHoriz().add(getButtonPanel());

        container.setVisible(true);
    }

    public void setInitializationDataOnScreen(Object dataFromFetch)
    {
        // Any other non-null type throws ClassCastException here; null leaves the combo boxes and
        // the dates untouched.
        this.searchFormTO = (ConsolidatedUnpaidSearchFormTO) dataFromFetch;

        if (searchFormTO != null)
        {
            // Puts a null head entry into the fetched list itself, so index 0 of the reason combo
            // box is the null "All" choice; the list is changed in place on each call.
            searchFormTO.getCodes().add(0, null);

            // setUnpaidReason fills in the translated reason text before the model receives the
            // entries.
            getUnpaidReasonComboBox().setModel(new DefaultComboBoxModel(setUnpaidReason()));

            // Starting with no selection makes getQueryParameters send no reason filter. The
            // renderer shows "All" for the null selection.
            getUnpaidReasonComboBox().getModel().setSelectedItem(null);

            // Same null head for channels; the renderer shows it as All, and getQueryParameters
            // then sends no channel.
            searchFormTO.getChannels().add(0, null);

            // The channel list must hold only Strings, since toArray into a String array throws
            // ArrayStoreException for any other element type.
            getCustomChannelComboBox().setModel(new DefaultComboBoxModel(searchFormTO.getChannels()
                    .toArray(new String[searchFormTO.getChannels().size()])));

            getCustomChannelComboBox().getModel().setSelectedItem(null);

            setDateRange();
        }
    }

    /**
     * Translates every non-null reason code and returns the whole list as an array that keeps the
     * null head, so the combo box gets one entry per list element; for example, three codes plus
     * the null give a four-element array.
     */
    private Object[] setUnpaidReason()
    {
        // Sized from the list after the null head was inserted, so toArray fills it exactly and
        // returns this same array.
        ConsolidatedUnpaidReasonCodeTO[] reasonCodes = new ConsolidatedUnpaidReasonCodeTO[searchFormTO
                .getCodes().size()];

        List<ConsolidatedUnpaidReasonCodeTO> unPaidReasons = searchFormTO.getCodes();

        for (ConsolidatedUnpaidReasonCodeTO to : unPaidReasons)
        {
            // Skips the inserted null head, which has no country or code to look up.
            if (to != null)
            {
                setConsolidatedUnpaidReason(to);

            }
        }

        return searchFormTO.getCodes().toArray(reasonCodes);
    }

    /**
     * Looks up the key CONS_UNPAID_reason_ followed by the country, an underscore and the code,
     * and stores the result as the reason text that the combo box shows. A RuntimeException from
     * the lookup is logged as a warning and the reason is left as it was, so one missing key does
     * not stop the other codes from loading.
     */
    private void setConsolidatedUnpaidReason(ConsolidatedUnpaidReasonCodeTO to)
    {
        try
        {

            String i18Value = Internationalizer.getInstance().retrieveValue(
                    "CONS_UNPAID_reason_" + to.getCoutry() + "_" + to.getCode());

            to.setReason(i18Value);
        }
        catch (RuntimeException e)
        {
            log.warn("The specified code is not present in the Internationlized property file -"
                    + to.getCoutry() + "-" + to.getCode());
        }

    }

    /**
     * Builds two fresh calendars in the user's time zone from UserSingleton, each starting at the
     * current instant, and moves each by its day offset; the time of day is kept, not cleared. For
     * example, on day 100 of a year the from date falls on day 9 and the to date on day 99.
     */
    private void setDateRange()
    {

        Calendar calFromDate = Calendar.getInstance(TimeZone.getTimeZone(UserSingleton
                .getTimezone()));

        calFromDate.add(Calendar.DATE, BUSINESS_DAYS_FROM);

        getDateRange().setFromDate(calFromDate.getTime());

        // A new instance is needed because the first one was already moved back 91 days; adding -1
        // to it would give 92 days ago.
        calFromDate = Calendar.getInstance(TimeZone.getTimeZone(UserSingleton.getTimezone()));

        calFromDate.add(Calendar.DATE, BUSINESS_DAYS_TO);

        getDateRange().setToDate(calFromDate.getTime());

    }

    /**
     * Reads searchField and dateRangePanel directly, and resetButtons reads the print and export
     * buttons, so initializeAndLayoutComponents must have run first.
     */
    public void reset()
    {
        searchField.setText("");

        dateRangePanel.reset();

        getUnpaidTreePanel().reset();

        // Index -1 clears the selection, which getQueryParameters reads as no filter, the same as
        // the "All" entry.
        getUnpaidReasonComboBox().setSelectedIndex(-1);

        getCustomChannelComboBox().setSelectedIndex(-1);

        resetButtons();
        // Runs after dateRangePanel.reset so that the default range, 91 days ago up to yesterday,
        // replaces whatever the panel reset left.
        setDateRange();
    }

    /**
     * Lays out a grid with the account search at column 0 row 0, the channel selector below it at
     * row 1 and the search and reset buttons at row 2. The date range spans rows 0 and 1 in column
     * 2, and the reason selector sits in column 3. Only the empty label in column 4 has weightX
     * 1.0, so it absorbs spare width and keeps the controls packed to the left.
     */
    protected SBPanel getSearchPanel()
    {
        if (this.pnlSearch == null)
        {
            this.pnlSearch = new SBPanel();
            this.pnlSearch.setLayout(new GridBagLayout());
            this.pnlSearch.setBorder(new SBI18NTitledBorder("PAY_COMMON_INIsearchUnpaidTransaction"));

            FluentGridBagHelper fgbh = new FluentGridBagHelper(this.pnlSearch);

            fgbh.insets(5, 5, 0, 5).fillNone().anchorW().x(0).y(0).gridWidth(1).gridHeight(1)
                    .weightX(0.0f).weightY(0.0f).add(getSearchFieldPanel());

            fgbh.insets(5, 5, 5, 5).fillBoth().anchorNW().x(2).y(0).gridWidth(1).gridHeight(2)
                    .weightX(0.0f).weightY(0.0f).add(getDateRange());

            fgbh.insets(5, 5, 5, 5).fillHoriz().anchorNW().x(3).y(0).gridWidth(1).gridHeight(1)
                    .weightX(0.0f).weightY(0.0f).add(getUnpaidReasonPanel());
            fgbh.insets(0, 5, 5, 5).fillNone().anchorNW().x(0).y(1).gridWidth(1).gridHeight(1)
                    .weightX(0.0f).weightY(0.0f).add(getCustomChannelPanel());

            fgbh.insets(5, 10, 5, 5).fillNone().anchorNW().x(0).y(2).gridWidth(1).gridHeight(1)
                    .weightX(0.0f).weightY(0.0f).add(getBtnPanel());

            fgbh.insets(0, 5, 0, 5).fillHoriz().anchorNW().x(4).y(0).gridWidth(1).gridHeight(1)
                    .weightX(1.0f).weightY(0.0f).add(new SBLabel());
        }

        return this.pnlSearch;
    }

    /**
     * Search and reset sit side by side; the empty label in column 2 takes the spare width, so the
     * buttons stay at the left edge.
     */
    protected Component getBtnPanel()
    {
        if (this.pnlSearchButtons == null)
        {
            this.pnlSearchButtons = new SBPanel();

            this.pnlSearchButtons.setLayout(new GridBagLayout());

            FluentGridBagHelper fluentGridBagHelper = new FluentGridBagHelper(pnlSearchButtons);

            fluentGridBagHelper.x(0).y(0).weightX(0.0f).weightY(0.0f).insets(0, 0, 5, 0).anchorNW()
                    .fillNone().add(getBtnSearch());

            fluentGridBagHelper.x(1).y(0).weightX(0.0f).weightY(0.0f).insets(0, 5, 5, 5).anchorNW()
                    .fillNone().add(getBtnReset());

            fluentGridBagHelper.x(2).y(0).weightX(1.0f).weightY(0.0f).insets(0, 0, 0, 0).anchorNW()
                    .fillHoriz().add(new SBLabel(""));
        }
        return this.pnlSearchButtons;
    }

    /**
     * Label above the combo box, built on the first call and returned as-is on later calls.
     */
    protected Component getCustomChannelPanel()
    {
        if (customChannelPanel == null)
        {
            customChannelPanel = new SBPanel();
            customChannelPanel.setLayout(new GridBagLayout());
            FluentGridBagHelper fluentGridBagHelper = new FluentGridBagHelper(customChannelPanel);

            fluentGridBagHelper.insets(0, 5, 0, 5).fillNone().anchorNW().x(0).y(0).gridWidth(1)
                    .gridHeight(1).weightX(1.0f).weightY(0.0f)
                    .add(new SBI18NLabel("PAY_COMMON_INIcustomChannel"));

            fluentGridBagHelper.insets(5, 5, 5, 5).fillHoriz().anchorNW().x(0).y(1).gridWidth(1)
                    .gridHeight(1).weightX(1.0f).weightY(0.0f).add(getCustomChannelComboBox());

        }
        return customChannelPanel;
    }

    protected Component getUnpaidReasonPanel()
    {
        if (unpaidReasonPanel == null)
        {
            unpaidReasonPanel = new SBPanel();
            unpaidReasonPanel.setLayout(new GridBagLayout());
            FluentGridBagHelper fluentGridBagHelper = new FluentGridBagHelper(unpaidReasonPanel);

            fluentGridBagHelper.insets(5, 5, 5, 5).fillNone().anchorNW().x(0).y(0).gridWidth(1)
                    .gridHeight(1).weightX(0.0f).weightY(0.0f)
                    .add(new SBI18NLabel("PAY_COMMON_INIunpaidReason"));

            fluentGridBagHelper.insets(5, 5, 5, 5).fillHoriz().anchorNW().x(0).y(1).gridWidth(1)
                    .gridHeight(1).weightX(1.0f).weightY(0.0f).add(getUnpaidReasonComboBox());

        }
        return unpaidReasonPanel;
    }

    protected SBI18NLabel getAccountNumberLbl()
    {
        if (accountNumberLbl == null)
        {
            accountNumberLbl =
                    new SBI18NLabel("PAY_COMMON_INIaccountNumber", true, SwingConstants.CENTER);
        }
        return accountNumberLbl;
    }

    /**
     * Account number label above the text field, with the lookup button to the right of the field
     * on the same row; only the field's cell has weightX 1.0.
     */
    protected Component getSearchFieldPanel()
    {
        if (searchFieldPanel == null)
        {
            searchFieldPanel = new SBPanel();

            searchFieldPanel.setLayout(new GridBagLayout());

            FluentGridBagHelper fgbh = new FluentGridBagHelper(searchFieldPanel);

            fgbh.insets(5, 5, 0, 5).fillNone().anchorNW().x(0).y(0).gridWidth(1).gridHeight(1)
                    .weightX(0.0f).weightY(0.0f).add(getAccountNumberLbl());

            fgbh.insets(5, 5, 5, 5).fillHoriz().anchorNW().x(0).y(1).gridWidth(1).gridHeight(1)
                    .weightX(1.0f).weightY(0.0f).add(getSearchField());

            fgbh.insets(5, 5, 5, 5).fillNone().anchorNW().x(1).y(1).gridWidth(1).gridHeight(1)
                    .weightX(0.0f).weightY(0.0f).add(getLookUpButton());
        }
        return searchFieldPanel;
    }

    protected ConsolidatedUnpaidTreeTablePanel getUnpaidTreePanel()
    {
        if (unpaidTreePanel == null)
        {
            unpaidTreePanel = new ConsolidatedUnpaidTreeTablePanel();
        }
        return unpaidTreePanel;
    }

    protected Component getLookUpButton()
    {
        if (lookUpButton == null)
        {
            // getAccountLookupAction is read here, on the first build only.
            lookUpButton = new SBNavButton(getAccountLookupAction(), "PAY_COMMON_INIlookUp");
        }
        return lookUpButton;
    }

    public SBTextField getSearchField()
    {
        if (searchField == null)
        {
            // Preferred and minimum sizes both equal FIELD_WIDTH by 22, so GridBagLayout starts
            // the field at 150 pixels wide.
            searchField = new SBTextField(100);
            searchField.setPreferredSize(new Dimension(FIELD_WIDTH, 22));
            searchField.setMaximumSize(new Dimension(FIELD_WIDTH, 22));
            searchField.setMinimumSize(new Dimension(FIELD_WIDTH, 22));
            searchField.setSize(new Dimension(FIELD_WIDTH, 22));
        }
        return searchField;
    }

    protected ConsolidatedUnpaidDateRangePanel getDateRange()
    {
        if (dateRangePanel == null)
        {
            // Today's date run through DateUtilities.minimizeTime for the server time zone and
            // passed to the panel, whereas setDateRange works in the user's time zone.
            Date currentDate =
                    DateUtilities.minimizeTime(new Date(), DateConverter2
                            .getTimeZone(SBTimeZones.SERVER));
            dateRangePanel =
                    new ConsolidatedUnpaidDateRangePanel("PAY_COMMON_INIsearchDateRange", null,
                            currentDate, true, SBTimeZones.SERVER);
        }
        return dateRangePanel;
    }

    protected SBNavButton getBtnSearch()
    {
        if (this.btnSearch == null)
        {
            this.btnSearch = new SBNavButton(getSearchAction(), "INIsearch");
        }

        return this.btnSearch;
    }

    /**
     * Copies only non-null dates, so a cleared date stays unset in the query. A null selection in
     * either combo box, whether the head entry or index -1 after reset, leaves that filter unset.
     * The action-date flag is always copied from the date range panel.
     */
    public ConsolidatedUnpaidReportQueryTO getQueryParameters() throws TanzaniteBusinessException
    {

        ConsolidatedUnpaidReportQueryTO query = new ConsolidatedUnpaidReportQueryTO();

        if (getDateRange().getFromDate() != null)
        {
            query.setFromDate(getDateRange().getFromDate());
        }
        if (getDateRange().getToDate() != null)
        {
            query.setToDate(getDateRange().getToDate());
        }
        query.setActionDate(getDateRange().isActionDate());

        if (getCustomChannelComboBox().getSelectedItem() != null)
        {
            // Channel entries are the Strings loaded by setInitializationDataOnScreen, so this
            // cast holds for any non-null selection.
            String channel = (String) getCustomChannelComboBox().getSelectedItem();

            query.setSubmitionChanel(channel);
        }

        if (getUnpaidReasonComboBox().getSelectedItem() != null)
        {
            ConsolidatedUnpaidReasonCodeTO codeTO =
                    (ConsolidatedUnpaidReasonCodeTO) getUnpaidReasonComboBox().getSelectedItem();

            // The reason filter sends the selected code's getCustomerId value, not its code or its
            // reason text.
            query.setUnpaidReasonId(codeTO.getCustomerId());
        }

        return query;
    }

    protected SBNavButton getBtnReset()
    {
        if (this.btnReset == null)
        {
            this.btnReset = new SBNavButton(getResetAction(), "INIreset");
        }

        return this.btnReset;

    }

    protected SBJComboBox getUnpaidReasonComboBox()
    {
        if (unpaidReasonComboBox == null)
        {
            unpaidReasonComboBox = new SBJComboBox();
            unpaidReasonComboBox.setPreferredSize(new Dimension(250, 22));
            unpaidReasonComboBox.setMaximumSize(new Dimension(250, 22));
            unpaidReasonComboBox.setMinimumSize(new Dimension(250, 22));
            unpaidReasonComboBox.setSize(new Dimension(250, 22));
            // Shows each code as its country, a dash and the translated reason, and shows the null
            // head entry as the translated All label.
            unpaidReasonComboBox.setRenderer(new DefaultListCellRenderer()
            {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index,
                        boolean isSelected, boolean cellHasFocus)
                {
                    if (value != null)
                    {
                        ConsolidatedUnpaidReasonCodeTO codeTo =
                                (ConsolidatedUnpaidReasonCodeTO) value;
                        return super.getListCellRendererComponent(list, codeTo.getCoutry() + " - "
                                + codeTo.getReason(), index, isSelected, cellHasFocus);
                    }
                    return super.getListCellRendererComponent(list, Internationalizer.getInstance()
                            .retrieveValue("PAY_COMMON_INIall"), index, isSelected, cellHasFocus);

                }
            });
        }
        return unpaidReasonComboBox;
    }

    protected SBNavButton getBtnExport()
    {
        if (this.btnExport == null)
        {
            // Export and print start disabled, and only populateGridWithData turns them on, when
            // results are present.
            this.btnExport = new SBNavButton(getExportAction(), "PAY_INIexport");
            this.btnExport.setEnabled(false);
        }

        return this.btnExport;
    }

    protected SBNavButton getBtnPrint()
    {
        if (btnPrint == null)
        {
            btnPrint = new SBNavButton(getPrintAction(), "PAY_INIprint");
            btnPrint.setEnabled(false);
        }

        return btnPrint;
    }

    protected SBJComboBox getCustomChannelComboBox()
    {
        if (customChannelComboBox == null)
        {
            customChannelComboBox = new SBJComboBox();
            customChannelComboBox.setPreferredSize(new Dimension(FIELD_WIDTH, 22));
            customChannelComboBox.setMaximumSize(new Dimension(FIELD_WIDTH, 22));
            customChannelComboBox.setMinimumSize(new Dimension(FIELD_WIDTH, 22));
            customChannelComboBox.setSize(new Dimension(FIELD_WIDTH, 22));
            // Channel Strings are shown as they are; null is shown as the translated All label.
            customChannelComboBox.setRenderer(new DefaultListCellRenderer()
            {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index,
                        boolean isSelected, boolean cellHasFocus)
                {
                    if (value != null)
                    {
                        return super.getListCellRendererComponent(list, value, index, isSelected,
                                cellHasFocus);
                    }
                    return super.getListCellRendererComponent(list, Internationalizer.getInstance()
                            .retrieveValue("PAY_COMMON_INIall"), index, isSelected, cellHasFocus);

                }
            });
        }
        return customChannelComboBox;
    }

    /**
     * The empty label in column 0 has weight 1.0 in both directions, which pushes print and export
     * to the right end, print before export, with 5 pixels after each.
     */
    protected SBPanel getButtonPanel()
    {
        if (buttonPanel == null)
        {
            buttonPanel = new SBPanel();

            buttonPanel.setLayout(new GridBagLayout());

            buttonPanel.add(
                    new SBLabel(""),
                    new GridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

            buttonPanel.add(getBtnPrint(), new GridBagConstraints(1, 0, 1, 1, 0.0d, 0.0d,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));

            buttonPanel.add(getBtnExport(), new GridBagConstraints(2, 0, 1, 1, 0.0d, 0.0d,
                    GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        }

        return buttonPanel;
    }

    /**
     * Uses the fields directly, so getBtnExport and getBtnPrint must already have run, which
     * getButtonPanel does.
     */
    protected void resetButtons()
    {
        btnExport.setEnabled(false);
        btnPrint.setEnabled(false);
    }

    /**
     * Hands the list to the tree panel and enables both buttons when it has at least one row; an
     * empty result disables them again.
     */
    public void populateGridWithData(ConsolidatedUnpaidReportTOList list)
    {
        getUnpaidTreePanel().setList(list);
        btnExport.setEnabled(!list.getList().isEmpty());
        btnPrint.setEnabled(!list.getList().isEmpty());
    }

    /**
     * Delegates to the date range panel through the field, so getDateRange must already have run.
     */
    public List<SBMessage> validateDateRange() throws TanzaniteBusinessException
    {
        return dateRangePanel.validateFieldValues();
    }

    /**
     * Asks the date range panel to reset its message, the counterpart to validateDateRange.
     */
    public void clearDateRangeValidateResults()
    {
        dateRangePanel.resetMessage();

    }

}
