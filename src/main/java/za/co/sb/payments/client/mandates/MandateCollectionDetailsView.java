/*
 * Builds a scrollable view of mandate collection details from StateAwareFields grouped into titled
 * panels. The constructor drives the whole build: each add call runs a private lazy getter, which
 * creates its StateAwareField on first use and calls the matching public SBLabel getter, so the
 * label passed to a field and the label callers get from that getter are the same object. The
 * occurance field, the initial collection panel and the ongoing collection panel are added first,
 * then a new row holds the revision panel across four grid columns. Code outside the class reaches
 * the view only through the public label getters, since every field and panel getter is private.
 */
package za.co.sb.payments.client.mandates;

import java.awt.GridBagLayout;

import javax.swing.ScrollPaneConstants;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.containers.SBScrollPane;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.label.SBLabel;

public class MandateCollectionDetailsView extends SBScrollPane {

    private static final long serialVersionUID = 1L;

    /**
     * Each field stays null until its getter first runs; after that the getter returns the same
     * instance, so repeated calls never build a second component.
     */
    private StateAwareField occurance;
    private StateAwareField debitValueType;
    private StateAwareField frequency;
    private StateAwareField collectionDay;
    private StateAwareField collectionAmount;
    private StateAwareField collectionCurr;
    private StateAwareField collectionDayAdjusmnt;
    private StateAwareField maxColAmt;
    private StateAwareField maxCollectionCurrency;
    private SBPanel revisionPanel;

    private StateAwareField adjustmentRate;
    private StateAwareField adjustmentAmt;
    private StateAwareField adjustmentCurrency;
    private StateAwareField adjustmentCategory;

    /**
     * Each label is passed to exactly one StateAwareField constructor below and is also returned
     * by a public getter, which is how code outside this class reaches it.
     */
    private SBLabel occuranceL;
    private SBLabel debitValueL;
    private SBLabel frequencyL;
    private SBLabel collectionDayL;
    private SBLabel collectionAmountL;
    private SBLabel collectionCurrL;
    private SBLabel collectionDayAdjusmntL;
    private SBLabel maxCollAmtL;
    private SBLabel maxColCurrencyL;
    private SBLabel adjustmentCategoryL;
    private SBLabel revisionFrequencyL;
    private SBLabel adjustmentRateL;
    private SBLabel adjustmentAmtL;
    private SBLabel adjustmentCurrencyL;
    private SBPanel ongoingCollectionPnl;
    private SBPanel initialCollPnl;
    private StateAwareField initialCollAmt;
    private SBLabel initialCollAmtL;
    private SBLabel initialCollectionCurrencyL;
    private StateAwareField initialCollDate;
    private SBLabel initialCollDateL;
    private StateAwareField initialCollectionCurrency;
    private StateAwareField commencementDate;
    private SBLabel commencementDateL;

    public SBLabel getOccuranceL() {
        if (occuranceL == null) {
            occuranceL = new SBLabel();
            // Uses the overload that takes a number, here 60; most labels use the one-argument
            // form, and commencementDateL is the only other label given a number (180).
            MandateConstants.setSizeForComponents(60, occuranceL);
        }
        return occuranceL;
    }

    public SBLabel getDebitValueL() {
        if (debitValueL == null) {
            debitValueL = new SBLabel();
            MandateConstants.setSizeForComponents(debitValueL);
        }
        return debitValueL;
    }

    public SBLabel getFrequencyL() {
        if (frequencyL == null) {
            frequencyL = new SBLabel();
            MandateConstants.setSizeForComponents(frequencyL);
        }
        return frequencyL;
    }

    public SBLabel getCollectionDayL() {
        if (collectionDayL == null) {
            collectionDayL = new SBLabel();
            MandateConstants.setSizeForComponents(collectionDayL);
        }
        return collectionDayL;
    }

    public SBLabel getCollectionAmountL() {
        if (collectionAmountL == null) {
            collectionAmountL = new SBLabel();
            MandateConstants.setSizeForComponents(collectionAmountL);
        }
        return collectionAmountL;
    }

    public SBLabel getCollectionCurrL() {
        if (collectionCurrL == null) {
            collectionCurrL = new SBLabel();
            MandateConstants.setSizeForComponents(collectionCurrL);
        }
        return collectionCurrL;
    }

    public SBLabel getCollectionDayAdjusmntL() {
        if (collectionDayAdjusmntL == null) {
            collectionDayAdjusmntL = new SBLabel();
            MandateConstants.setSizeForComponents(collectionDayAdjusmntL);
        }
        return collectionDayAdjusmntL;
    }

    public SBLabel getMaxCollAmtL() {
        if (maxCollAmtL == null) {
            maxCollAmtL = new SBLabel();
            MandateConstants.setSizeForComponents(maxCollAmtL);
        }
        return maxCollAmtL;
    }

