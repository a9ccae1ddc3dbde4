// Stand-in for the server's transfer-object root: a serializable marker every request and response implements.
package za.co.sb.core.to;

import java.io.Serializable;

public interface TransferObject extends Serializable {
}
