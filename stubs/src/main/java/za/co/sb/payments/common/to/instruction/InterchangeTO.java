// Stand-in for the server's uploaded file (interchange).
package za.co.sb.payments.common.to.instruction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class InterchangeTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private String customerName;
    private String fileName;
    private String status;
    private Date creationDate;
    private Long interchangeKey;
    private String msgDomain;
    private String msgNumber;
    private List<String> params = new ArrayList<>();
    private String batchType;
    private String originatingChannel;
    private Boolean recalled = Boolean.FALSE;
    private Long customerKey;
    private boolean sendMultiplFeedback;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Long getInterchangeKey() {
        return interchangeKey;
    }

    public void setInterchangeKey(Long interchangeKey) {
        this.interchangeKey = interchangeKey;
    }

    public String getMsgDomain() {
        return msgDomain;
    }

    public void setMsgDomain(String msgDomain) {
        this.msgDomain = msgDomain;
    }

    public String getMsgNumber() {
        return msgNumber;
    }

    public void setMsgNumber(String msgNumber) {
        this.msgNumber = msgNumber;
    }

    public List<String> getParams() {
        return params;
    }

    public void setParams(List<String> params) {
        this.params = params;
    }

    public String getBatchType() {
        return batchType;
    }

    public void setBatchType(String batchType) {
        this.batchType = batchType;
    }

    public String getOriginatingChannel() {
        return originatingChannel;
    }

    public void setOriginatingChannel(String originatingChannel) {
        this.originatingChannel = originatingChannel;
    }

    public Boolean getRecalled() {
        return recalled;
    }

    public void setRecalled(Boolean recalled) {
        this.recalled = recalled;
    }

    public Long getCustomerKey() {
        return customerKey;
    }

    public void setCustomerKey(Long customerKey) {
        this.customerKey = customerKey;
    }

    public boolean isSendMultiplFeedback() {
        return sendMultiplFeedback;
    }

    public void setSendMultiplFeedback(boolean sendMultiplFeedback) {
        this.sendMultiplFeedback = sendMultiplFeedback;
    }
}
