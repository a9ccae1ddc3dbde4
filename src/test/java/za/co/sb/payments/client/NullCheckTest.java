/*
 * Checks that NullCheck.isNull is true for a null reference and for any Null implementation but
 * false for a real value, while isNullObject is true only for a Null instance.
 */
package za.co.sb.payments.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NullCheckTest {

    @Test
    void nullReferenceAndNullObjectsCountAsNull() {
        Null nullObject = new Null() { };
        assertTrue(NullCheck.isNull(null));
        assertTrue(NullCheck.isNull(nullObject));
        assertFalse(NullCheck.isNull("value"));
        assertTrue(NullCheck.isNullObject(nullObject));
        assertFalse(NullCheck.isNullObject(null));
    }
}
