/*
 * Builds a file-format query from a name and a product, throwing IllegalArgumentException when
 * either is null or empty; product is checked first, so if both are missing the message names the
 * product.
 */
package za.co.sb.payments.common.client.counterparties;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.fileformat.to.FileFormatQueryTO;

public class FileFormatQueryBuilder
{
	public String name;
	
	public String product;

	public static FileFormatQueryTO build(String name, String product)
	{
		if (StringUtils.isEmpty(product))
		{
			throw new IllegalArgumentException("Product can not be null or empty");
		}
		if (StringUtils.isEmpty(name))
		{
			throw new IllegalArgumentException("Name can not be null or empty");
		}
		FileFormatQueryTO query = new FileFormatQueryTO();
		query.setName(name);
		query.setProduct(product);
		return query;
	}
}
