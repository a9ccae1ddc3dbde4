// Stand-in for the server's base of create/read/update/delete transfer objects.
package za.co.sb.core.to;

public abstract class AbstractCRUDTO implements TransferObject {
    private static final long serialVersionUID = 1L;
}
