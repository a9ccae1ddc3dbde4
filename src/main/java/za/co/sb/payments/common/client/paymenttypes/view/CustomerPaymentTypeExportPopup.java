/*
 * Writes the session customer's payment types, one line each, through the parent export. For bank
 * users, writeHeader first writes a customer block. The data comes from "customerPaymentTypes" and
 * is stored in setInitializationDataOnScreen. The static writeCustomer is also used by the
 * transfer type export.
 */
package za.co.sb.payments.common.client.paymenttypes.view;

import java.util.List;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.navigation.CustomerContext;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.payments.to.customerpaymenttypes.PaymentTypeListTO;
import za.co.sb.payments.to.customerpaymenttypes.PaymentTypeTO;

/**
 * Export of the logged-in customer's payment types ("customerPaymentTypes"); bank users get the
 * selected customer's block first.
 */
public class CustomerPaymentTypeExportPopup extends PaymentTypeExportPopup<PaymentTypeListTO, PaymentTypeTO> {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean isBVA() {
        return UserSingleton.isBankUser();
    }

    @Override
    protected void writeHeader(FileProvider fileProvider) {
        // Customers who are not bank users get no header block at all.
        if (isBVA()) {
            writeCustomer(fileProvider, getCustomerHeader());
        }
    }

    @Override
    protected List<PaymentTypeTO> getPaymentTypeList() {
        // Reads the list stored by setInitializationDataOnScreen, so it needs the fetch to have
        // happened first.
        return reportTypeListTO.getPaymentTypeList();
    }

    @Override
    protected String[] buildLine(PaymentTypeTO type) {
        // Ten columns in this order. Flags are written as Yes or No, a null ad-hoc limit as an
        // empty string, and the account count with String.valueOf. For example, a type allowing
        // ad-hoc beneficiaries with no limit gives "Yes" and "".
        return new String[]{type.getPaymentTypeName(), type.getAuthorisationProfile(), type.getCustomerAgreementsName(),
                type.isAllowAdhocBeneficiaries() ? "Yes" : "No", type.isPayAlertsAllowed() ? "Yes" : "No",
                type.getAdhocLimit() != null ? type.getAdhocLimit().toString() : "", type.getAdhocLimitCurrency(),
                type.isDefaultCustomerHostToHost() ? "Yes" : "No", String.valueOf(type.getNumberOfAccounts()),
                type.getAuthoriseStatus()};
    }

    @Override
    public Object fetchInitializationData() {
        // The request is built by the collection type export, so all three exports ask for the
        // same customer.
        return FlowFactory.getInstance().getFlowController().getTO("customerPaymentTypes",
                CustomerCollectionTypeExportPopup.customerRequest());
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
        // The parent runs first, then the list is stored for getPaymentTypeList.
        super.setInitializationDataOnScreen(dataFromFetch);
        setReportTypeListTO((PaymentTypeListTO) dataFromFetch);
    }

    /** The customer header and the selected customer's row, each in its own section. */
    static void writeCustomer(FileProvider fileProvider, String[] header) {
        // Takes the customer chosen in the flow controller, not the session's customer key.
        CustomerContext customer = FlowFactory.getInstance().getFlowController().getCustomerContext();
        // The header row goes first and is closed by its own section break.
        fileProvider.writeNext(header, false);
        fileProvider.nextSection();
        // One row of name, customer id and status code. The section break after it keeps it apart
        // from the type lines.
        fileProvider.writeNext(new String[]{customer.getName(), customer.getCustomerId(), customer.getStatusCode()}, false);
        fileProvider.nextSection();
    }
}
