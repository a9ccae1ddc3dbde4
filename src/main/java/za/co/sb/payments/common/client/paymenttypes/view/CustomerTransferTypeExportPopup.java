package za.co.sb.payments.common.client.paymenttypes.view;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.common.client.paymenttypes.view.CustomerTransferTypeExportPopup.TransferTypeListTO;
import za.co.sb.payments.common.client.paymenttypes.view.CustomerTransferTypeExportPopup.TransferTypeTO;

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
        if (isBVA()) {
            CustomerPaymentTypeExportPopup.writeCustomer(fileProvider, getCustomerHeader());
        }
    }

    @Override
    protected List<TransferTypeTO> getTransferTypeList() {
        return reportTypeListTO.getTransferTypeList();
    }

    @Override
    protected String[] buildLine(TransferTypeTO type) {
        return new String[]{type.getTransferTypeName(), type.getAuthorisationProfile(), type.getCustomerAgreementsName(),
                String.valueOf(type.getNumberOfAccounts()), type.getAuthoriseStatus()};
    }

    @Override
    public Object fetchInitializationData() {
        return FlowFactory.getInstance().getFlowController().getTO("customerTransferTypes",
                CustomerCollectionTypeExportPopup.customerRequest());
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {
        super.setInitializationDataOnScreen(dataFromFetch);
        setReportTypeListTO((TransferTypeListTO) dataFromFetch);
    }

    /** The server's transfer types of one customer. */
    public static class TransferTypeListTO implements TransferObject {
        private static final long serialVersionUID = 1L;
        private List<TransferTypeTO> transferTypeList = new ArrayList<>();

        public List<TransferTypeTO> getTransferTypeList() { return transferTypeList; }
        public void setTransferTypeList(List<TransferTypeTO> transferTypeList) { this.transferTypeList = transferTypeList; }
    }

    /** One transfer type of the customer, as the export shows it. */
    public static class TransferTypeTO implements TransferObject {
        private static final long serialVersionUID = 1L;
        private String transferTypeName;
        private String authorisationProfile;
        private String customerAgreementsName;
        private int numberOfAccounts;
        private String authoriseStatus;

        public String getTransferTypeName() { return transferTypeName; }
        public void setTransferTypeName(String transferTypeName) { this.transferTypeName = transferTypeName; }
        public String getAuthorisationProfile() { return authorisationProfile; }
        public void setAuthorisationProfile(String authorisationProfile) { this.authorisationProfile = authorisationProfile; }
        public String getCustomerAgreementsName() { return customerAgreementsName; }
        public void setCustomerAgreementsName(String customerAgreementsName) { this.customerAgreementsName = customerAgreementsName; }
        public int getNumberOfAccounts() { return numberOfAccounts; }
        public void setNumberOfAccounts(int numberOfAccounts) { this.numberOfAccounts = numberOfAccounts; }
        public String getAuthoriseStatus() { return authoriseStatus; }
        public void setAuthoriseStatus(String authoriseStatus) { this.authoriseStatus = authoriseStatus; }
    }
}