    public SBLabel getMaxColCurrencyL() {
        if (maxColCurrencyL == null) {
            maxColCurrencyL = new SBLabel();
            MandateConstants.setSizeForComponents(maxColCurrencyL);
        }
        return maxColCurrencyL;
    }

    public SBLabel getAdjustmentCategoryL() {
        if (adjustmentCategoryL == null) {
            adjustmentCategoryL = new SBLabel();
            MandateConstants.setSizeForComponents(adjustmentCategoryL);
        }
        return adjustmentCategoryL;
    }

    public SBLabel getRevisionFrequencyL() {
        if (revisionFrequencyL == null) {
            revisionFrequencyL = new SBLabel();
            MandateConstants.setSizeForComponents(revisionFrequencyL);
        }
        return revisionFrequencyL;
    }

    public SBLabel getAdjustmentRateL() {
        if (adjustmentRateL == null) {
            adjustmentRateL = new SBLabel();
            MandateConstants.setSizeForComponents(adjustmentRateL);
        }
        return adjustmentRateL;
    }

    public SBLabel getAdjustmentAmtL() {
        if (adjustmentAmtL == null) {
            adjustmentAmtL = new SBLabel();
            MandateConstants.setSizeForComponents(adjustmentAmtL);
        }
        return adjustmentAmtL;
    }

    public SBLabel getAdjustmentCurrencyL() {
        if (adjustmentCurrencyL == null) {
            adjustmentCurrencyL = new SBLabel();
            MandateConstants.setSizeForComponents(adjustmentCurrencyL);
        }
        return adjustmentCurrencyL;
    }

    /**
     * Creates the collection details view.
     */
    public MandateCollectionDetailsView() {
        // The SBPanel handed to super is the panel that every component below is laid out in.
        super(new SBPanel());

        // The cast relies on getViewComponent returning that SBPanel; the helper then adds
        // components to it in call order.
        FluentGridBagHelper helper = new FluentGridBagHelper((SBPanel) getViewComponent());
        // This chain is the first call to each panel and field getter, so it is what creates the
        // whole component tree. The occurance field is added after fillNone, which comes after
        // fillHoriz in the chain. weightX then becomes 1.0 with fillBoth for the two panels beside
        // it. newRow followed by gridWidth(4) puts the revision panel under them, spanning four
        // columns.
        helper
            .fillHoriz()
            .weightX(0.5f)
            .weightY(1.0f)
            .fillNone()
            .add(getOccurance())

            .fillBoth()
            .weightX(1.0f)
            .add(getInitialCollPnl())

            .gridWidth(1)
            .add(getOngoingCollectionPnl())

            .newRow()
            .gridWidth(4)
            .weightX(1.0f)
            .weightY(1.0f)
            .add(getRevisionPanel());
        // With AS_NEEDED on both axes a bar appears only when the panel is larger than the visible
        // area, so every field can still be scrolled to in a small window.
        setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    }

    private StateAwareField getOccurance() {
        if (occurance == null) {
            // Every field in this class is built with the same argument shape: a name string, its
            // paired label, false, FillBehavior.BOTH, and a string starting with INI or PAY_INI.
            occurance = new StateAwareField("occurance", getOccuranceL(), false, FillBehavior.BOTH, "INIoccurence");
        }
        return occurance;
    }

    private StateAwareField getDebitValueType() {
        if (debitValueType == null) {
            debitValueType = new StateAwareField("debitValueType", getDebitValueL(), false, FillBehavior.BOTH, "INIdebitValueType");
        }
        return debitValueType;
    }

    private StateAwareField getFrequency() {
        if (frequency == null) {
            frequency = new StateAwareField("frequency", getFrequencyL(), false, FillBehavior.BOTH, "INIfrequency");
        }
        return frequency;
    }

    private StateAwareField getCollectionDay() {
        if (collectionDay == null) {
            // The name string passed here is debitDay, while the field, its label and its final
            // string all say collection day.
            collectionDay = new StateAwareField("debitDay", getCollectionDayL(), false, FillBehavior.BOTH, "INIcollectionDay");
        }
        return collectionDay;
    }

    private StateAwareField getCollectionAmount() {
        if (collectionAmount == null) {
            // Four fields here use PAY_INI strings: installment amount and currency, and maximum
            // collection amount and currency. The rest use INI.
            collectionAmount = new StateAwareField("Collection amount", getCollectionAmountL(), false, FillBehavior.BOTH, "PAY_INIinstallmentAmount");
        }
        return collectionAmount;
    }

    private StateAwareField getCollectionCurr() {
        if (collectionCurr == null) {
            collectionCurr = new StateAwareField("collectioncurrency", getCollectionCurrL(), false, FillBehavior.BOTH, "PAY_INIinstallmentCurrency");
        }
        return collectionCurr;
    }

