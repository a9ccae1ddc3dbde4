// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import za.co.sb.core.to.AbstractCRUDTO;

public class CustomerPaymentTypeCRUDTO extends AbstractCRUDTO {

    private boolean requiresInterimAudit;
    private String auditReportType;
    private String fileUploadRejectionOption;
    private String cutOffTimeBreachOption;
    private boolean allowEditingFileUpload;
    private String rejectionOptionHostToHost;
    private String cutOffTimeOptionHostToHost;
    private boolean allowEditingHostToHost;

    public boolean isRequiresInterimAudit() { return requiresInterimAudit; }
    public void setRequiresInterimAudit(boolean requiresInterimAudit) { this.requiresInterimAudit = requiresInterimAudit; }
    public String getAuditReportType() { return auditReportType; }
    public void setAuditReportType(String auditReportType) { this.auditReportType = auditReportType; }
    public String getFileUploadRejectionOption() { return fileUploadRejectionOption; }
    public void setFileUploadRejectionOption(String fileUploadRejectionOption) { this.fileUploadRejectionOption = fileUploadRejectionOption; }
    public String getCutOffTimeBreachOption() { return cutOffTimeBreachOption; }
    public void setCutOffTimeBreachOption(String cutOffTimeBreachOption) { this.cutOffTimeBreachOption = cutOffTimeBreachOption; }
    public boolean isAllowEditingFileUpload() { return allowEditingFileUpload; }
    public void setAllowEditingFileUpload(boolean allowEditingFileUpload) { this.allowEditingFileUpload = allowEditingFileUpload; }
    public String getRejectionOptionHostToHost() { return rejectionOptionHostToHost; }
    public void setRejectionOptionHostToHost(String rejectionOptionHostToHost) { this.rejectionOptionHostToHost = rejectionOptionHostToHost; }
    public String getCutOffTimeOptionHostToHost() { return cutOffTimeOptionHostToHost; }
    public void setCutOffTimeOptionHostToHost(String cutOffTimeOptionHostToHost) { this.cutOffTimeOptionHostToHost = cutOffTimeOptionHostToHost; }
    public boolean isAllowEditingHostToHost() { return allowEditingHostToHost; }
    public void setAllowEditingHostToHost(boolean allowEditingHostToHost) { this.allowEditingHostToHost = allowEditingHostToHost; }
}
