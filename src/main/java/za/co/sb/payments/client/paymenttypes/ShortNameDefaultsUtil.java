/*
 * Builds the list of per-account short-name default settings stored on a payment type or a
 * collection type. Each account key on the type being saved that has an entry in the given map
 * gets a settings entry. That entry is taken from the existing type when one with the same key is
 * there, or else newly created, and its allow flag is set from the map. Both methods do the same
 * steps and always replace the target's list, with an empty one when nothing matches.
 */
package za.co.sb.payments.client.paymenttypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import za.co.sb.payments.to.customerpaymenttypes.CollectionTypeCRUDTO;
import za.co.sb.payments.to.customerpaymenttypes.CustPaymentTypeShortNameDefaultsTO;
import za.co.sb.payments.to.customerpaymenttypes.PaymentTypeCRUDTO;

public class ShortNameDefaultsUtil {

	/**
	 * Example: account keys "101", "202", "303" with map {101=true, 303=false} give two entries,
	 * 101 allowed and 303 not. 202 is skipped because the map has no entry for it, and a key
	 * repeated in the array adds its entry again.
	 */
	public static void setShortNameDefaultsForPaymentType(PaymentTypeCRUDTO crudto, Map<Long, Boolean> accountAllowDefShortName,
			PaymentTypeCRUDTO typeToUpdate) {
		List<CustPaymentTypeShortNameDefaultsTO> custPaymentTypeShortNameDefaultsTOs = new ArrayList<CustPaymentTypeShortNameDefaultsTO>();
		// accountAllowDefShortName must be non-null whenever crudto has keys, and each key must
		// parse as a long or Long.valueOf throws NumberFormatException.
		if( crudto.getAccountKeys() != null && crudto.getAccountKeys().length > 0 && !accountAllowDefShortName.isEmpty()){
			String[] accountKeys = crudto.getAccountKeys();
			CustPaymentTypeShortNameDefaultsTO custPaymentTypeShortNameDefaultsTO = null;
			for(int i = 0; i < accountKeys.length; i++){
				if(accountAllowDefShortName.containsKey(Long.valueOf(accountKeys[i]))){
					// Cleared for every key so that a match from the previous key is never carried
					// over.
					custPaymentTypeShortNameDefaultsTO = null;
					// Looks for an existing entry only when typeToUpdate has some. An entry whose
					// account key matches is reused and updated; otherwise a new one is built for
					// the key.
					if(typeToUpdate != null && !typeToUpdate.getCustPaymentTypeShortNameDefaultsTOs().isEmpty()){
						List<CustPaymentTypeShortNameDefaultsTO> existingCustPaymentTypeShortNameDefaultsTOs = typeToUpdate.getCustPaymentTypeShortNameDefaultsTOs();
						for(CustPaymentTypeShortNameDefaultsTO defaultsTO : existingCustPaymentTypeShortNameDefaultsTOs){
							if(defaultsTO.getAccountKey().equals(Long.valueOf(accountKeys[i]))){
								custPaymentTypeShortNameDefaultsTO = defaultsTO;
								break;
							}
						}
						if(custPaymentTypeShortNameDefaultsTO == null ){
							custPaymentTypeShortNameDefaultsTO = new CustPaymentTypeShortNameDefaultsTO();
							custPaymentTypeShortNameDefaultsTO.setAccountKey(Long.valueOf(accountKeys[i]));
						}
					} else { 
						custPaymentTypeShortNameDefaultsTO = new CustPaymentTypeShortNameDefaultsTO();
						custPaymentTypeShortNameDefaultsTO.setAccountKey(Long.valueOf(accountKeys[i]));
					}
					//set allow defaults true or false
					custPaymentTypeShortNameDefaultsTO.setAllowDefaultShortName(accountAllowDefShortName.get(Long.valueOf(accountKeys[i])));
					// Entries are added in account-key order.
					custPaymentTypeShortNameDefaultsTOs.add(custPaymentTypeShortNameDefaultsTO);
				} 
			}
		}
		// Runs even when the guard fails, so the target's previous list is always replaced, by an
		// empty list if no key qualifies.
		crudto.setCustPaymentTypeShortNameDefaultsTOs(custPaymentTypeShortNameDefaultsTOs);
	}
	
	/**
	 * Repeats the payment-type logic step for step on CollectionTypeCRUDTO, so a rule changed in
	 * one method is not picked up by the other.
	 */
	public static void setShortNameDefaultsForCollectionType(CollectionTypeCRUDTO crudto, Map<Long, Boolean> accountAllowDefShortName,
			CollectionTypeCRUDTO typeToUpdate) {
		List<CustPaymentTypeShortNameDefaultsTO> custPaymentTypeShortNameDefaultsTOs = new ArrayList<CustPaymentTypeShortNameDefaultsTO>();
		if( crudto.getAccountKeys() != null && crudto.getAccountKeys().length > 0 && !accountAllowDefShortName.isEmpty()){
			String[] accountKeys = crudto.getAccountKeys();
			CustPaymentTypeShortNameDefaultsTO custPaymentTypeShortNameDefaultsTO = null;
			for(int i = 0; i < accountKeys.length; i++){
				if(accountAllowDefShortName.containsKey(Long.valueOf(accountKeys[i]))){
					custPaymentTypeShortNameDefaultsTO = null;
					if(typeToUpdate != null && !typeToUpdate.getCustPaymentTypeShortNameDefaultsTOs().isEmpty()){
						List<CustPaymentTypeShortNameDefaultsTO> existingCustPaymentTypeShortNameDefaultsTOs = typeToUpdate.getCustPaymentTypeShortNameDefaultsTOs();
						for(CustPaymentTypeShortNameDefaultsTO defaultsTO : existingCustPaymentTypeShortNameDefaultsTOs){
							if(defaultsTO.getAccountKey().equals(Long.valueOf(accountKeys[i]))){
								custPaymentTypeShortNameDefaultsTO = defaultsTO;
								break;
							}
						}
						if(custPaymentTypeShortNameDefaultsTO == null ){
							custPaymentTypeShortNameDefaultsTO = new CustPaymentTypeShortNameDefaultsTO();
							custPaymentTypeShortNameDefaultsTO.setAccountKey(Long.valueOf(accountKeys[i]));
						}
					} else { 
						custPaymentTypeShortNameDefaultsTO = new CustPaymentTypeShortNameDefaultsTO();
						custPaymentTypeShortNameDefaultsTO.setAccountKey(Long.valueOf(accountKeys[i]));
					}
					//set allow defaults true or false
					custPaymentTypeShortNameDefaultsTO.setAllowDefaultShortName(accountAllowDefShortName.get(Long.valueOf(accountKeys[i])));
					custPaymentTypeShortNameDefaultsTOs.add(custPaymentTypeShortNameDefaultsTO);
				} 
			}
		}
		crudto.setCustPaymentTypeShortNameDefaultsTOs(custPaymentTypeShortNameDefaultsTOs);
	}
}
