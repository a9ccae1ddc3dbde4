// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.mandateoptions;

import java.util.Objects;

import za.co.sb.core.to.TransferObject;

/**
 * A customer's mandate processing options. A new instance holds the defaults the options screen
 * lays out (FULL interim audit for file upload and host to host, nothing else chosen). Equality
 * compares every field, because the screen decides by equals whether anything changed.
 */
public class MandateProcessingOptionsTO implements TransferObject {

    public enum AuditType { FULL, PARTIAL }

    public enum StatusReport { AS_AND_WHEN, BATCH_IN_FINAL_STATE }

    private Long customerKey;
    private AuditType fuInterimAuditTypeEnum = AuditType.FULL;
    private boolean fuAuditRequired;
    private boolean fuAuthorisationRequired;
    private AuditType h2hInterimAuditTypeEnum = AuditType.FULL;
    private boolean h2hAuditRequired;
    private boolean h2hAuthorisationRequired;
    private StatusReport tt1Enum;
    private StatusReport tt2Enum;
    private StatusReport tt3Enum;

    public Long getCustomerKey() { return customerKey; }
    public void setCustomerKey(Long customerKey) { this.customerKey = customerKey; }
    public AuditType getFuInterimAuditTypeEnum() { return fuInterimAuditTypeEnum; }
    public void setFuInterimAuditTypeEnum(AuditType fuInterimAuditTypeEnum) { this.fuInterimAuditTypeEnum = fuInterimAuditTypeEnum; }
    public boolean isFuAuditRequired() { return fuAuditRequired; }
    public void setFuAuditRequired(boolean fuAuditRequired) { this.fuAuditRequired = fuAuditRequired; }
    public boolean isFuAuthorisationRequired() { return fuAuthorisationRequired; }
    public void setFuAuthorisationRequired(boolean fuAuthorisationRequired) { this.fuAuthorisationRequired = fuAuthorisationRequired; }
    public AuditType getH2hInterimAuditTypeEnum() { return h2hInterimAuditTypeEnum; }
    public void setH2hInterimAuditTypeEnum(AuditType h2hInterimAuditTypeEnum) { this.h2hInterimAuditTypeEnum = h2hInterimAuditTypeEnum; }
    public boolean isH2hAuditRequired() { return h2hAuditRequired; }
    public void setH2hAuditRequired(boolean h2hAuditRequired) { this.h2hAuditRequired = h2hAuditRequired; }
    public boolean isH2hAuthorisationRequired() { return h2hAuthorisationRequired; }
    public void setH2hAuthorisationRequired(boolean h2hAuthorisationRequired) { this.h2hAuthorisationRequired = h2hAuthorisationRequired; }
    public StatusReport getTt1Enum() { return tt1Enum; }
    public void setTt1Enum(StatusReport tt1Enum) { this.tt1Enum = tt1Enum; }
    public StatusReport getTt2Enum() { return tt2Enum; }
    public void setTt2Enum(StatusReport tt2Enum) { this.tt2Enum = tt2Enum; }
    public StatusReport getTt3Enum() { return tt3Enum; }
    public void setTt3Enum(StatusReport tt3Enum) { this.tt3Enum = tt3Enum; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MandateProcessingOptionsTO)) {
            return false;
        }
        MandateProcessingOptionsTO other = (MandateProcessingOptionsTO) obj;
        return Objects.equals(customerKey, other.customerKey)
                && fuInterimAuditTypeEnum == other.fuInterimAuditTypeEnum
                && fuAuditRequired == other.fuAuditRequired
                && fuAuthorisationRequired == other.fuAuthorisationRequired
                && h2hInterimAuditTypeEnum == other.h2hInterimAuditTypeEnum
                && h2hAuditRequired == other.h2hAuditRequired
                && h2hAuthorisationRequired == other.h2hAuthorisationRequired
                && tt1Enum == other.tt1Enum && tt2Enum == other.tt2Enum && tt3Enum == other.tt3Enum;
    }

    @Override
    public int hashCode() {
        return Objects.hash(customerKey, fuInterimAuditTypeEnum, fuAuditRequired, fuAuthorisationRequired,
                h2hInterimAuditTypeEnum, h2hAuditRequired, h2hAuthorisationRequired, tt1Enum, tt2Enum, tt3Enum);
    }
}
