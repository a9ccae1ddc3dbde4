// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.consolidated.unpaid;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class ConsolidatedUnpaidReportTOList implements TransferObject {

    private List<ConsolidatedUnpaidReportTO> list = new ArrayList<>();
    private String customerId;
    private String customerName;
    private BigDecimal totalAmount;

    public List<ConsolidatedUnpaidReportTO> getList() { return list; }
    public void setList(List<ConsolidatedUnpaidReportTO> list) { this.list = list; }
    public String getCustomerId() { return customerId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public BigDecimal getTotalAmount() { return totalAmount; }
    public void setTotalAmount(BigDecimal totalAmount) { this.totalAmount = totalAmount; }
    /** The same list as getList(). */
    public List<ConsolidatedUnpaidReportTO> getConsolidatedUnpaidList() { return list; }
}
