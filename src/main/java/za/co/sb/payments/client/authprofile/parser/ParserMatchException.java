/*
 * Unchecked exception thrown by Parser.match when the next token has the wrong type; it keeps that
 * token and the expected type, and sets no message.
 */
package za.co.sb.payments.client.authprofile.parser;

import za.co.sb.payments.client.authprofile.parser.Token.Type;

public class ParserMatchException extends RuntimeException
{
    private final Type  expected;
    private final Token actual;

public ParserMatchException(Token actual, Type expected)
{
    this.expected = expected;
    this.actual = actual;
}

public Token
actualToken()
{
    return this.actual;
}

public Type
expectedType()
{
    return this.expected;
}
}
