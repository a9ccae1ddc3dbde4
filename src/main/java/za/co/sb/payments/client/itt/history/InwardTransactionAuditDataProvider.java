/*
 * Exposes an audit transfer object's event name, timestamp, user name, message key and event
 * parameters, so audit filtering can read any TransferObject type.
 */
package za.co.sb.payments.client.itt.history;

import za.co.sb.core.to.TransferObject;

public interface InwardTransactionAuditDataProvider<T extends TransferObject> {

	String getAuditEvent(T inwardTransactionAuditTO);

	Long getAuditEventTimeStamp(T inwardTransactionAuditTO);

	String getCustomerUserName(T inwardTransactionAuditTO);

	String getMessageKey(T inwardTransactionAuditTO);

	String[] getAuditEventParameters(T inwardTransactionAuditTO);

}
