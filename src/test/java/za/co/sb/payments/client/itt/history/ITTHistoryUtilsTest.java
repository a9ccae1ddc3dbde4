/*
 * Checks how ITTHistoryUtils reads the audit entries of an inward transaction to find who captured
 * it, who authorised it, who authorised it last and who audited it. Audit is a plain record built
 * by the tests, and an anonymous InwardTransactionAuditDataProvider hands each of its fields to
 * the utility. Every expectation therefore follows only from the events, time stamps, user names,
 * message keys and parameters given. Lists of names are compared after sorting.
 */
package za.co.sb.payments.client.itt.history;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import za.co.sb.core.to.TransferObject;

class ITTHistoryUtilsTest {

    /**
     * Parameters are kept exactly as given; the tests put a reference first and a user name
     * second.
     */
    static class Audit implements TransferObject {
        final String event;
        final long time;
        final String user;
        final String key;
        final String[] params;

        Audit(String event, long time, String user, String key, String... params) {
            this.event = event;
            this.time = time;
            this.user = user;
            this.key = key;
            this.params = params;
        }
    }

    /**
     * Each provider method returns one Audit field unchanged, with the time stamp boxed to Long.
     */
    private final ITTHistoryUtils<Audit> utils = new ITTHistoryUtils<>(new InwardTransactionAuditDataProvider<Audit>() {
        public String getAuditEvent(Audit a) { return a.event; }
        public Long getAuditEventTimeStamp(Audit a) { return a.time; }
        public String getCustomerUserName(Audit a) { return a.user; }
        public String getMessageKey(Audit a) { return a.key; }
        public String[] getAuditEventParameters(Audit a) { return a.params; }
    });

    /**
     * Putting the names into a TreeSet makes the comparison independent of the order the utility
     * returns them in, and folds any repeats into one.
     */
    private static String sorted(String[] names) {
        return new TreeSet<>(Arrays.asList(names)).toString();
    }

    @Test
    void readsWhoCapturedAuthorisedAndAuditedATransaction() {
        Audit capture = new Audit("Capture", 1, "cara", "200043", "ref", "cara");
        List<Audit> history = List.of(capture,
                new Audit("Authorisation", 2, "ann", "200031", "ref", "ann"),
                new Audit("Authorisation", 3, "bob", "200032", "ref", "bob"),
                new Audit("Audit", 4, "", "200033", "ref", "dave"),
                new Audit("Authorisation", 5, "eve", "200036", "ref", "eve"),
                new Audit("Capture", 6, "carl", "200043", "ref", "carl"));
        // The authorisations keyed 200031 and 200032 are listed as authorisers, but the one keyed
        // 200036 is not; that one comes back as the final authoriser instead.
        assertEquals("[ann, bob]", sorted(utils.getAutorizers(history)));
        assertEquals("eve", utils.getLastAuthorisedUserAuditTO(history).user);
        // The auditor is named by the second parameter, because its user name is empty.
        assertEquals("[dave]", sorted(utils.getAuditors(history)));
        assertEquals("[eve]", sorted(utils.getFinalAuthoriser(history)));
        // Of the two captures, the one stamped 1 is returned, as the entry itself rather than a
        // name; the later capture stamped 6 is not.
        assertSame(capture, utils.getCapturerName(history));
    }

    @Test
    void latestAuthorisationIsTheHighestStampOfAnAuthorisationEventTiesToTheLater() {
        // Two authorisations share stamp 9, and the later one in the list wins. Its event is
        // written in lower case, so the event name is matched regardless of case.
        Audit first = new Audit("Authorisation", 9, "ann", "200031");
        Audit later = new Audit("authorisation", 9, "bob", "200039");
        // The entry stamped 30 is also an Authorisation, yet it is not chosen. Its message key is
        // 200033, the key the auditor entry carries in the first test.
        List<Audit> history = List.of(new Audit("Authorisation", 1, "cid", "200034"), first, later,
                new Audit("Rejection", 20, "dan", "200035"), new Audit("Authorisation", 30, "eve", "200033"));
        assertSame(later, utils.getLastAuthorisedUserAuditTO(history));
        // A lone authorisation with stamp -1 gives null.
        assertNull(utils.getLastAuthorisedUserAuditTO(List.of(new Audit("Authorisation", -1, "ann", "200031"))));
        // With no Capture event in the history there is no capturer, and null comes back.
        assertNull(utils.getCapturerName(history));
    }

    @Test
    void authoriserWithoutUserNameIsNamedAndRemovedByTheSecondParameter() {
        List<Audit> history = List.of(new Audit("Authorisation", 1, "", "200031", "ref", "bob"),
                new Audit("Authorisation", 2, " ", "200036", "ref", "ann"));
        // The empty user name at key 200031 is replaced by the second parameter. The name of a
        // single space at key 200036 adds no authoriser, just as that key added none in the first
        // test.
        assertEquals("[bob]", sorted(utils.getAutorizers(history)));
    }

    @Test
    void entriesWithoutANameParameterNameNoOne() {
        List<Audit> history = List.of(new Audit("Authorisation", 1, "", "200031", "ref"),
                new Audit("Authorisation", 2, "bob", "200032", "ref", "bob"), new Audit("Audit", 3, "", "200033", "ref"),
                new Audit("Authorisation", 4, "", "200036", "ref"));
        // Without a second parameter, an entry with no user name names no one. Only the named
        // authoriser remains, and the auditor and final-authoriser lists come back empty.
        assertEquals("[bob]", sorted(utils.getAutorizers(history)));
        assertEquals("[]", sorted(utils.getAuditors(history)));
        assertEquals("[]", sorted(utils.getFinalAuthoriser(history)));
    }
}
