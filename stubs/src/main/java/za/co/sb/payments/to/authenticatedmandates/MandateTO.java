// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.authenticatedmandates;

import java.math.BigDecimal;
import java.util.Date;

import za.co.sb.core.to.TransferObject;

public class MandateTO implements TransferObject {

    private Long mandateKey;
    private String contractReference;
    private String debtorName;
    private String debtorIdentificationType;
    private String debtorIdentificationNumber;
    private String debtorAccountNumber;
    private String debtorBranchCode;
    private String debtorAccountType;
    private String debtorBankName;
    private String ultimateDebtorName;
    private String ultimateDebtorId;
    private String debtorContactNumber;
    private String debtorMobileNumber;
    private String debtorEmail;
    private String creditorName;
    private String creditorAccountNumber;
    private String creditorShortName;
    private String ultimateCreditorName;
    private String clientReference;
    private String creditorContactNumber;
    private String creditorEmail;
    private String installmentOccurrence;
    private String debitValueType;
    private String frequency;
    private String collectionDay;
    private BigDecimal installmentAmount;
    private String installmentAmountCurrency;
    private String dateAdjustmentRuleIndicator;
    private BigDecimal maxInstallmentAmount;
    private String maxInstallmentAmountCurrency;
    private String adjustmentCategory;
    private BigDecimal adjustmentRate;
    private BigDecimal adjustmentAmount;
    private String adjustmentAmountCurrency;
    private Date firstCollectionDate;
    private BigDecimal firstCollectionAmount;
    private String firstCollectionAmountCurrency;
    private Date mandateInitiationDate;

