/*
 * Groups fixed label strings, one for each field such as entity category, address and passport
 * country, status, name, ID type and number, tax, VAT and customs client, so every user of them
 * shares one spelling.
 */
package za.co.sb.payments.client.bopthirdparties.utils;

public class BOPSearchCriteria {
    public static final String ENTITY_CATEGORY = "Entity Category";
    public static final String PHYSICAL_ADDRESS_COUNTRY = "Address Country";
    public static final String BOP_STATUS = "BOP Status";
    public static final String BOP_NAME = "BOP Name";
    public static final String BOP_SURNAME = "BOP Surname";
    public static final String BOP_ID_TYPE = "BOP Id Type";
    public static final String BOP_ID_NUMBER = "BOP Id";
    public static final String PASSPORT_ADDRESS_COUNTRY = "Passport Country";
    public static final String BOP_TAX = "BOP Tax";
    public static final String BOP_VAT = "BOP Vat";
    public static final String BOP_CUSTOMS_CLIENT = "BOP Customs Client";
}
