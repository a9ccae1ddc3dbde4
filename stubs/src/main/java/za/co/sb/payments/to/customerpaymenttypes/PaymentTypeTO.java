// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import java.math.BigDecimal;

import za.co.sb.core.to.TransferObject;

public class PaymentTypeTO implements TransferObject {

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
