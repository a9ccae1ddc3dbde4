// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.consolidated.unpaid;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import za.co.sb.core.to.TransferObject;

/** Equal by value: the tree renderer caches one summary panel per report TO, the root's fresh TO included. */
public class ConsolidatedUnpaidReportTO implements TransferObject {

    private String accountId;
    private String accountIban;
    private String accountName;
    private Date fromDate;
    private Date toDate;
    private List<ConsolidatedUnpaidTransactionTO> transactions = new ArrayList<>();

    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getAccountIban() { return accountIban; }
    public void setAccountIban(String accountIban) { this.accountIban = accountIban; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public Date getFromDate() { return fromDate; }
    public void setFromDate(Date fromDate) { this.fromDate = fromDate; }
    public Date getToDate() { return toDate; }
    public void setToDate(Date toDate) { this.toDate = toDate; }
    public List<ConsolidatedUnpaidTransactionTO> getTransactions() { return transactions; }
    public void setTransactions(List<ConsolidatedUnpaidTransactionTO> transactions) { this.transactions = transactions; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsolidatedUnpaidReportTO)) {
            return false;
        }
        ConsolidatedUnpaidReportTO other = (ConsolidatedUnpaidReportTO) obj;
        return Objects.equals(accountId, other.accountId) && Objects.equals(accountIban, other.accountIban)
                && Objects.equals(accountName, other.accountName) && Objects.equals(fromDate, other.fromDate)
                && Objects.equals(toDate, other.toDate) && Objects.equals(transactions, other.transactions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, accountIban, accountName, fromDate, toDate, transactions);
    }
}
