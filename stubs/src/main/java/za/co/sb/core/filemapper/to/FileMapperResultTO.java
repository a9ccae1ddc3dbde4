// Stand-in for the server's outcome of mapping an uploaded file through a template.
package za.co.sb.core.filemapper.to;

import za.co.sb.core.to.TransferObject;

public class FileMapperResultTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private boolean invalidStructure;
    private boolean hasErrors;

    public boolean isInvalidStructure() {
        return invalidStructure;
    }

    public void setInvalidStructure(boolean invalidStructure) {
        this.invalidStructure = invalidStructure;
    }

    public boolean getHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
    }
}
