/*
 * Writes a debit limits report through a sectioned file provider: createSections declares the
 * column widths of each section, and process then fills those sections in the same order, moving
 * on with each nextSection call. When isBVA() is true, two leading sections carry a customer
 * header and one customer row of name, id and status. The limits header and one eight-column row
 * per limit always follow. The report data comes from the object passed to
 * setDebitLimitsListReportTO, which must be set before process runs.
 */
package za.co.sb.payments.client.debitlimits;

import java.util.List;

import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.client.utils.fileformat.Column;
import za.co.sb.core.client.utils.fileformat.FileProvider;
import za.co.sb.core.client.utils.fileformat.SectionFactory;
import za.co.sb.payments.client.common.view.CommonExportPopup;
import za.co.sb.payments.to.limits.common.DebitLimitsListReportTO;
import za.co.sb.payments.to.limits.common.DebitLimitsTO;
import za.co.sb.payments.to.limits.common.LimitsListTO;

public abstract class DebitLimitsExportPopup extends CommonExportPopup {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until the setter is called; process reads it directly, so it must be set before
	 * process runs.
	 */
	private DebitLimitsListReportTO debitLimitsListReportTO = null;
	/**
	 * Column titles are looked up once, when the class is loaded, so they keep the resource text
	 * in effect at that moment.
	 */
	private static final String LIMIT_TYPE_NAME = Internationalizer.getInstance().retrieveValue("INIlimitTypeName");
	private static final String LIMIT_TYPE = Internationalizer.getInstance().retrieveValue("INIlimitType");
	private static final String PRODUCT = Internationalizer.getInstance().retrieveValue("INIproduct");
	private static final String LIMIT_AMOUNT = Internationalizer.getInstance().retrieveValue("INIlimitAmount");
	private static final String CURRENCY = Internationalizer.getInstance().retrieveValue("INIcurrency");
	private static final String LIMIT_PERIOD = Internationalizer.getInstance().retrieveValue("INIlimitPeriod");
	private static final String LIMIT_APPLIED_TO = Internationalizer.getInstance().retrieveValue("INIlimitAppliedTo");
	private static final String STATUS = Internationalizer.getInstance().retrieveValue("INIstatus");

	/**
	 * Widths handed to the section factory; each length array below uses them in column order.
	 */
	private final int LENGTH_70 = 70;
	private final int LENGTH_38 = 38;
	private final int LENGTH_3 = 3;
	private final int LENGTH_10 = 10;

	@Override
	public void createSections(SectionFactory factory, List<List<Column>> sections) {
		// Sections must be added in the order process writes them, because process steps through
		// them with nextSection; isBVA() must give the same answer here and in process.
		if(isBVA()) {
			sections.add(factory.createSection( getLengthsCustomerHeader() ) );
			sections.add(factory.createSection( getLengthsCustomerDetails() ) );
		}
		sections.add(factory.createSection( getLengthsHeader() ) );
		sections.add(factory.createSection( getLengthsDetails() ) );
	}


	@Override
	public void process(FileProvider provider) {
		// Customer header and customer row are each followed by nextSection, so in this case the
		// limits header lands in the third section.
		if(isBVA()) {
			provider.writeNext( getCustomerHeader(), false );
			provider.nextSection();
			provider.writeNext( new String[] {debitLimitsListReportTO.getCustomerName(), 
					debitLimitsListReportTO.getCustomerId(), debitLimitsListReportTO.getCustomerStatus() }, false );
			provider.nextSection();
		}
		provider.writeNext( getHeader(), false );
		provider.nextSection();
		// The report must carry a non-null limits list, and that list must hold a non-null element
		// list.
		LimitsListTO listTO = debitLimitsListReportTO.getDebitLimitsList();
		List<DebitLimitsTO> list = listTO.getDebitLimitsList();
		DebitLimitsTO element = null;
		// Each row has eight values, in the same order as getHeader and the length arrays. With an
		// empty list, only the header rows are written. The applied-to code is written as its text.
		for ( int i = 0 ; i < list.size(); i ++ ){
			element = list.get(i) ;
			provider.writeNext( new String[] {element.getLimitTypeName(), element.getLimitType(), element.getProductType(), 
					String.valueOf(element.getLimitAmount()), element.getLimitCurrency(), 
					String.valueOf(element.getLimitPeriod()), CashDepositTypeUtils.getCorrectValueForApplied(element.getLimitAppliedTo()),
					element.getStatus()}, false );
		}

	}

	/**
	 * Builds a new array on each call, so a caller may change the result without affecting later
	 * calls.
	 */
	public String[] getHeader() {
		return new String[] {LIMIT_TYPE_NAME, LIMIT_TYPE, PRODUCT,
				LIMIT_AMOUNT, CURRENCY, LIMIT_PERIOD, LIMIT_APPLIED_TO, STATUS};
	}


	/**
	 * Eight widths, one per column: 70 each for the three name, type and product columns, 38 for
	 * amount, 3 for currency, 10 each for period and applied-to, and 70 for status.
	 */
	public int[] getLengthsDetails() {
		return new int[] {LENGTH_70, LENGTH_70, LENGTH_70, LENGTH_38, LENGTH_3, LENGTH_10, LENGTH_10, LENGTH_70};
	}

	public int[] getLengthsHeader() {
		return new int[] {LENGTH_70, LENGTH_70, LENGTH_70, LENGTH_38, LENGTH_3, LENGTH_10, LENGTH_10, LENGTH_70};
	}

	public DebitLimitsListReportTO getDebitLimitsListReportTO() {
		return debitLimitsListReportTO;
	}

	public void setDebitLimitsListReportTO(
			DebitLimitsListReportTO debitLimitsListReportTO) {
		this.debitLimitsListReportTO = debitLimitsListReportTO;
	}
}
