// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.customerpaymenttypes;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class PaymentTypeListTO implements TransferObject {

    private List<PaymentTypeTO> paymentTypeList = new ArrayList<>();

    public List<PaymentTypeTO> getPaymentTypeList() { return paymentTypeList; }
    public void setPaymentTypeList(List<PaymentTypeTO> paymentTypeList) { this.paymentTypeList = paymentTypeList; }
}
