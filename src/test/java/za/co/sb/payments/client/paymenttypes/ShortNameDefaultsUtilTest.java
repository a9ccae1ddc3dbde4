/*
 * Tests that each payment type account gets a short name default from the allow map, and that an
 * entry already stored on the type being updated is reused rather than copied.
 */
package za.co.sb.payments.client.paymenttypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import za.co.sb.payments.to.customerpaymenttypes.CustPaymentTypeShortNameDefaultsTO;
import za.co.sb.payments.to.customerpaymenttypes.PaymentTypeCRUDTO;

class ShortNameDefaultsUtilTest {

    @Test
    void eachMappedAccountGetsItsDefaultReusingTheStoredEntry() {
        PaymentTypeCRUDTO crudto = new PaymentTypeCRUDTO();
        // Accounts 20 is listed but has no entry in the allow map below, so it gets no default at
        // all.
        crudto.setAccountKeys(new String[] {"10", "20", "30"});
        Map<Long, Boolean> allow = new HashMap<>();
        allow.put(10L, true);
        allow.put(30L, false);
        CustPaymentTypeShortNameDefaultsTO stored = new CustPaymentTypeShortNameDefaultsTO();
        stored.setAccountKey(10L);
        // The stored entry for account 10 holds false; the util must overwrite it with the map's
        // true.
        stored.setAllowDefaultShortName(false);
        PaymentTypeCRUDTO typeToUpdate = new PaymentTypeCRUDTO();
        typeToUpdate.getCustPaymentTypeShortNameDefaultsTOs().add(stored);

        ShortNameDefaultsUtil.setShortNameDefaultsForPaymentType(crudto, allow, typeToUpdate);

        List<String> defaults = new ArrayList<>();
        for (CustPaymentTypeShortNameDefaultsTO to : crudto.getCustPaymentTypeShortNameDefaultsTOs()) {
            defaults.add(to.getAccountKey() + "=" + to.getAllowDefaultShortName());
        }
        // The result follows the order of the account keys and skips 20: 10 comes from the map as
        // true, and 30 gets a new entry set to false.
        assertEquals(List.of("10=true", "30=false"), defaults);
        // Account 10's entry is the same object that was stored on typeToUpdate, not a fresh one.
        assertSame(stored, crudto.getCustPaymentTypeShortNameDefaultsTOs().get(0));
    }
}
