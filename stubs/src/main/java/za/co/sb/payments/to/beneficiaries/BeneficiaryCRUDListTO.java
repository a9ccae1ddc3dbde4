// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.beneficiaries;

import za.co.sb.core.to.TransferObject;

public class BeneficiaryCRUDListTO implements TransferObject {
}
