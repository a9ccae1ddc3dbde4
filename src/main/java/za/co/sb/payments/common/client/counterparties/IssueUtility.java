/*
 * Converts an issue transfer object into a screen message whose first constructor argument is 2
 * for WARNING, 1 for INFO, and 0 for ERROR or a missing type. Any other type string leaves the
 * result null, and a null issue throws IllegalArgumentException.
 */
package za.co.sb.payments.common.client.counterparties;

import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.common.to.IssueTO;

public class IssueUtility
{

	public static SBMessage createSBMessage(IssueTO issueTO)
	{
		SBMessage message = null;
		if (issueTO == null)
		{
			throw new IllegalArgumentException("IssueTO can not be null");
		}

		if ("WARNING".equals(issueTO.getIssueType()))
		{
			message = new SBMessage(2, issueTO.getMessageCode(), issueTO.getMessage(), issueTO.getDomain(), issueTO.getMessageParams(), issueTO.getConstraint());
		}
		if ("INFO".equals(issueTO.getIssueType()))
		{
			message = new SBMessage(1, issueTO.getMessageCode(), issueTO.getMessage(), issueTO.getDomain(), issueTO.getMessageParams(), issueTO.getConstraint());
		}
		// a missing issue type is treated as error
		if (issueTO.getIssueType() == null || "ERROR".equals(issueTO.getIssueType()))
		{
			message = new SBMessage(0, issueTO.getMessageCode(), issueTO.getMessage(), issueTO.getDomain(), issueTO.getMessageParams(), issueTO.getConstraint());
		}

		return message;
	}

}
