/*
 * Holds one constant that names the returned payment type service level data.
 */
package za.co.sb.payments.client.paymenttypes;

public class UnpaidServiceLevelUtil {

    public static final String RETURN_PAYMENTTYPE_SERVICELEVEL_DATA = "ReturnPaymenttypeServiceLevel";

}