    public Long getMandateKey() { return mandateKey; }
    public void setMandateKey(Long mandateKey) { this.mandateKey = mandateKey; }
    public String getContractReference() { return contractReference; }
    public void setContractReference(String contractReference) { this.contractReference = contractReference; }
    public String getDebtorName() { return debtorName; }
    public void setDebtorName(String debtorName) { this.debtorName = debtorName; }
    public String getDebtorIdentificationType() { return debtorIdentificationType; }
    public void setDebtorIdentificationType(String debtorIdentificationType) { this.debtorIdentificationType = debtorIdentificationType; }
    public String getDebtorIdentificationNumber() { return debtorIdentificationNumber; }
    public void setDebtorIdentificationNumber(String debtorIdentificationNumber) { this.debtorIdentificationNumber = debtorIdentificationNumber; }
    public String getDebtorAccountNumber() { return debtorAccountNumber; }
    public void setDebtorAccountNumber(String debtorAccountNumber) { this.debtorAccountNumber = debtorAccountNumber; }
    public String getDebtorBranchCode() { return debtorBranchCode; }
    public void setDebtorBranchCode(String debtorBranchCode) { this.debtorBranchCode = debtorBranchCode; }
    public String getDebtorAccountType() { return debtorAccountType; }
    public void setDebtorAccountType(String debtorAccountType) { this.debtorAccountType = debtorAccountType; }
    public String getDebtorBankName() { return debtorBankName; }
    public void setDebtorBankName(String debtorBankName) { this.debtorBankName = debtorBankName; }
    public String getUltimateDebtorName() { return ultimateDebtorName; }
    public void setUltimateDebtorName(String ultimateDebtorName) { this.ultimateDebtorName = ultimateDebtorName; }
    public String getUltimateDebtorId() { return ultimateDebtorId; }
    public void setUltimateDebtorId(String ultimateDebtorId) { this.ultimateDebtorId = ultimateDebtorId; }
    public String getDebtorContactNumber() { return debtorContactNumber; }
    public void setDebtorContactNumber(String debtorContactNumber) { this.debtorContactNumber = debtorContactNumber; }
    public String getDebtorMobileNumber() { return debtorMobileNumber; }
    public void setDebtorMobileNumber(String debtorMobileNumber) { this.debtorMobileNumber = debtorMobileNumber; }
    public String getDebtorEmail() { return debtorEmail; }
    public void setDebtorEmail(String debtorEmail) { this.debtorEmail = debtorEmail; }
    public String getCreditorName() { return creditorName; }
    public void setCreditorName(String creditorName) { this.creditorName = creditorName; }
    public String getCreditorAccountNumber() { return creditorAccountNumber; }
    public void setCreditorAccountNumber(String creditorAccountNumber) { this.creditorAccountNumber = creditorAccountNumber; }
    public String getCreditorShortName() { return creditorShortName; }
    public void setCreditorShortName(String creditorShortName) { this.creditorShortName = creditorShortName; }
    public String getUltimateCreditorName() { return ultimateCreditorName; }
    public void setUltimateCreditorName(String ultimateCreditorName) { this.ultimateCreditorName = ultimateCreditorName; }
    public String getClientReference() { return clientReference; }
    public void setClientReference(String clientReference) { this.clientReference = clientReference; }
    public String getCreditorContactNumber() { return creditorContactNumber; }
    public void setCreditorContactNumber(String creditorContactNumber) { this.creditorContactNumber = creditorContactNumber; }
    public String getCreditorEmail() { return creditorEmail; }
    public void setCreditorEmail(String creditorEmail) { this.creditorEmail = creditorEmail; }
    public String getInstallmentOccurrence() { return installmentOccurrence; }
    public void setInstallmentOccurrence(String installmentOccurrence) { this.installmentOccurrence = installmentOccurrence; }
    public String getDebitValueType() { return debitValueType; }
    public void setDebitValueType(String debitValueType) { this.debitValueType = debitValueType; }
    public String getFrequency() { return frequency; }
    public void setFrequency(String frequency) { this.frequency = frequency; }
    public String getCollectionDay() { return collectionDay; }
    public void setCollectionDay(String collectionDay) { this.collectionDay = collectionDay; }
    public BigDecimal getInstallmentAmount() { return installmentAmount; }
    public void setInstallmentAmount(BigDecimal installmentAmount) { this.installmentAmount = installmentAmount; }
    public String getInstallmentAmountCurrency() { return installmentAmountCurrency; }
    public void setInstallmentAmountCurrency(String installmentAmountCurrency) { this.installmentAmountCurrency = installmentAmountCurrency; }
    public String getDateAdjustmentRuleIndicator() { return dateAdjustmentRuleIndicator; }
    public void setDateAdjustmentRuleIndicator(String dateAdjustmentRuleIndicator) { this.dateAdjustmentRuleIndicator = dateAdjustmentRuleIndicator; }
    public BigDecimal getMaxInstallmentAmount() { return maxInstallmentAmount; }
    public void setMaxInstallmentAmount(BigDecimal maxInstallmentAmount) { this.maxInstallmentAmount = maxInstallmentAmount; }
    public String getMaxInstallmentAmountCurrency() { return maxInstallmentAmountCurrency; }
    public void setMaxInstallmentAmountCurrency(String maxInstallmentAmountCurrency) { this.maxInstallmentAmountCurrency = maxInstallmentAmountCurrency; }
    public String getAdjustmentCategory() { return adjustmentCategory; }
    public void setAdjustmentCategory(String adjustmentCategory) { this.adjustmentCategory = adjustmentCategory; }
    public BigDecimal getAdjustmentRate() { return adjustmentRate; }
    public void setAdjustmentRate(BigDecimal adjustmentRate) { this.adjustmentRate = adjustmentRate; }
    public BigDecimal getAdjustmentAmount() { return adjustmentAmount; }
    public void setAdjustmentAmount(BigDecimal adjustmentAmount) { this.adjustmentAmount = adjustmentAmount; }
    public String getAdjustmentAmountCurrency() { return adjustmentAmountCurrency; }
    public void setAdjustmentAmountCurrency(String adjustmentAmountCurrency) { this.adjustmentAmountCurrency = adjustmentAmountCurrency; }
    public Date getFirstCollectionDate() { return firstCollectionDate; }
    public void setFirstCollectionDate(Date firstCollectionDate) { this.firstCollectionDate = firstCollectionDate; }
    public BigDecimal getFirstCollectionAmount() { return firstCollectionAmount; }
    public void setFirstCollectionAmount(BigDecimal firstCollectionAmount) { this.firstCollectionAmount = firstCollectionAmount; }
    public String getFirstCollectionAmountCurrency() { return firstCollectionAmountCurrency; }
    public void setFirstCollectionAmountCurrency(String firstCollectionAmountCurrency) { this.firstCollectionAmountCurrency = firstCollectionAmountCurrency; }
    public Date getMandateInitiationDate() { return mandateInitiationDate; }
    public void setMandateInitiationDate(Date mandateInitiationDate) { this.mandateInitiationDate = mandateInitiationDate; }
}
