/*
 * Wraps an identification type with a display string for use as a combo box entry, where toString
 * supplies the shown text. Equality and hash code depend only on the wrapped type's id, so two
 * items with the same id but different display names are equal and hash alike.
 */
package za.co.sb.payments.common.client.bopthirdparties.model;

import za.co.sb.platform.common.directory.IdentificationType;

/**
 * Identification type dto for combo box item.
 * 
 */
public class IdentificationTypeItem
{
	private IdentificationType identificationType;
	private String displayName;

	/**
	 * @param iType
	 *            identification type
	 * @param displayName
	 *            display name
	 */
	public IdentificationTypeItem(IdentificationType iType, String displayName)
	{
		this.identificationType = iType;
		this.displayName = displayName;
	}

	/**
	 * @return the IdentificationType
	 */
	public IdentificationType getIdentificationType()
	{
		return identificationType;
	}

	/**
	 * @return the displayName
	 */
	public String getDisplayName()
	{
		return displayName;
	}

	@Override
	public String toString()
	{
		return this.displayName;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}

		if (obj instanceof IdentificationTypeItem)
		{
			return ((IdentificationTypeItem) obj).identificationType.getId().equals(this.identificationType.getId());
		}

		return false;
	}

	@Override
	public int hashCode()
	{
		int hash = 5;
		// Gives 35 plus the id's hash, which keeps it consistent with equals because both use only
		// the id.
		hash = 7 * hash + (this.identificationType.getId().hashCode());
		return hash;
	}

}
