/*
 * Holds the payment feature-toggle names as string constants, each equal to its own name; the
 * private constructor keeps the class from being instantiated.
 */
package za.co.sb.payments.common.client.utils;

/**
 * Names of the payments feature toggles, as passed to FeatureToggleEnhanced.isFeatureEnabled.
 */
public final class PaymentFeatureToggleConstants {

    public static final String CVA_EFTS_FILE_TEMPLATE = "CVA_EFTS_FILE_TEMPLATE";
    public static final String CVA_EFTS_SDPS_FILE_TEMPLATE = "CVA_EFTS_SDPS_FILE_TEMPLATE";
    public static final String RECALL_BANK_ERROR = "RECALL_BANK_ERROR";

    private PaymentFeatureToggleConstants() { }
}
