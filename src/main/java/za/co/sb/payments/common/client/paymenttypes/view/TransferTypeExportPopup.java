/*
 * Writes a list of transfer types to a sectioned export file with five columns, leaving the list
 * type TTL, the item type TT and the row cells to a subclass. process runs the writeHeader hook,
 * writes the translated header, moves to the next section and writes one line per item returned by
 * getTransferTypeList, each built by buildLine. createSections declares the matching widths, with
 * a customer header and details pair first when isBVA() is true.
 */
package za.co.sb.payments.common.client.paymenttypes.view;

import java.util.List;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.fileformat.Column;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.core.client.utils.fileformat.SectionFactory;
import za.co.sb.payments.client.common.view.CommonExportPopup;

public abstract class TransferTypeExportPopup<TTL, TT> extends
		CommonExportPopup {
	private static final long serialVersionUID = -3736641433626993569L;
	
	private static final String TRANSFER_TYPE_NAME = "PAY_INItransferTypeName";
	private static final String AUTHORISATION_PROFILE_NAME = "PAY_INIauthorisationProfileName";
	private static final String CUSTOMER_NAME = "PAY_INIcustomerAgreement";
	private static final String NO_OF_ACCOUNTS = "PAY_INInoOfAccounts";
	private static final String STATUS = "PAY_INIstatus";

	/**
	 * Five widths in the order of getHeader's labels. buildLine has to return five cells in that
	 * order.
	 */
	private static final int TRANSFER_TYPE_COLUMN_LENGTH = 128; 
	private static final int AUTH_PROFILE_COLUMN_LENGTH =256; 
	private static final int CUST_AGREEMENT_COLUMN_LENGTH =38; 
	private static final int NUM_ACCOUNTS_COLUMN_LENGTH = 5; 
	private static final int STATUS_COLUMN_LENGTH = 70; 
	
	protected TTL reportTypeListTO;
	
	/**
	 * Runs before the header line and writes nothing by default. Whatever a subclass writes here
	 * comes first in the file.
	 */
	protected void writeHeader(FileProvider fileProvider) {
		
	}
	
	protected abstract List<TT> getTransferTypeList();
	
	protected abstract String[] buildLine(TT transferTypeTO);
	
	public void process(FileProvider fileProvider) {
		writeHeader(fileProvider);
		
		fileProvider.writeNext(getHeader(), false);
		fileProvider.nextSection();
		List<TT> transferTypeTOs = getTransferTypeList();

		TT transferTypeTO = null;
		// Rows share the detail section, since no nextSection follows them. An empty list writes
		// the header alone.
		for (int i=0;i < transferTypeTOs.size();i++) {
			transferTypeTO = transferTypeTOs.get(i);
			fileProvider.writeNext(buildLine(transferTypeTO), false);
		}
	}
	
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
		return new String[]{Internationalizer.getInstance().retrieveValue(TRANSFER_TYPE_NAME),
				Internationalizer.getInstance().retrieveValue(AUTHORISATION_PROFILE_NAME),
				Internationalizer.getInstance().retrieveValue(CUSTOMER_NAME),
				Internationalizer.getInstance().retrieveValue(NO_OF_ACCOUNTS),
				Internationalizer.getInstance().retrieveValue(STATUS)};
	}

	
	public int[] getLengthsDetails() {
				int[] length = {TRANSFER_TYPE_COLUMN_LENGTH,
								AUTH_PROFILE_COLUMN_LENGTH,
								CUST_AGREEMENT_COLUMN_LENGTH,
								NUM_ACCOUNTS_COLUMN_LENGTH,
								STATUS_COLUMN_LENGTH
								};
				return length;
	}

	
	/**
	 * Identical to getLengthsDetails, so the header labels sit in columns as wide as the data
	 * under them.
	 */
	public int[] getLengthsHeader() {
		int[] length = {TRANSFER_TYPE_COLUMN_LENGTH,
				AUTH_PROFILE_COLUMN_LENGTH,
				CUST_AGREEMENT_COLUMN_LENGTH,
				NUM_ACCOUNTS_COLUMN_LENGTH,
				STATUS_COLUMN_LENGTH
				};
		return length;
	}

	public TTL getReportTypeListTO() {
		return reportTypeListTO;
	}

	public void setReportTypeListTO(TTL transferTypeListTO) {
		this.reportTypeListTO = transferTypeListTO;
	}

}
