package za.co.sb.payments.common.client.paymenttypes.view;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.navigation.CustomerContext;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.common.client.paymenttypes.view.CustomerPaymentTypeExportPopup.PaymentTypeListTO;
import za.co.sb.payments.common.client.paymenttypes.view.CustomerPaymentTypeExportPopup.PaymentTypeTO;

/**
 * Export of the logged-in customer's payment types ("customerPaymentTypes"); bank users get the
 * selected customer's block first.
 */
public class CustomerPaymentTypeExportPopup extends PaymentTypeExportPopup<PaymentTypeListTO, PaymentTypeTO> {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean isBVA() {
        return UserSingleton.isBankUser();
    }

    @Override
    protected void writeHeader(FileProvider fileProvider) {
        if (isBVA()) {
            writeCustomer(fileProvider, getCustomerHeader());
        }
    }

    @Override
    protected List<PaymentTypeTO> getPaymentTypeList() {
        return reportTypeListTO.getPaymentTypeList();
    }

    @Override
    protected String[] buildLine(PaymentTypeTO type) {
        return new String[]{type.getPaymentTypeName(), type.getAuthorisationProfile(), type.getCustomerAgreementsName(),
                type.isAllowAdhocBeneficiaries() ? "Yes" : "No", type.isPayAlertsAllowed() ? "Yes" : "No",
                type.getAdhocLimit() != null ? type.getAdhocLimit().toString() : "", type.getAdhocLimitCurrency(),
                type.isDefaultCustomerHostToHost() ? "Yes" : "No", String.valueOf(type.getNumberOfAccounts()),
                type.getAuthoriseStatus()};
    }

    @Override
    public Object fetchInitializationData() {
        return FlowFactory.getInstance().getFlowController().getTO("customerPaymentTypes",
                CustomerCollectionTypeExportPopup.customerRequest());
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
        super.setInitializationDataOnScreen(dataFromFetch);
        setReportTypeListTO((PaymentTypeListTO) dataFromFetch);
    }

    /** The customer header and the selected customer's row, each in its own section. */
    static void writeCustomer(FileProvider fileProvider, String[] header) {
        CustomerContext customer = FlowFactory.getInstance().getFlowController().getCustomerContext();
        fileProvider.writeNext(header, false);
        fileProvider.nextSection();
        fileProvider.writeNext(new String[]{customer.getName(), customer.getCustomerId(), customer.getStatusCode()}, false);
        fileProvider.nextSection();
    }

    /** The server's payment types of one customer. */
    public static class PaymentTypeListTO implements TransferObject {
        private static final long serialVersionUID = 1L;
        private List<PaymentTypeTO> paymentTypeList = new ArrayList<>();

        public List<PaymentTypeTO> getPaymentTypeList() { return paymentTypeList; }
        public void setPaymentTypeList(List<PaymentTypeTO> paymentTypeList) { this.paymentTypeList = paymentTypeList; }
    }

    /** One payment type of the customer, as the export shows it. */
    public static class PaymentTypeTO implements TransferObject {
        private static final long serialVersionUID = 1L;
        private String paymentTypeName;
        private String authorisationProfile;
        private String customerAgreementsName;
        private boolean allowAdhocBeneficiaries;
        private boolean payAlertsAllowed;
        private BigDecimal adhocLimit;
        private String adhocLimitCurrency;
        private boolean defaultCustomerHostToHost;
        private int numberOfAccounts;
        private String authoriseStatus;

        public String getPaymentTypeName() { return paymentTypeName; }
        public void setPaymentTypeName(String paymentTypeName) { this.paymentTypeName = paymentTypeName; }
        public String getAuthorisationProfile() { return authorisationProfile; }
        public void setAuthorisationProfile(String authorisationProfile) { this.authorisationProfile = authorisationProfile; }
        public String getCustomerAgreementsName() { return customerAgreementsName; }
        public void setCustomerAgreementsName(String customerAgreementsName) { this.customerAgreementsName = customerAgreementsName; }
        public boolean isAllowAdhocBeneficiaries() { return allowAdhocBeneficiaries; }
        public void setAllowAdhocBeneficiaries(boolean allowAdhocBeneficiaries) { this.allowAdhocBeneficiaries = allowAdhocBeneficiaries; }
        public boolean isPayAlertsAllowed() { return payAlertsAllowed; }
        public void setPayAlertsAllowed(boolean payAlertsAllowed) { this.payAlertsAllowed = payAlertsAllowed; }
        public BigDecimal getAdhocLimit() { return adhocLimit; }
        public void setAdhocLimit(BigDecimal adhocLimit) { this.adhocLimit = adhocLimit; }
        public String getAdhocLimitCurrency() { return adhocLimitCurrency; }
        public void setAdhocLimitCurrency(String adhocLimitCurrency) { this.adhocLimitCurrency = adhocLimitCurrency; }
        public boolean isDefaultCustomerHostToHost() { return defaultCustomerHostToHost; }
        public void setDefaultCustomerHostToHost(boolean defaultCustomerHostToHost) { this.defaultCustomerHostToHost = defaultCustomerHostToHost; }
        public int getNumberOfAccounts() { return numberOfAccounts; }
        public void setNumberOfAccounts(int numberOfAccounts) { this.numberOfAccounts = numberOfAccounts; }
        public String getAuthoriseStatus() { return authoriseStatus; }
        public void setAuthoriseStatus(String authoriseStatus) { this.authoriseStatus = authoriseStatus; }
    }
}
