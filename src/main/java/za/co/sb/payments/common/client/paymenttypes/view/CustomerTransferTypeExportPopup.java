/*
 * Writes the session customer's transfer types, one line each, through the parent export. Bank
 * users get the customer block from writeCustomer in the payment type export first. The data is
 * fetched from "customerTransferTypes" and stored when it is set on the screen.
 */
package za.co.sb.payments.common.client.paymenttypes.view;

import java.util.List;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.payments.to.customerpaymenttypes.TransferTypeListTO;
import za.co.sb.payments.to.customerpaymenttypes.TransferTypeTO;

/**
 * Export of the logged-in customer's transfer types ("customerTransferTypes"); bank users get the
 * selected customer's block first.
 */
public class CustomerTransferTypeExportPopup extends TransferTypeExportPopup<TransferTypeListTO, TransferTypeTO> {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean isBVA() {
        return UserSingleton.isBankUser();
    }

    @Override
    protected void writeHeader(FileProvider fileProvider) {
        // Reuses the payment type export's block: the header row, then the selected customer's
        // row, each in its own section.
        if (isBVA()) {
            CustomerPaymentTypeExportPopup.writeCustomer(fileProvider, getCustomerHeader());
        }
    }

    @Override
    protected List<TransferTypeTO> getTransferTypeList() {
        // Needs setInitializationDataOnScreen to have stored the list first.
        return reportTypeListTO.getTransferTypeList();
    }

    @Override
    protected String[] buildLine(TransferTypeTO type) {
        // Five columns. The account count is written with String.valueOf; the other values are
        // written as returned.
        return new String[]{type.getTransferTypeName(), type.getAuthorisationProfile(), type.getCustomerAgreementsName(),
                String.valueOf(type.getNumberOfAccounts()), type.getAuthoriseStatus()};
    }

    @Override
    public Object fetchInitializationData() {
        // The same customer request builder as the other type exports.
        return FlowFactory.getInstance().getFlowController().getTO("customerTransferTypes",
                CustomerCollectionTypeExportPopup.customerRequest());
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
        // The parent first, then the typed list for getTransferTypeList.
        super.setInitializationDataOnScreen(dataFromFetch);
        setReportTypeListTO((TransferTypeListTO) dataFromFetch);
    }
}
