// Stand-in for the server's uploaded-file (interchange) search; status holds comma-joined codes.
package za.co.sb.payments.common.to.instruction;

import java.util.Date;

import za.co.sb.core.to.TransferObject;

public class InterchangeQueryTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private String userId;
    private String fileName;
    private String status;
    private Date fromDate;
    private Date toDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
