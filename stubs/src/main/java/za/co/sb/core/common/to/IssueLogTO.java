// Stand-in for the server's log of issues a server call raised.
package za.co.sb.core.common.to;

import java.util.List;

import za.co.sb.core.to.TransferObject;

public class IssueLogTO implements TransferObject {
    private static final long serialVersionUID = 1L;

    private List<IssueTO> issues;

    public List<IssueTO> getIssues() {
        return issues;
    }

    public void setIssues(List<IssueTO> issues) {
        this.issues = issues;
    }

    public boolean hasIssues() {
        return issues != null && !issues.isEmpty();
    }
}
