package za.co.sb.payments.client;

/**
 * Interface for null object representation
 *
 */
public interface Null {

}
