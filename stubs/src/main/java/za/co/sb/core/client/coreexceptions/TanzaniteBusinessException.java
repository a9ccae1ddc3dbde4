// Stand-in for the framework's checked business exception; the message is an i18n key.
package za.co.sb.core.client.coreexceptions;

public class TanzaniteBusinessException extends Exception {

    public TanzaniteBusinessException(String key) {
        super(key);
    }
}
