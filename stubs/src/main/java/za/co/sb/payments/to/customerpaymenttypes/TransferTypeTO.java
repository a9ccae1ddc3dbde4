// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import za.co.sb.core.to.TransferObject;

public class TransferTypeTO implements TransferObject {

    private String transferTypeName;
    private String authorisationProfile;
    private String customerAgreementsName;
    private int numberOfAccounts;
    private String authoriseStatus;

    public String getTransferTypeName() { return transferTypeName; }
    public void setTransferTypeName(String transferTypeName) { this.transferTypeName = transferTypeName; }
    public String getAuthorisationProfile() { return authorisationProfile; }
    public void setAuthorisationProfile(String authorisationProfile) { this.authorisationProfile = authorisationProfile; }
    public String getCustomerAgreementsName() { return customerAgreementsName; }
    public void setCustomerAgreementsName(String customerAgreementsName) { this.customerAgreementsName = customerAgreementsName; }
    public int getNumberOfAccounts() { return numberOfAccounts; }
    public void setNumberOfAccounts(int numberOfAccounts) { this.numberOfAccounts = numberOfAccounts; }
    public String getAuthoriseStatus() { return authoriseStatus; }
    public void setAuthoriseStatus(String authoriseStatus) { this.authoriseStatus = authoriseStatus; }
}