    private StateAwareField getCollectionDayAdjusmnt() {
        if (collectionDayAdjusmnt == null) {
            collectionDayAdjusmnt = new StateAwareField("collectionDayAdjustment", getCollectionDayAdjusmntL(), false, FillBehavior.BOTH, "INIcollectionDayAdjustment");
        }
        return collectionDayAdjusmnt;
    }

    private StateAwareField getMaxColAmt() {
        if (maxColAmt == null) {
            maxColAmt = new StateAwareField("maxColAmt", getMaxCollAmtL(), false, FillBehavior.BOTH, "PAY_INImaxCollectionAmount");
            // The cast requires the StateAwareField to use a GridBagLayout; any other layout would
            // throw ClassCastException the first time this getter runs.
            GridBagLayout gridBagLayout = (GridBagLayout) maxColAmt.getLayout();
            // GridBagLayout takes the larger of each computed row height and these values, so row
            // 0 keeps its natural height (0 adds nothing) and row 1 is at least 25 pixels tall.
            gridBagLayout.rowHeights = new int[] { 0, 25 };
        }
        return maxColAmt;
    }

    private StateAwareField getMaxCollectionCurrency() {
        if (maxCollectionCurrency == null) {
            maxCollectionCurrency = new StateAwareField("maxCollectionCurrency", getMaxColCurrencyL(), false, FillBehavior.BOTH, "PAY_INImaxCollectionCurrency");
        }
        return maxCollectionCurrency;
    }

    private SBPanel getRevisionPanel() {
        if (revisionPanel == null) {
            revisionPanel = new SBPanel();

            FluentGridBagHelper revisionAdjustmentHelper = new FluentGridBagHelper(revisionPanel);
            // No newRow is called, so the five fields share one row in this order: category,
            // commencement date, rate, amount, currency.
            revisionAdjustmentHelper
                .weightX(1.0f)
                .weightY(1.0f)
                .add(getAdjustmentCategory())
                .add(getCommencementDate())
                .add(getAdjustmentRate())
                .add(getAdjustmentAmt())
                .add(getAdjustmentCurrency());
            // The titled border is given the INIrevisionAdjustment string; the other two panels
            // use the same border class with their own strings.
            revisionPanel.setBorder(new SBI18NTitledBorder("INIrevisionAdjustment"));
        }

        return revisionPanel;
    }

    /**
     * @return the adjustmentRate
     */
    private StateAwareField getAdjustmentRate() {
        if (adjustmentRate == null) {
            adjustmentRate = new StateAwareField("adjustmentRate", getAdjustmentRateL(), false, FillBehavior.BOTH,
                "INIadjustmentRate");
            // Places the component at x 2, y 20, 227 by 34 pixels, just below the title label set
            // at y 0 with height 20 (0 + 20 = 20), so the two do not overlap. The title is 240
            // wide, 13 more than the component.
            adjustmentRate.getComponent().setBounds(2, 20, 227, 34);
            adjustmentRate.getTitleLabel().setBounds(2, 0, 240, 20);
        }
        return adjustmentRate;
    }

    /**
     * @return the adjustmentAmt
     */
    private StateAwareField getAdjustmentAmt() {
        if (adjustmentAmt == null) {
            adjustmentAmt = new StateAwareField("adjustmentAmt", getAdjustmentAmtL(), false, FillBehavior.BOTH, "INIadjustmentAmount");
            // Same vertical split as the rate field (title at y 0 to 20, component from y 20), but
            // here the component and the title are both 240 pixels wide.
            adjustmentAmt.getComponent().setBounds(2, 20, 240, 34);
            adjustmentAmt.getTitleLabel().setBounds(2, 0, 240, 20);
        }
        return adjustmentAmt;
    }

    /**
     * @return the adjustmentCurrency
     */
    private StateAwareField getAdjustmentCurrency() {
        if (adjustmentCurrency == null) {
            // Unlike rate, amount and category, no bounds are set on this field's component or
            // title label.
            adjustmentCurrency = new StateAwareField("adjustmentCurrency", getAdjustmentCurrencyL(), false, FillBehavior.BOTH,
                "INIadjustmentCurrency");
        }
        return adjustmentCurrency;
    }

    /**
     * @return the adjustmentCategory
     */
    private StateAwareField getAdjustmentCategory() {
        if (adjustmentCategory == null) {
            adjustmentCategory = new StateAwareField("adjustment category", getAdjustmentCategoryL(), false, FillBehavior.BOTH,
                "INIadjustmentCategory");
            // Category uses the narrowest explicit width in the revision panel, 198 pixels, for
            // both the component and the title.
            adjustmentCategory.getComponent().setBounds(2, 20, 198, 34);
            adjustmentCategory.getTitleLabel().setBounds(2, 0, 198, 20);
        }
        return adjustmentCategory;
    }

