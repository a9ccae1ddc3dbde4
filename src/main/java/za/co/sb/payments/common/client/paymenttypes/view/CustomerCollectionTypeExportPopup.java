/*
 * Fetches the session customer's collection types and gives them to CollectionTypeExportPopup for
 * export. It also holds customerRequest, which the sibling payment and transfer type exports call
 * to build their own requests.
 */
package za.co.sb.payments.common.client.paymenttypes.view;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.payments.to.customerpaymenttypes.CollectionTypeListTO;
import za.co.sb.payments.to.transactionsreports.LongTO;

/**
 * Export of the logged-in customer's collection types ("customerCollectionTypes"); bank users get
 * the customer block first.
 */
public class CustomerCollectionTypeExportPopup extends CollectionTypeExportPopup {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean isBVA() {
        // True for bank users; the parent uses it to decide whether the customer block is written.
        return UserSingleton.isBankUser();
    }

    @Override
    public Object fetchInitializationData() {
        // The same customer request shape serves the payment and transfer type fetches.
        return FlowFactory.getInstance().getFlowController().getTO("customerCollectionTypes", customerRequest());
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
        // The parent handles the data first, then the typed list is stored.
        super.setInitializationDataOnScreen(dataFromFetch);
        setCollectionTypeList((CollectionTypeListTO) dataFromFetch);
    }

    /** The request naming the logged-in customer, shared by the type exports of this package. */
    static LongTO customerRequest() {
        LongTO customer = new LongTO();
        customer.setValue(UserSingleton.getCustomerKey());
        return customer;
    }
}
