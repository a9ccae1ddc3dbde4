// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.billerreports;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class BillerReportListTO implements TransferObject {

    private String beneficiaryName;
    private String beneficiaryID;
    private String bankName;
    private String reportBeginDate;
    private String reportEndDate;
    private List<BillerReportTO> reportList = new ArrayList<>();
    private BigDecimal totalTrancation;

    public String getBeneficiaryName() { return beneficiaryName; }
    public void setBeneficiaryName(String beneficiaryName) { this.beneficiaryName = beneficiaryName; }
    public String getBeneficiaryID() { return beneficiaryID; }
    public void setBeneficiaryID(String beneficiaryID) { this.beneficiaryID = beneficiaryID; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getReportBeginDate() { return reportBeginDate; }
    public void setReportBeginDate(String reportBeginDate) { this.reportBeginDate = reportBeginDate; }
    public String getReportEndDate() { return reportEndDate; }
    public void setReportEndDate(String reportEndDate) { this.reportEndDate = reportEndDate; }
    public List<BillerReportTO> getReportList() { return reportList; }
    public void setReportList(List<BillerReportTO> reportList) { this.reportList = reportList; }
    public BigDecimal getTotalTrancation() { return totalTrancation; }
    public void setTotalTrancation(BigDecimal totalTrancation) { this.totalTrancation = totalTrancation; }
}
