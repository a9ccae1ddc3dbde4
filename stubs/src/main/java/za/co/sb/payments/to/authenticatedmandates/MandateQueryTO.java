// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.authenticatedmandates;

import java.math.BigDecimal;
import java.util.Date;

import za.co.sb.core.to.ListQueryTransferObject;

public class MandateQueryTO extends ListQueryTransferObject {

    private Date fromDate;
    private Date toDate;
    private String contractReference;
    private String mandateReference;
    private String debtorIdentification;
    private String debtorAccount;
    private String status;
    private String originationType;
    private String bankAccountNumber;
    private String bankName;
    private String mandateType;
    private BigDecimal installmentAmount;
    private BigDecimal maxCollectionAmount;
    private Boolean acceptanceDateSelected;

    public Date getFromDate() { return fromDate; }
    public void setFromDate(Date fromDate) { this.fromDate = fromDate; }
    public Date getToDate() { return toDate; }
    public void setToDate(Date toDate) { this.toDate = toDate; }
    public String getContractReference() { return contractReference; }
    public void setContractReference(String contractReference) { this.contractReference = contractReference; }
    public String getMandateReference() { return mandateReference; }
    public void setMandateReference(String mandateReference) { this.mandateReference = mandateReference; }
    public String getDebtorIdentification() { return debtorIdentification; }
    public void setDebtorIdentification(String debtorIdentification) { this.debtorIdentification = debtorIdentification; }
    public String getDebtorAccount() { return debtorAccount; }
    public void setDebtorAccount(String debtorAccount) { this.debtorAccount = debtorAccount; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getOriginationType() { return originationType; }
    public void setOriginationType(String originationType) { this.originationType = originationType; }
    public String getBankAccountNumber() { return bankAccountNumber; }
    public void setBankAccountNumber(String bankAccountNumber) { this.bankAccountNumber = bankAccountNumber; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getMandateType() { return mandateType; }
    public void setMandateType(String mandateType) { this.mandateType = mandateType; }
    public BigDecimal getInstallmentAmount() { return installmentAmount; }
    public void setInstallmentAmount(BigDecimal installmentAmount) { this.installmentAmount = installmentAmount; }
    public BigDecimal getMaxCollectionAmount() { return maxCollectionAmount; }
    public void setMaxCollectionAmount(BigDecimal maxCollectionAmount) { this.maxCollectionAmount = maxCollectionAmount; }
    public Boolean getAcceptanceDateSelected() { return acceptanceDateSelected; }
    public void setAcceptanceDateSelected(Boolean acceptanceDateSelected) { this.acceptanceDateSelected = acceptanceDateSelected; }
}
