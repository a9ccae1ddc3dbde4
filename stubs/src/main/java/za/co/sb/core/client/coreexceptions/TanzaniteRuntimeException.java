// Stand-in for the framework's unchecked exception; the message is an i18n key.
package za.co.sb.core.client.coreexceptions;

public class TanzaniteRuntimeException extends RuntimeException {

    public TanzaniteRuntimeException(String key) {
        super(key);
    }
}
