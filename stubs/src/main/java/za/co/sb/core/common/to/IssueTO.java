// Stand-in for the server's issue (a server message with its type, code and domain).
package za.co.sb.core.common.to;

import za.co.sb.core.to.TransferObject;

public class IssueTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private String issueType;
    private String messageCode;
    private String message;
    private String domain;
    private String[] messageParams;
    private String constraint;

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String[] getMessageParams() {
        return messageParams;
    }

    public void setMessageParams(String[] messageParams) {
        this.messageParams = messageParams;
    }

    public String getConstraint() {
        return constraint;
    }

    public void setConstraint(String constraint) {
        this.constraint = constraint;
    }
}
