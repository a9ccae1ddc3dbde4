package za.co.sb.payments.client.authprofile.parser;

/**
 * Exception to indicate that a character matching operation of a lexer failed.
 *
 */
public class LexerMatchException extends RuntimeException {

    private final char actual;
    private final char[] expected;

    /**
     * actual is the character already consumed. expected is the vararg array kept as passed.
     */
    public LexerMatchException(final char actual, final char... expected) {
        this.actual = actual;
        this.expected = expected;
    }

    public char actualCharacter() {
        return actual;
    }

    public char[] getExpected() {
        return expected;
    }
}
