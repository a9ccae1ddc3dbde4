package za.co.sb.payments.client;

/**
 * Class for checking whether the object is a null object
 *
 */
public class NullCheck {
    
    /**
     * True both for a null reference and for any object that implements Null.
     */
    static public boolean isNull(final Object obj) {
        return obj == null || isNullObject(obj);
    }
    
    static public boolean isNullObject(final Object obj) {
        return obj instanceof Null;
    }
}
