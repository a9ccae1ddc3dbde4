// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.beneficiaries;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.common.to.IssueLogTO;
import za.co.sb.core.to.TransferObject;

public class ImportBeneficiarySummaryListTO implements TransferObject {

    private List<BeneficiaryCRUDTO> newRecords = new ArrayList<>();
    private List<BeneficiaryCRUDTO> existingRecords = new ArrayList<>();
    private List<BeneficiaryCRUDTO> deleteRecords = new ArrayList<>();
    private List<BeneficiaryCRUDTO> errorRecords = new ArrayList<>();
    private List<BeneficiaryCRUDTO> dupRecords = new ArrayList<>();
    private List<BeneficiaryCRUDTO> inValidRecords = new ArrayList<>();
    private List<BeneficiaryCRUDTO> potentialDupRecords = new ArrayList<>();
    private boolean schemaValidated;
    private IssueLogTO issueLog;

    public List<BeneficiaryCRUDTO> getNewRecords() { return newRecords; }
    public void setNewRecords(List<BeneficiaryCRUDTO> newRecords) { this.newRecords = newRecords; }
    public List<BeneficiaryCRUDTO> getExistingRecords() { return existingRecords; }
    public void setExistingRecords(List<BeneficiaryCRUDTO> existingRecords) { this.existingRecords = existingRecords; }
    public List<BeneficiaryCRUDTO> getDeleteRecords() { return deleteRecords; }
    public void setDeleteRecords(List<BeneficiaryCRUDTO> deleteRecords) { this.deleteRecords = deleteRecords; }
    public List<BeneficiaryCRUDTO> getErrorRecords() { return errorRecords; }
    public void setErrorRecords(List<BeneficiaryCRUDTO> errorRecords) { this.errorRecords = errorRecords; }
    public List<BeneficiaryCRUDTO> getDupRecords() { return dupRecords; }
    public void setDupRecords(List<BeneficiaryCRUDTO> dupRecords) { this.dupRecords = dupRecords; }
    public List<BeneficiaryCRUDTO> getInValidRecords() { return inValidRecords; }
    public void setInValidRecords(List<BeneficiaryCRUDTO> inValidRecords) { this.inValidRecords = inValidRecords; }
    public List<BeneficiaryCRUDTO> getPotentialDupRecords() { return potentialDupRecords; }
    public void setPotentialDupRecords(List<BeneficiaryCRUDTO> potentialDupRecords) { this.potentialDupRecords = potentialDupRecords; }
    public boolean isSchemaValidated() { return schemaValidated; }
    public void setSchemaValidated(boolean schemaValidated) { this.schemaValidated = schemaValidated; }
    public IssueLogTO getIssueLog() { return issueLog; }
    public void setIssueLog(IssueLogTO issueLog) { this.issueLog = issueLog; }
}
