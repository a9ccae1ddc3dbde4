// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.beneficiaries;

import za.co.sb.core.common.to.IssueLogTO;
import za.co.sb.core.to.AbstractCRUDTO;

public class BeneficiaryCRUDTO extends AbstractCRUDTO {

    private String exemptFromChargesChk;
    private String reasonForExemption;
    private String fileData;
    private String fileType;
    private boolean payAlertAllowed;
    private Long fileMapperTemplateId;
    private IssueLogTO issueLogTO;

    public String getExemptFromChargesChk() { return exemptFromChargesChk; }
    public void setExemptFromChargesChk(String exemptFromChargesChk) { this.exemptFromChargesChk = exemptFromChargesChk; }
    public String getReasonForExemption() { return reasonForExemption; }
    public void setReasonForExemption(String reasonForExemption) { this.reasonForExemption = reasonForExemption; }
    public String getFileData() { return fileData; }
    public void setFileData(String fileData) { this.fileData = fileData; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public boolean isPayAlertAllowed() { return payAlertAllowed; }
    public void setPayAlertAllowed(boolean payAlertAllowed) { this.payAlertAllowed = payAlertAllowed; }
    public Long getFileMapperTemplateId() { return fileMapperTemplateId; }
    public void setFileMapperTemplateId(Long fileMapperTemplateId) { this.fileMapperTemplateId = fileMapperTemplateId; }
    public IssueLogTO getIssueLogTO() { return issueLogTO; }
    public void setIssueLogTO(IssueLogTO issueLogTO) { this.issueLogTO = issueLogTO; }
}
