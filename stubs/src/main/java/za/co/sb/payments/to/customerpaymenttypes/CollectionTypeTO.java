// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import java.math.BigDecimal;

import za.co.sb.core.to.TransferObject;

public class CollectionTypeTO implements TransferObject {

    private String collectionTypeName;
    private String authorisationProfile;
    private String customerAgreementsName;
    private boolean allowAdhocCounterParty;
    private BigDecimal adhocCounterPartyLimit;
    private String adhocCounterPartyCurrency;
    private boolean defaultCustomerHostToHost;
    private int numberOfAccounts;
    private String authoriseStatus;

    public String getCollectionTypeName() { return collectionTypeName; }
    public void setCollectionTypeName(String collectionTypeName) { this.collectionTypeName = collectionTypeName; }
    public String getAuthorisationProfile() { return authorisationProfile; }
    public void setAuthorisationProfile(String authorisationProfile) { this.authorisationProfile = authorisationProfile; }
    public String getCustomerAgreementsName() { return customerAgreementsName; }
    public void setCustomerAgreementsName(String customerAgreementsName) { this.customerAgreementsName = customerAgreementsName; }
    public boolean isAllowAdhocCounterParty() { return allowAdhocCounterParty; }
    public void setAllowAdhocCounterParty(boolean allowAdhocCounterParty) { this.allowAdhocCounterParty = allowAdhocCounterParty; }
    public BigDecimal getAdhocCounterPartyLimit() { return adhocCounterPartyLimit; }
    public void setAdhocCounterPartyLimit(BigDecimal adhocCounterPartyLimit) { this.adhocCounterPartyLimit = adhocCounterPartyLimit; }
    public String getAdhocCounterPartyCurrency() { return adhocCounterPartyCurrency; }
    public void setAdhocCounterPartyCurrency(String adhocCounterPartyCurrency) { this.adhocCounterPartyCurrency = adhocCounterPartyCurrency; }
    public boolean isDefaultCustomerHostToHost() { return defaultCustomerHostToHost; }
    public void setDefaultCustomerHostToHost(boolean defaultCustomerHostToHost) { this.defaultCustomerHostToHost = defaultCustomerHostToHost; }
    public int getNumberOfAccounts() { return numberOfAccounts; }
    public void setNumberOfAccounts(int numberOfAccounts) { this.numberOfAccounts = numberOfAccounts; }
    public String getAuthoriseStatus() { return authoriseStatus; }
    public void setAuthoriseStatus(String authoriseStatus) { this.authoriseStatus = authoriseStatus; }
}
