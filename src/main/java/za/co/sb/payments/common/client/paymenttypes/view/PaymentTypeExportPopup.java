/*
 * Writes a list of payment types to a sectioned export file, leaving the list type L, the row type
 * T and the row layout to a subclass. process calls writeHeader first, then writes the translated
 * header, moves to the next section and writes one line per item from getPaymentTypeList, each
 * built by buildLine. createSections declares the widths for the same sections, adding a customer
 * header and details pair ahead of the header when isBVA() is true. The list object is held in
 * reportTypeListTO and has to be set through setReportTypeListTO before process runs.
 */
package za.co.sb.payments.common.client.paymenttypes.view;

import java.util.List;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.fileformat.Column;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.core.client.utils.fileformat.SectionFactory;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.client.common.view.CommonExportPopup;

public abstract class PaymentTypeExportPopup<L extends TransferObject, T extends TransferObject> extends
		CommonExportPopup{
	private static final long serialVersionUID = -7480446483632504272L;

	/**
	 * Message keys that getHeader turns into column labels through
	 * Internationalizer.retrieveValue.
	 */
	private static final String PAYMENT_TYPE_NAME = "PAY_INIpaymentTypeName";
	private static final String AUTHORISATION_PROFILE_NAME = "PAY_INIauthorisationProfileName";
	private static final String CUSTOMER_NAME = "PAY_INIcustomerAgreement";
	private static final String ALLOW_ADHOC_BENEFICIARIES = "PAY_INIadHocBeficiaries";
	private static final String PAY_ALERTS_ALLOWED = "PAY_INIpayAlertsAllowed";
	private static final String ADHOC_LIMIT = "PAY_INIadhocLimit";
	private static final String ADHOC_LIMIT_CURRENCY = "PAY_INIadhocBeneficiaryLimitCurrency";
	private static final String HOST_TO_HOST_DEFAULT = "PAY_INIdefaultBusinessConnect";
	private static final String NO_OF_ACCOUNTS = "PAY_INInoOfAccounts";
	private static final String STATUS = "PAY_INIstatus";

	/**
	 * Ten widths, one per header label. buildLine has to return ten values in the same order for
	 * each row to fit the detail section.
	 */
	private static final int PAYMENT_TYPE_COLUMN_LENGTH = 128; 
	private static final int AUTH_PROFILE_COLUMN_LENGTH =256; 
	private static final int CUST_AGREEMENT_COLUMN_LENGTH =38; 
	private static final int ALLOW_ADHOC_BEN_COLUMN_LENGTH = 3; 
	private static final int PAY_ALERT_ALLOWED_COLUMN_LENGTH = 3; 
	private static final int ADHOC_LIMIT_COLUMN_LENGTH = 38; 
	private static final int ADHOC_LIMIT_CURRENCY_COLUMN_LENGTH = 3; 
	private static final int H2H_DEFAULT_COLUMN_LENGTH = 3; 
	private static final int NUM_ACCOUNTS_COLUMN_LENGTH = 5; 
	private static final int STATUS_COLUMN_LENGTH = 70; 
	protected L reportTypeListTO;
	
	/**
	 * Runs before the header line and writes nothing by default. Anything a subclass writes here
	 * comes ahead of the payment-type header in the file.
	 */
	protected void writeHeader(FileProvider fileProvider) {
		
	}
	
	protected abstract List<T> getPaymentTypeList();
	
	/**
	 * Turns one item into the cells of one detail row. process passes every item of the list to
	 * it, in list order.
	 */
	protected abstract String[] buildLine(T paymentTypeTO);
	
	public void process(FileProvider fileProvider) {
		writeHeader(fileProvider);
		
		fileProvider.writeNext(getHeader(), false);
		fileProvider.nextSection();
		List<T> paymentTypeTOs = getPaymentTypeList();

		T paymentTypeTO = null;
		// An empty list leaves only the header line. A null list from getPaymentTypeList throws a
		// NullPointerException at size().
		for (int i=0;i < paymentTypeTOs.size();i++) {
			paymentTypeTO = paymentTypeTOs.get(i);
			fileProvider.writeNext(buildLine(paymentTypeTO), false);
		}
	}
	
	/**
	 * Uses the same section order as process: the optional customer pair, then the header, then
	 * the details.
	 */
	public void createSections(SectionFactory factory,
			List<List<Column>> sections) {
		if (isBVA())
		{
			sections.add(factory.createSection(getLengthsCustomerHeader()));
			sections.add(factory.createSection(getLengthsCustomerDetails()));
		}
		sections.add(factory.createSection(getLengthsHeader()));
		sections.add(factory.createSection(getLengthsDetails()));
		
	}
	
	
	public String[] getHeader() {
		return new String[]{Internationalizer.getInstance().retrieveValue(PAYMENT_TYPE_NAME),
				Internationalizer.getInstance().retrieveValue(AUTHORISATION_PROFILE_NAME),
				Internationalizer.getInstance().retrieveValue(CUSTOMER_NAME),
				Internationalizer.getInstance().retrieveValue(ALLOW_ADHOC_BENEFICIARIES),
				Internationalizer.getInstance().retrieveValue(PAY_ALERTS_ALLOWED),
				Internationalizer.getInstance().retrieveValue(ADHOC_LIMIT),
				Internationalizer.getInstance().retrieveValue(ADHOC_LIMIT_CURRENCY),
				Internationalizer.getInstance().retrieveValue(HOST_TO_HOST_DEFAULT),
				Internationalizer.getInstance().retrieveValue(NO_OF_ACCOUNTS),
				Internationalizer.getInstance().retrieveValue(STATUS)};
	}

	
	public int[] getLengthsDetails() {
				int[] length = {PAYMENT_TYPE_COLUMN_LENGTH,
								AUTH_PROFILE_COLUMN_LENGTH,
								CUST_AGREEMENT_COLUMN_LENGTH,
								ALLOW_ADHOC_BEN_COLUMN_LENGTH,
								PAY_ALERT_ALLOWED_COLUMN_LENGTH,
								ADHOC_LIMIT_COLUMN_LENGTH,
								ADHOC_LIMIT_CURRENCY_COLUMN_LENGTH,
								H2H_DEFAULT_COLUMN_LENGTH,
								NUM_ACCOUNTS_COLUMN_LENGTH,
								STATUS_COLUMN_LENGTH
								};
				return length;
	}

	
	public int[] getLengthsHeader() {
		int[] length = {PAYMENT_TYPE_COLUMN_LENGTH,
				AUTH_PROFILE_COLUMN_LENGTH,
				CUST_AGREEMENT_COLUMN_LENGTH,
				ALLOW_ADHOC_BEN_COLUMN_LENGTH,
				PAY_ALERT_ALLOWED_COLUMN_LENGTH,
				ADHOC_LIMIT_COLUMN_LENGTH,
				ADHOC_LIMIT_CURRENCY_COLUMN_LENGTH,
				H2H_DEFAULT_COLUMN_LENGTH,
				NUM_ACCOUNTS_COLUMN_LENGTH,
				STATUS_COLUMN_LENGTH
				};
		return length;
	}

	public L getReportTypeListTO() {
		return reportTypeListTO;
	}

	public void setReportTypeListTO(L paymentTypeListTO) {
		this.reportTypeListTO = paymentTypeListTO;
	}


}
