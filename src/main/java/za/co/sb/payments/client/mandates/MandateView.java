/*
 * Shows one mandate across four tabs. Three tabs are filled from the MandateTO given to
 * setMandate, and the fourth shows the mandate's audit trail from the server. setMandate must be
 * called before fetchInitializationData, which reads the mandate's key, and before
 * setInitializationDataOnScreen, which fills every tab. Coded fields become texts through
 * MandateConstants maps, and amounts and dates become texts through the text helper.
 */
package za.co.sb.payments.client.mandates;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import za.co.sb.core.client.components.containers.SBI18NTabbedPane;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.common.to.EntityKeyQueryTO;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.to.authenticatedmandates.MandateTO;

/**
 * Host of the mandate details views: the debtor, creditor and collection details of the mandate
 * handed over by a search screen, with the codes shown as MandateConstants texts, and its audit
 * trail.
 */
public class MandateView extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is left out when the panel is serialized. It is null until setMandate is
     * called.
     */
    private transient MandateTO mandate;

    private final MandateDebtorDetailsView debtorView = new MandateDebtorDetailsView();

    private final MandateCreditorDetailsView creditorView = new MandateCreditorDetailsView();

    private final MandateCollectionDetailsView collectionView = new MandateCollectionDetailsView();

    private final MandateAuditTrailView auditTrailView = new MandateAuditTrailView();

    /** The details the search screen fetched for its selected row. */
    public void setMandate(TransferObject mandate) {
        // The object must be a MandateTO; any other type fails with a ClassCastException.
        this.mandate = (MandateTO) mandate;
    }

    @Override
    public void initializeAndLayoutComponents() {
        // The audit trail view gets its initialize call before it is added; the other three views
        // are used as constructed.
        auditTrailView.initialize();
        SBI18NTabbedPane tabs = new SBI18NTabbedPane();
        tabs.add("INIdebtorDetails", debtorView);
        tabs.add("INIcreditorDetails", creditorView);
        tabs.add("INIcollectionDetails", collectionView);
        tabs.add("INIauditTrail", auditTrailView);
        setLayout(new BorderLayout());
        add(tabs);
    }

    /** The mandate's audit trail rows. */
    @Override
    public Object fetchInitializationData() {
        EntityKeyQueryTO query = new EntityKeyQueryTO();
        // The mandate's key decides whose audit trail is fetched.
        query.setEntityKey(mandate.getMandateKey());
        return FlowFactory.getInstance().getFlowController().getPage("fetchMandateAuditTrail", query);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setInitializationDataOnScreen(Object auditTrail) {
        // The three detail tabs are filled from the mandate already held; only the audit trail
        // comes from the fetched data.
        showDebtor();
        showCreditor();
        showCollection();
        auditTrailView.getAuditTrailTable().getSBTable3().setData((List<Data>) auditTrail);
    }

    @Override
    public void notifyAction(String action) {
    }

    private void showDebtor() {
        debtorView.getDebtorNameTF().setText(mandate.getDebtorName());
        // An identification type missing from the map gives null, so the field shows no text.
        debtorView.getDebtorIdTypeCB().setText(MandateConstants.getRMDebtorIdentificationTypeMap().get(mandate.getDebtorIdentificationType()));
        debtorView.getDebtorIdNumTF().setText(mandate.getDebtorIdentificationNumber());
        debtorView.getAccountNumTF().setText(mandate.getDebtorAccountNumber());
        debtorView.getsortCodeL().setText(mandate.getDebtorBranchCode());
        // The account type is checked for null before getAccountTypeValue is called, so a missing
        // type shows no text.
        debtorView.getAccoutTypeL().setText(mandate.getDebtorAccountType() == null ? null : MandateConstants.getAccountTypeValue(mandate.getDebtorAccountType()));
        debtorView.getDebtorBankNameL().setText(mandate.getDebtorBankName());
        debtorView.getUltimateDebL().setText(mandate.getUltimateDebtorName());
        debtorView.getUltimateDebIdL().setText(mandate.getUltimateDebtorId());
        debtorView.getContractReferenceL().setText(mandate.getContractReference());
        debtorView.getContactNumL().setText(mandate.getDebtorContactNumber());
        debtorView.getMobileNumL().setText(mandate.getDebtorMobileNumber());
        debtorView.getEmailL().setText(mandate.getDebtorEmail());
    }

    private void showCreditor() {
        creditorView.getCreditorTF().setText(mandate.getCreditorName());
        creditorView.getAccountNumCB().setText(mandate.getCreditorAccountNumber());
        creditorView.getShortNameCB().setText(mandate.getCreditorShortName());
        creditorView.getUltimateCreditorTF().setText(mandate.getUltimateCreditorName());
        creditorView.getClientRefLbl().setText(mandate.getClientReference());
        creditorView.getContactNumberLbl().setText(mandate.getCreditorContactNumber());
        creditorView.getEmailAddressLbl().setText(mandate.getCreditorEmail());
    }

    private void showCollection() {
        // The frequency's text, not its code, selects the collection day map, so this lookup must
        // come before the day is shown.
        String frequency = MandateConstants.getFrequencyMap().get(mandate.getFrequency());
        Map<String, String> collectionDays = MandateConstants.getCollectionDayMapForFrequency(frequency);
        // The category's text is kept because getRevisionCommencementDate below takes the text,
        // not the code.
        String adjustmentCategory = MandateConstants.getAdjustmentCategoryMap().get(mandate.getAdjustmentCategory());
        collectionView.getOccuranceL().setText(MandateConstants.getOccurenceMap().get(mandate.getInstallmentOccurrence()));
        collectionView.getDebitValueL().setText(MandateConstants.getDebitValueTypeMap().get(mandate.getDebitValueType()));
        collectionView.getFrequencyL().setText(frequency);
        // With no day map for the frequency, the raw collection day is shown. Otherwise the mapped
        // text is shown, which is null if the day is missing from the map.
        collectionView.getCollectionDayL().setText(collectionDays == null ? mandate.getCollectionDay() : collectionDays.get(mandate.getCollectionDay()));
        // Amounts go through text, so these getters must return BigDecimal or null.
        collectionView.getCollectionAmountL().setText(text(mandate.getInstallmentAmount()));
        collectionView.getCollectionCurrL().setText(mandate.getInstallmentAmountCurrency());
        collectionView.getCollectionDayAdjusmntL().setText(MandateConstants.getCollectionDayAdjMap().get(mandate.getDateAdjustmentRuleIndicator()));
        collectionView.getMaxCollAmtL().setText(text(mandate.getMaxInstallmentAmount()));
        collectionView.getMaxColCurrencyL().setText(mandate.getMaxInstallmentAmountCurrency());
        collectionView.getAdjustmentCategoryL().setText(adjustmentCategory);
        // The commencement date is derived from the initiation date and the category text. Because
        // the result goes through text, it must be a Date, a BigDecimal or null.
        collectionView.getCommencementDateL().setText(text(MandateConstants.getRevisionCommencementDate(mandate.getMandateInitiationDate(), adjustmentCategory)));
        collectionView.getAdjustmentRateL().setText(text(mandate.getAdjustmentRate()));
        collectionView.getAdjustmentAmtL().setText(text(mandate.getAdjustmentAmount()));
        collectionView.getAdjustmentCurrencyL().setText(mandate.getAdjustmentAmountCurrency());
        collectionView.getInitialCollDateL().setText(text(mandate.getFirstCollectionDate()));
        collectionView.getInitialCollAmtL().setText(text(mandate.getFirstCollectionAmount()));
        collectionView.getInitialCollectionCurrencyL().setText(mandate.getFirstCollectionAmountCurrency());
    }

    /** An amount as plain digits, a date as dd/MM/yyyy, nothing for null. */
    private static String text(Object value) {
        if (value instanceof Date) {
            return MandateConstants.DD_MM_YYYY.format((Date) value);
        }
        return value == null ? null : ((BigDecimal) value).toPlainString();
    }
}
