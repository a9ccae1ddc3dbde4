// Stand-in for the server's issue look-up helper: finds an issue by its message domain and code.
package za.co.sb.core.common.to;

import java.util.List;

public final class IssueFinder {

    private IssueFinder() {
    }

    /** True when the list holds an issue with this domain and message code; false for a null list. */
    public static boolean hasIssue(String domain, String messageCode, List<IssueTO> issues) {
        if (issues == null) {
            return false;
        }
        for (IssueTO issue : issues) {
            if (issue != null && domain.equals(issue.getDomain()) && messageCode.equals(issue.getMessageCode())) {
                return true;
            }
        }
        return false;
    }
}
