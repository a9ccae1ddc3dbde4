/*
 * Sorts cash deposit table rows by their CDRef values compared as Long numbers, so 9 comes before
 * 10; objects that are not Data compare as equal.
 */
package za.co.sb.payments.common.client.cashdeposit.view;

import java.util.Comparator;

import za.co.sb.core.datamodel.Data;

/**
 * Custom Comparator
 * 
 * 
 * @param <T>
 *          Model data
 */
public class CashDepositTableComparator<T> implements Comparator<T>
{
	/**
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object,
	 *      java.lang.Object)
	 */
	@Override
	public int compare(T o1, T o2)
	{
		if (o1 instanceof Data)
		{
			Data row1 = (Data) o1;
			Data row2 = (Data) o2;
			return Long.valueOf(row1.getValue("CDRef")).compareTo(Long.valueOf(row2.getValue("CDRef")));
		}
		return 0;
	}
}
