/*
 * Ties the inherited isBVA switch to the logged-in user, checked again on every call.
 */
package za.co.sb.payments.client.debitlimits;

import za.co.sb.core.client.authentication.UserSingleton;

/**
 * Debit limits export: a bank user (BVA) gets the customer's name, id and status above the limits.
 */
public class CustomerDebitLimitsExportPopup extends DebitLimitsExportPopup {

	private static final long serialVersionUID = 1L;

	@Override
	public boolean isBVA() {
		return UserSingleton.isBankUser();
	}
}
