/*
 * Fills in the customer-specific hooks of AbstractImportBeneficiariesPopup. The customer key comes
 * from the session, server calls go through the flow controller by model key, and bank users are
 * marked as BVA. The remap and enrich hooks pass their input through unchanged.
 */
package za.co.sb.payments.common.client.counterparties;

import za.co.sb.core.client.authentication.UserSingleton;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.common.to.StringTO;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.to.beneficiaries.BeneficiaryCRUDTO;
import za.co.sb.payments.to.beneficiaries.ImportBeneficiarySummaryListTO;
import za.co.sb.payments.to.decryption.FileTO;
import za.co.sb.payments.to.transactionsreports.LongTO;

/**
 * Counterparty import of the logged-in customer: templates from "fetchActiveFileMapperTemplates",
 * encrypted files opened by "decryptFile"; bank users also give the billing exemption.
 */
public class ImportBeneficiariesPopup extends AbstractImportBeneficiariesPopup {

	private static final long serialVersionUID = 1L;

	@Override
	public Long getCustomerKey() {
		// The key of the customer logged in to this session.
		return UserSingleton.getCustomerKey();
	}

	@Override
	protected Object fetchActiveFileMapperTemplates(LongTO request) {
		// The request is sent as given. The result is returned untyped for the base class to read.
		return FlowFactory.getInstance().getFlowController().getTO("fetchActiveFileMapperTemplates", request);
	}

	@Override
	protected String getStandardImportUiKey() {
		return "INIstandardImport";
	}

	@Override
	protected StringTO processDycryption(FileTO file) {
		// The cast fails if the flow returns anything other than a StringTO.
		return (StringTO) FlowFactory.getInstance().getFlowController().getTO("decryptFile", file);
	}

	@Override
	protected ImportBeneficiarySummaryListTO remapImportBeneficiarySummary(Object data) {
		// No conversion is done; data of any other type fails the cast.
		return (ImportBeneficiarySummaryListTO) data;
	}

	@Override
	protected TransferObject remapBenificiary(BeneficiaryCRUDTO beneficiary) {
		// Returns the same object unchanged.
		return beneficiary;
	}

	@Override
	protected BeneficiaryCRUDTO enrichBeneficiary(BeneficiaryCRUDTO beneficiaryCRUDTO) {
		// Returns the same object; no fields are added.
		return beneficiaryCRUDTO;
	}

	@Override
	public boolean isBVA() {
		// True for bank users, who also give the billing exemption.
		return UserSingleton.isBankUser();
	}
}