    private SBPanel getOngoingCollectionPnl() {
        if (ongoingCollectionPnl == null) {
            ongoingCollectionPnl = new SBPanel();
            FluentGridBagHelper ongoingCollHelper = new FluentGridBagHelper(ongoingCollectionPnl);
            // Lays out three rows: value type, frequency and collection day; then collection
            // amount, currency and day adjustment; then maximum amount and maximum currency, so
            // the last row has two fields where the others have three.
            ongoingCollHelper
                .weightX(1.0f)
                .weightY(1.0f)
                .add(getDebitValueType())
                .add(getFrequency())
                .add(getCollectionDay())
                .newRow()
                .add(getCollectionAmount())
                .add(getCollectionCurr())
                .add(getCollectionDayAdjusmnt())
                .newRow()
                .add(getMaxColAmt())
                .add(getMaxCollectionCurrency());
            ongoingCollectionPnl.setBorder(new SBI18NTitledBorder("INIongoingCollection"));
        }
        return ongoingCollectionPnl;
    }

    private SBPanel getInitialCollPnl() {
        if (initialCollPnl == null) {
            initialCollPnl = new SBPanel();
            FluentGridBagHelper initialPanelHelper = new FluentGridBagHelper(initialCollPnl);
            // The border is set before the children are added. gridWidth(1) with a newRow after
            // each add stacks date, amount and currency in one column.
            initialCollPnl.setBorder(new SBI18NTitledBorder("INIinitialUpfrontCollection"));
            initialPanelHelper
                .weightX(1.0f)
                .weightY(1.0f)
                .gridWidth(1)
                .add(getInitialCollDate())
                .newRow()
                .add(getInitialCollAmt())
                .newRow()
                .add(getInitialCollectionCurrency());
            // Called on the panel itself, once its three rows are added, instead of on a label.
            MandateConstants.setSizeForComponents(initialCollPnl);
        }
        return initialCollPnl;
    }

    /**
     * @return the initialCollAmt
     */
    private StateAwareField getInitialCollAmt() {
        if (initialCollAmt == null) {
            initialCollAmt = new StateAwareField("initial collection amount", getInitialCollAmtL(), false, FillBehavior.BOTH,
                "INIinitialCollectionAmount");
        }
        return initialCollAmt;
    }

    /**
     * @return the initialCollectionCurrency
     */
    private StateAwareField getInitialCollectionCurrency() {
        if (initialCollectionCurrency == null) {
            initialCollectionCurrency = new StateAwareField("initial collection Currency", getInitialCollectionCurrencyL(), false,
                FillBehavior.BOTH, "INIinitialCollectionCurrency");
        }
        return initialCollectionCurrency;
    }

    /**
     * @return the initialCollAmtL
     */
    public SBLabel getInitialCollAmtL() {
        // Built when getInitialCollAmt first runs during the initial panel's construction; later
        // calls return the same label.
        if (initialCollAmtL == null) {
            initialCollAmtL = new SBLabel();
            MandateConstants.setSizeForComponents(initialCollAmtL);
        }
        return initialCollAmtL;
    }

    public SBLabel getInitialCollectionCurrencyL() {
        if (initialCollectionCurrencyL == null) {
            initialCollectionCurrencyL = new SBLabel();
            MandateConstants.setSizeForComponents(initialCollectionCurrencyL);
        }
        return initialCollectionCurrencyL;
    }

    private StateAwareField getInitialCollDate() {
        if (initialCollDate == null) {
            // The date is the first of the initial panel's three stacked rows.
            initialCollDate = new StateAwareField("initial collection date", getInitialCollDateL(), false, FillBehavior.BOTH, "INIinitialCollectionDate");
        }
        return initialCollDate;
    }

    /**
     * @return the commencementDate
     */
    private StateAwareField getCommencementDate() {
        if (commencementDate == null) {
            // Created while the revision panel is built, as the second field in its single row,
            // next to the category field.
            commencementDate = new StateAwareField("commencement date", getCommencementDateL(), false, FillBehavior.BOTH, "INIrevisionCommencementDate");
        }
        return commencementDate;
    }

    public SBLabel getCommencementDateL() {
        if (commencementDateL == null) {
            commencementDateL = new SBLabel();
            // The value 180 here and 60 for occuranceL are the only numbers passed to
            // setSizeForComponents in this class.
            MandateConstants.setSizeForComponents(180, commencementDateL);
        }
        return commencementDateL;
    }

    public SBLabel getInitialCollDateL() {
        if (initialCollDateL == null) {
            initialCollDateL = new SBLabel();
            MandateConstants.setSizeForComponents(initialCollDateL);
        }
        return initialCollDateL;
    }
}
