/*
 * Writes a customer's collection types to a sectioned export file. createSections declares the
 * column widths of each section, and process fills those sections in the same order, calling
 * nextSection to move from one to the next. That order is an optional customer header and customer
 * details pair when isBVA() is true, then a translated column header, then one row per collection
 * type. The data comes from the field set by setCollectionTypeList, which has to be called before
 * process.
 */
package za.co.sb.payments.common.client.paymenttypes.view;

import java.util.List;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.fileformat.Column;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.core.client.utils.fileformat.SectionFactory;
import za.co.sb.payments.client.common.view.CommonExportPopup;
import za.co.sb.payments.to.customerpaymenttypes.CollectionTypeListTO;
import za.co.sb.payments.to.customerpaymenttypes.CollectionTypeTO;

public abstract class CollectionTypeExportPopup extends
		CommonExportPopup {
	private static final long serialVersionUID = -2241278810650932995L;
	
	/**
	 * These are message keys, not text: getHeader passes each one to
	 * Internationalizer.retrieveValue to get the label shown at the top of its column.
	 */
	private static final String COLLECTION_TYPE_NAME = "PAY_INIcollectionTypeName";
	private static final String AUTHORISATION_PROFILE_NAME = "PAY_INIauthorisationProfileName";
	private static final String CUSTOMER_NAME = "PAY_INIcustomerAgreement";
	private static final String ALLOW_ADHOC_DEBTORS = "PAY_INIallowAdhocDebtors";
	private static final String ADHOC_DEBTOR_LIMIT = "PAY_INIadhocDebtorLimit";
	private static final String ADHOC_LIMIT_CURRENCY = "PAY_INIadhocDebtorLimitCurrency";
	private static final String HOST_TO_HOST_DEFAULT = "PAY_INIdefaultBusinessConnect";
	private static final String NO_OF_ACCOUNTS = "PAY_INInoOfAccounts";
	private static final String STATUS = "PAY_INIstatus";

	/**
	 * Column widths, in the same order as the nine header labels and row values. getLengthsHeader
	 * and getLengthsDetails both return them in that order, so the header and detail sections have
	 * matching columns.
	 */
	private static final int COLL_TYPE_COLUMN_LENGTH = 128; 
	private static final int AUTH_PROFILE_COLUMN_LENGTH =256; 
	private static final int CUST_AGREEMENT_COLUMN_LENGTH =38; 
	private static final int ALLOW_ADHOC_DEBT_COLUMN_LENGTH = 3; 
	private static final int ADHOC_DEBT_LIMIT_COLUMN_LENGTH = 38; 
	private static final int ADHOC_DEBT_LIMIT_CURRENCY_COLUMN_LENGTH = 3; 
	private static final int H2H_DEFAULT_COLUMN_LENGTH = 3; 
	private static final int NUM_ACCOUNTS_COLUMN_LENGTH = 5; 
	private static final int STATUS_COLUMN_LENGTH = 70; 
	
	/**
	 * Stays null until setCollectionTypeList runs. process reads both the customer fields and the
	 * row list from it, and throws a NullPointerException if it is still null.
	 */
	private CollectionTypeListTO reportTypeListTO;
	
	public void process(FileProvider fileProvider) {
		if (isBVA())
		{
			// Each writeNext here is followed by nextSection, so the next write goes into the
			// following section built by createSections. Dropping one would shift every later
			// write into the wrong section.
			fileProvider.writeNext(getCustomerHeader(), false);
			fileProvider.nextSection();
			// Three values (customer name, id and status), taken from the list object rather than
			// from any row.
			fileProvider.writeNext(new String[]{reportTypeListTO.getCustomerName(), 
											    reportTypeListTO.getCustomerId(), 
											  reportTypeListTO.getCustomerStatus() }, false);
			fileProvider.nextSection();
		}

		fileProvider.writeNext(getHeader(), false);
		fileProvider.nextSection();
		List<CollectionTypeTO> collTypeTOs = reportTypeListTO.getCollectionTypeList();

		CollectionTypeTO collTypeTO = null;
		// Rows are written without nextSection, so all of them share the detail section. An empty
		// list leaves only the header line.
		for (int i=0;i < collTypeTOs.size();i++) {
			collTypeTO = collTypeTOs.get(i);
			// Nine values, matching the nine widths in getLengthsDetails. A null limit is written
			// as an empty string. The booleans are written as "Yes" or "No" to fit their 3-wide
			// columns.
			fileProvider.writeNext(new String[]{collTypeTO.getCollectionTypeName(),
											    collTypeTO.getAuthorisationProfile(),
												collTypeTO.getCustomerAgreementsName(),
												collTypeTO.isAllowAdhocCounterParty() ? "Yes" : "No",
												collTypeTO.getAdhocCounterPartyLimit()!=null?collTypeTO.getAdhocCounterPartyLimit().toString():"",
												collTypeTO.getAdhocCounterPartyCurrency(),
												collTypeTO.isDefaultCustomerHostToHost() ? "Yes" : "No",
												String.valueOf(collTypeTO.getNumberOfAccounts()),
												collTypeTO.getAuthoriseStatus()
										  }, false);
		}
	}
	/**
	 * Adds the sections in the order process writes them, with the customer pair first when
	 * isBVA() is true. A column added or removed here must also change in getHeader, in both width
	 * arrays and in the row built in process, because each has nine entries in the same order.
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
		return new String[]{Internationalizer.getInstance().retrieveValue(COLLECTION_TYPE_NAME),
				Internationalizer.getInstance().retrieveValue(AUTHORISATION_PROFILE_NAME),
				Internationalizer.getInstance().retrieveValue(CUSTOMER_NAME),
				Internationalizer.getInstance().retrieveValue(ALLOW_ADHOC_DEBTORS),
				Internationalizer.getInstance().retrieveValue(ADHOC_DEBTOR_LIMIT),
				Internationalizer.getInstance().retrieveValue(ADHOC_LIMIT_CURRENCY),
				Internationalizer.getInstance().retrieveValue(HOST_TO_HOST_DEFAULT),
				Internationalizer.getInstance().retrieveValue(NO_OF_ACCOUNTS),
				Internationalizer.getInstance().retrieveValue(STATUS)};
	}

	
	/**
	 * Builds a new array on each call, so a caller may change it without touching the constants.
	 */
	public int[] getLengthsDetails() {
				int[] length = {COLL_TYPE_COLUMN_LENGTH,
								AUTH_PROFILE_COLUMN_LENGTH,
								CUST_AGREEMENT_COLUMN_LENGTH,
								ALLOW_ADHOC_DEBT_COLUMN_LENGTH,
								ADHOC_DEBT_LIMIT_COLUMN_LENGTH,
								ADHOC_DEBT_LIMIT_CURRENCY_COLUMN_LENGTH,
								H2H_DEFAULT_COLUMN_LENGTH,
								NUM_ACCOUNTS_COLUMN_LENGTH,
								STATUS_COLUMN_LENGTH
								};
				return length;
	}

	
	public int[] getLengthsHeader() {
		int[] length = {COLL_TYPE_COLUMN_LENGTH,
				AUTH_PROFILE_COLUMN_LENGTH,
				CUST_AGREEMENT_COLUMN_LENGTH,
				ALLOW_ADHOC_DEBT_COLUMN_LENGTH,
				ADHOC_DEBT_LIMIT_COLUMN_LENGTH,
				ADHOC_DEBT_LIMIT_CURRENCY_COLUMN_LENGTH,
				H2H_DEFAULT_COLUMN_LENGTH,
				NUM_ACCOUNTS_COLUMN_LENGTH,
				STATUS_COLUMN_LENGTH
				};
		return length;
	}

	
	public void setCollectionTypeList(CollectionTypeListTO collTypeListTO)
	{
		this.reportTypeListTO = collTypeListTO;
	}

}
