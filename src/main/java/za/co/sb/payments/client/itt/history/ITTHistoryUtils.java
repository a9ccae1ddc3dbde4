package za.co.sb.payments.client.itt.history;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import za.co.sb.cashmanutils.common_utils.StringUtils;
import za.co.sb.core.to.TransferObject;

/**
 * Class encapsulating audit messages and keys. Reads audit TOs and filters
 * users.
 * 
 */
public class ITTHistoryUtils<T extends TransferObject> {

	// Audit Event Variables
	private static final List<String> autorizeMsgKeys = Arrays.asList("200031", "200032", "200034", "200035", "200036", "200039");

	/**
	 * Message keys are matched exactly as strings against the keys returned by the data provider.
	 */
	private static final List<String> auditMsgKeys = Arrays.asList("200033");

	private static final List<String> finalAuthoriseMsgKeys = Arrays.asList("200036");

	private static final List<String> captureMsgKeys = Arrays.asList("200043");

	/**
	 * Field access goes through the provider, so these rules work for any transfer object type.
	 */
	private final InwardTransactionAuditDataProvider<T> dataProvider;

	public ITTHistoryUtils(final InwardTransactionAuditDataProvider<T> adapter) {
		this.dataProvider = adapter;
	}

	/**
	 * Method gets the names of the authorising officers. It then filters out
	 * the officer who has finally authorised the transaction
	 * 
	 * @param list
	 *            - list of all audit transfer objects
	 * @return String - array of officers' names
	 */
	public String[] getAutorizers(final List<T> list) {

		// A set drops repeats, so a user who authorised more than once is listed once. The
		// returned order is not kept.
		final Set<String> res = new HashSet<String>();

		for (final T inwardTransAuditTO : list) {
			if (autorizeMsgKeys.contains(dataProvider.getMessageKey(inwardTransAuditTO))) {
				if (StringUtils.isNotBlank(dataProvider.getCustomerUserName(inwardTransAuditTO))) {
					res.add(dataProvider.getCustomerUserName(inwardTransAuditTO));
				} else if (dataProvider.getAuditEventParameters(inwardTransAuditTO).length > 1) {
					// When there is no customer user name, the name comes from the second event
					// parameter, if there is one.
					res.add(dataProvider.getAuditEventParameters(inwardTransAuditTO)[1]);
				}
			}
		}

		// The latest authoriser is taken out so that the result lists only the other authorisers.
		final T inwardTransAuditTO = getLastAuthorisedUserAuditTO(list);

		if ((inwardTransAuditTO != null) && (!StringUtils.isBlank(dataProvider.getCustomerUserName(inwardTransAuditTO))
				|| (dataProvider.getAuditEventParameters(inwardTransAuditTO).length > 1
				&& !StringUtils.isBlank(dataProvider.getAuditEventParameters(inwardTransAuditTO)[1])))) {

			// The customer user name is preferred, with the second event parameter as the fallback
			// (as added above), and the name is trimmed before removal.
			final String customerUserName = StringUtils.isBlank(dataProvider.getCustomerUserName(inwardTransAuditTO))
					? dataProvider.getAuditEventParameters(inwardTransAuditTO)[1].trim()
					:
					dataProvider.getCustomerUserName(inwardTransAuditTO).trim();
			res.remove(customerUserName);
		}
		return res.toArray(new String[res.size()]);
	}

	/**
	 * method getLastAuthorisedUserAuditTO gets the latest authorised user.
	 * 
	 * @param inwardTransactionAuditTOs
	 *            - list of all audit transfer objects
	 * @return the latest authorisation audit transfer object, or null if none
	 */
	public T getLastAuthorisedUserAuditTO(List<T> inwardTransactionAuditTOs) {
		// The timestamp starts at 0, so entries stamped below 0 are never chosen. With >=, ties go
		// to the later entry: for stamps 5, 9 and 9 the third wins.
		Long timeStamp = 0L;
		T latestAuthorisedAuditTO = null;
		for (final T inwardTransAuditTO : inwardTransactionAuditTOs) {
			if (dataProvider.getAuditEvent(inwardTransAuditTO).equalsIgnoreCase("Authorisation")
					&& autorizeMsgKeys.contains(dataProvider.getMessageKey(inwardTransAuditTO))
					&& dataProvider.getAuditEventTimeStamp(inwardTransAuditTO) >= timeStamp) {
				timeStamp = dataProvider.getAuditEventTimeStamp(inwardTransAuditTO);
				latestAuthorisedAuditTO = inwardTransAuditTO;
			}
		}

		return latestAuthorisedAuditTO;
	}

	/**
	 * Method gets the names of the officer doing auditing
	 * 
	 * @param list
	 *            - list of all audit transfer objects
	 * @return String - array of officers' names
	 */
	public String[] getAuditors(final List<T> list) {

		// Only key 200033 counts here, and the name is read from the second event parameter.
		final Set<String> res = new HashSet<String>();

		for (final T inwardTransAuditTO : list) {
			if (auditMsgKeys.contains(dataProvider.getMessageKey(inwardTransAuditTO))) {
				if (dataProvider.getAuditEventParameters(inwardTransAuditTO).length > 1) {
					res.add(dataProvider.getAuditEventParameters(inwardTransAuditTO)[1]);
				}
			}
		}
		return res.toArray(new String[res.size()]);
	}

	/**
	 * Method gets the name of the officer who's finally authorised the
	 * transaction
	 * 
	 * @param list
	 *            - list of all audit transfer objects
	 * @return String - array of officers' names
	 */
	public String[] getFinalAuthoriser(final List<T> list) {

		// Only key 200036 counts here, and the name is read from the second event parameter.
		final Set<String> res = new HashSet<String>();

		for (final T inwardTransAuditTO : list) {
			if (finalAuthoriseMsgKeys.contains(dataProvider.getMessageKey(inwardTransAuditTO))) {
				if (dataProvider.getAuditEventParameters(inwardTransAuditTO).length > 1) {
					res.add(dataProvider.getAuditEventParameters(inwardTransAuditTO)[1]);
				}
			}
		}
		return res.toArray(new String[res.size()]);
	}

	/**
	 * Method gets the audit transfer object of the capture of the transaction
	 * 
	 * @param list
	 *            - list of all audit transfer objects
	 * @return the first capture audit transfer object, or null if none
	 */
	public T getCapturerName(final List<T> list) {

		// Gives the first match in list order, or null for an empty list or no match.
		for (final T inwardTransAuditTO : list) {
			if (captureMsgKeys.contains(dataProvider.getMessageKey(inwardTransAuditTO))) {
				return inwardTransAuditTO;
			}
		}

		return null;
	}

}
