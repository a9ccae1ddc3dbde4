/*
 * Tests the auth-profile rule parser end to end. Each input goes through Parser.parseString and is
 * then checked four ways: the tree's toString shape, the text rebuilt by StringProducingVisitor,
 * the token list from TokenListVisitor and the errors from ErrorCollectingVisitor. Error positions
 * come from the start and end tokens the parser attaches, and each error is kept inside the tree
 * without stopping the parse. The only case where the whole result is turned into one error is a
 * token left over after a complete rule.
 */
package za.co.sb.payments.client.authprofile.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.payments.client.authprofile.parser.Token.Type;
import za.co.sb.payments.client.authprofile.parser.completion.TokenListVisitor;

class ParserTest {

    /**
     * Renders every token as TYPE'text'start..end, joined by spaces; end is exclusive, so a
     * three-character "A" at the start reads 0..3.
     */
    private static String tokens(Node node) {
        return TokenListVisitor.getTokensFrom(node).stream()
                .map(t -> t.type() + "'" + t.text() + "'" + t.startIndex() + ".." + t.endIndex())
                .collect(Collectors.joining(" "));
    }

    /** Each error as "key-text start..end [expected]", in the order the visitor collects them. */
    private static String errors(SeqNode tree, String... keys) {
        // Errors are asserted to match the number of keys first, so a missing or extra error fails
        // here and the loop never reads past the list.
        List<ParseError> errors = ErrorCollectingVisitor.visitAndReturnErrors(tree);
        assertEquals(keys.length, errors.size(), errors.toString());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            ParseError e = errors.get(i);
            // Compares against the resolved message text, not the key, so the key must exist in
            // the message bundle.
            assertEquals(new SBMessage(0, keys[i]).getMessage(), e.message());
            // Start comes from the start token's startIndex and end from the end token's endIndex,
            // so one bad token yields its own span.
            out.append(e.start().startIndex()).append("..").append(e.end().endIndex()).append(' ')
                    .append(e.expectedTypes()).append(';');
        }
        return out.toString();
    }

    @Test
    void parsesRuleIntoTreeTextAndTokens() {
        SeqNode tree = Parser.parseString("\"A\" and \"B\" or \"C\" then \"D\"");
        // Each rest node (CONJ', RULE', SEQ') holds an operator and its operand, then chains to
        // another rest node, and an empty rest node ends each chain.
        assertEquals("^(SEQ ^(RULE ^(CONJ ^(ATOM ^(TOK AUTH_CLASS)) ^(CONJ' ^(TOK AND) ^(ATOM ^(TOK AUTH_CLASS)) ^(CONJ'))) "
                + "^(RULE' ^(TOK OR) ^(CONJ ^(ATOM ^(TOK AUTH_CLASS)) ^(CONJ')) ^(RULE'))) "
                + "^(SEQ' ^(TOK THEN) ^(RULE ^(CONJ ^(ATOM ^(TOK AUTH_CLASS)) ^(CONJ')) ^(RULE')) ^(SEQ')))", tree.toString());
        // Whitespace is not kept; the rebuilt text is the token texts joined with nothing between
        // them.
        assertEquals("\"A\"and\"B\"or\"C\"then\"D\"", StringProducingVisitor.produceStringFor(tree));
        assertTrue(ErrorCollectingVisitor.visitAndReturnErrors(tree).isEmpty());
        assertEquals("AUTH_CLASS'\"A\"'0..3 AND'and'4..7 AUTH_CLASS'\"B\"'8..11 OR'or'12..14 AUTH_CLASS'\"C\"'15..18 "
                + "THEN'then'19..23 AUTH_CLASS'\"D\"'24..27", tokens(tree));
    }

    @Test
    void lexerTakesKeywordsInAnyCaseAndQuotedTextWhole() {
        SeqNode tree = Parser.parseString("(\"x and (y\"aNd\"B\")\tOR\n\"C\"");
        assertFalse(tree.isError());
        // Keywords match in any case ("aNd", "OR"). A quote runs to its closing quote, so the "and
        // (" inside it stays one AUTH_CLASS token. Tab and newline separate tokens, and a keyword
        // may touch a quote directly (1..11 then 11..14).
        assertEquals("LPAREN'('0..1 AUTH_CLASS'\"x and (y\"'1..11 AND'aNd'11..14 AUTH_CLASS'\"B\"'14..17 "
                + "RPAREN')'17..18 OR'OR'19..21 AUTH_CLASS'\"C\"'22..25", tokens(tree));
    }

    @Test
    void errorsCarryKeyPositionsAndExpectedTypesWhileTheTreeIsKept() {
        // The second "or" (7..9) is where an atom was needed. It is reported, yet it still appears
        // in the rebuilt text.
        SeqNode badAtom = Parser.parseString("\"A\" or or \"B\"");
        assertEquals("7..9 [LPAREN, AUTH_CLASS];", errors(badAtom, "PAY_ERRexpectedAuthClassOrBracket"));
        assertEquals("\"A\"oror\"B\"", StringProducingVisitor.produceStringFor(badAtom));

        SeqNode unclosed = Parser.parseString("(\"A\" or \"B\"");
        // At end of input the error has zero width: 11..11 on an 11-character string.
        assertEquals("11..11 [RPAREN];", errors(unclosed, "PAY_ERRexpectedCloseBracket"));
        assertEquals("(\"A\"or\"B\"", StringProducingVisitor.produceStringFor(unclosed));

        // Pre-order: the bracket's own error comes before the one inside it.
        assertEquals("9..9 [RPAREN];9..9 [LPAREN, AUTH_CLASS];", errors(Parser.parseString("\"A\" and ("),
                "PAY_ERRexpectedCloseBracket", "PAY_ERRexpectedAuthClassOrBracket"));
        // Empty input gives one zero-width error at 0..0, asking for an atom.
        assertEquals("0..0 [LPAREN, AUTH_CLASS];", errors(Parser.parseString(""), "PAY_ERRexpectedAuthClassOrBracket"));
    }

    @Test
    void leftOverTokenMakesTheWholeResultOneError() {
        SeqNode tree = Parser.parseString("\"A\" \"B\"");
        assertTrue(tree.isError());
        // "B" at 4..7 follows a complete rule; only AND or OR could continue it, so the tree
        // itself is the error and rebuilds to "".
        assertEquals("4..7 [AND, OR];", errors(tree, "PAY_ERRexpectedAndOrOrEOF"));
        assertEquals("", StringProducingVisitor.produceStringFor(tree));
    }

    @Test
    void bracketTakesItsCloseBracketAfterAnError() {
        SeqNode tree = Parser.parseString("(\"A\" \"B\") and \"C\"");
        assertFalse(tree.isError());
        // The bad "B" (5..8) is reported, but the bracket still takes its ")" at 8..9. Parsing
        // then goes on through "and" without a second error, and "B" is left out of the rebuilt
        // text.
        assertEquals("5..8 [RPAREN];", errors(tree, "PAY_ERRexpectedCloseBracket"));
        assertEquals("(\"A\")and\"C\"", StringProducingVisitor.produceStringFor(tree));
    }

    @Test
    void endOfInputAddsNoCharacterAndNoIndex() {
        // An unclosed quote becomes a token running to end of input (8..10 on 10 characters). No
        // closing quote or index is added.
        assertEquals("8..10 [AUTH_CLASS];", errors(Parser.parseString("\"A\" and \"B"), "PAY_ERRexpectedEndQuote"));
        ParseError partialKeyword = ErrorCollectingVisitor.visitAndReturnErrors(Parser.parseString("\"A\" an")).get(0);
        assertEquals("an", partialKeyword.start().text());
        assertEquals(6, partialKeyword.end().endIndex());
        assertEquals(EnumSet.of(Type.AND, Type.OR), partialKeyword.expectedTypes());
    }
}
