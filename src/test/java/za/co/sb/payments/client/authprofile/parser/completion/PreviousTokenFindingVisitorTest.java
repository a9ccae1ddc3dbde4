/*
 * Tests how PreviousTokenFindingVisitor finds the path from the root to the token that ends
 * nearest before a caret, which drives completion. The path is shown as class names for inner
 * nodes and text for the final token. The second test shows that completion at an error uses the
 * error's expected types. Only types with a completion option give an entry.
 */
package za.co.sb.payments.client.authprofile.parser.completion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import za.co.sb.payments.client.authprofile.parser.ErrorCollectingVisitor;
import za.co.sb.payments.client.authprofile.parser.Node;
import za.co.sb.payments.client.authprofile.parser.Parser;
import za.co.sb.payments.client.authprofile.parser.SeqNode;
import za.co.sb.payments.client.authprofile.parser.Token;

class PreviousTokenFindingVisitorTest {

    /**
     * Returns null when the visitor finds no token, otherwise the path with each node named by its
     * token text or class simple name.
     */
    private static String path(SeqNode tree, int caret) {
        List<Node> path = PreviousTokenFindingVisitor.getClosestPathFor(tree, caret);
        return path == null ? null : path.stream().map(n -> n instanceof Token ? ((Token) n).text() : n.getClass().getSimpleName())
                .collect(Collectors.joining(" "));
    }

    @Test
    void findsPathToTheTokenEndingClosestBeforeTheCaret() {
        SeqNode tree = Parser.parseString("\"A\" and \"B\" or \"C\" then \"D\"");
        // No token ends at or before caret 0, so there is no path.
        assertNull(path(tree, 0));
        assertEquals("SeqNode RuleNode ConjunctiveNode AtomNode \"A\"", path(tree, 3));
        // At caret 6 "and" (4..7) has not ended yet, so the nearest token is still "A", which ends
        // at 3.
        assertEquals("SeqNode RuleNode ConjunctiveNode AtomNode \"A\"", path(tree, 6));
        // A token ending exactly at the caret counts: "and" ends at 7.
        assertEquals("SeqNode RuleNode ConjunctiveNode ConjunctiveRestNode and", path(tree, 7));
        assertEquals("SeqNode SeqRestNode RuleNode ConjunctiveNode AtomNode \"D\"", path(tree, 27));
        List<Node> atThen = PreviousTokenFindingVisitor.getClosestPathFor(tree, 23);
        assertEquals("SeqNode SeqRestNode then", path(tree, 23));
        // The last path element is the token itself, and its type supplies the text to offer, here
        // "then".
        assertEquals("then", ((Token) atThen.get(atThen.size() - 1)).type().completionOption());
    }

    @Test
    void completionOptionsOfAnErrorAreItsFixedExpectedTypes() {
        SeqNode tree = Parser.parseString("\"A\" or or \"B\"");
        // The path goes through two RuleRestNodes because the failing "or" opened the first one,
        // and "B" sits in the one nested after it.
        assertEquals("SeqNode RuleNode RuleRestNode RuleRestNode ConjunctiveNode AtomNode \"B\"", path(tree, 13));
        List<String> options = ErrorCollectingVisitor.visitAndReturnErrors(tree).get(0).expectedTypes().stream()
                .map(Token.Type::completionOption).filter(o -> o != null).collect(Collectors.toList());
        // AUTH_CLASS gives a null completion option and is filtered out, so of [LPAREN,
        // AUTH_CLASS] only "(" is offered.
        assertEquals(List.of("("), options);
    }
}
