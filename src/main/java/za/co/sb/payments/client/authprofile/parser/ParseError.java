package za.co.sb.payments.client.authprofile.parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import za.co.sb.core.client.components.navigation.SBMessage;

/**
 * An error encountered during parsing.
 * In the event of a parse error, the parser "panics" by skipping tokens until it arrives at a token
 * that is part of some set of tokens on which it feels confident that it can resynchronize.
 * A parser error describes the range of tokens that were skipped and why the error was
 * emitted.
 */
public class ParseError
{
    private final SBMessage sbmessage;
    private final Token     startToken;
    private final Token     endToken;
    /**
     * Null when no expected types were given, never an empty set.
     */
    private Set<Token.Type> expected;

/**
 * Constructs an error from a start token, end token and expected token types
 * @param start Start token
 * @param end End token
 * @param msg Message code
 * @param expectedTypes Expected types
 */
public ParseError(Token start, Token end, String msg, Token.Type... expectedTypes)
{
    this.startToken = start;
    this.endToken = end;
    // The string constructor wraps the message code in an SBMessage whose first argument is always
    // 0.
    this.sbmessage = new SBMessage(0, msg);
    // EnumSet.copyOf rejects an empty plain collection, so no types or a null array stores null
    // instead.
    if (expectedTypes == null || expectedTypes.length == 0)
        this.expected = null;
    else
        this.expected = EnumSet.copyOf(Arrays.asList(expectedTypes));
}

public ParseError(Token start, Token end, SBMessage sbMessage, Token.Type... expectedTypes)
{
    this.startToken = start;
    this.endToken = end;
    this.sbmessage = sbMessage;
    if (expectedTypes == null || expectedTypes.length == 0)
        this.expected = null;
    else
        this.expected = EnumSet.copyOf(Arrays.asList(expectedTypes));
}

/**
 * Returns a list of token types that the parser was expecting to see in the event of an error.
 * A null return value implies that the token types were rather irrelevant.
 * @return A list of token types that the parser was expecting to see in the event of an error.
 */
public Set<Token.Type>
expectedTypes()
{
    if (expected == null)
        return null;
    // A read-only view of the stored set: callers cannot change it, but it is not a copy.
    return Collections.unmodifiableSet(this.expected);
}

public String message() { return sbmessage.getMessage(); }

/**
 * Returns the start token of this error.
 * @return The start token of this error.
 */
public Token start()
{
    return this.startToken;
}

/**
 * Returns the end token of this error.
 * @return The end token of this error.
 */
public Token end()
{
    return this.endToken;
}

@Override
public String toString()
{
    // endIdx is exclusive. An end token at index 10 with text "or" prints endIdx=12.
    return String.format("[ERROR msg='%s' startIdx=%d endIdx=%d]", this.sbmessage.getMessage(), this.startToken.startIndex(),
                         this.endToken.endIndex());
}

}
