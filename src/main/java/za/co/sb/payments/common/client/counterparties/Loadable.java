/*
 * Lets a component fetch its data on request, reporting whether loading succeeded.
 */
package za.co.sb.payments.common.client.counterparties;

public interface Loadable
{
	/**
	 * Loads data
	 */
	public boolean load();
}
