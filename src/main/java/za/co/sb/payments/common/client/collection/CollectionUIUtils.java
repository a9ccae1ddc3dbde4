package za.co.sb.payments.common.client.collection;

import za.co.sb.core.client.utils.featuretoggle.FeatureToggleEnhanced;
import za.co.sb.payments.common.client.utils.PaymentFeatureToggleConstants;

/**
 * CollectionUIUtils
 */
public class CollectionUIUtils
{
	
	/**
	 * constructor
	 */
	private CollectionUIUtils() { }
	
	/**
	 * @return whether the recall bank error feature is enabled
	 */
	public static final boolean isRecallBankErrorEnabled()
	{
		// The toggle is queried on every call; nothing is cached here.
		return FeatureToggleEnhanced.getInstance().isFeatureEnabled(PaymentFeatureToggleConstants.RECALL_BANK_ERROR);
	}
}
