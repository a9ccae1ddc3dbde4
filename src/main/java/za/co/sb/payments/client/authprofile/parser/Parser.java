/*
 * Builds a parse tree from the Lexer's tokens by recursive descent, one method per grammar rule: a
 * sequence is rules joined by "then", a rule is conjunctions joined by "or", a conjunction is
 * atoms joined by "and", and an atom is an auth class, an unterminated quoted string or a
 * bracketed sequence. Each method looks one token ahead with peek and consumes with match or next.
 * Mismatches surface as ParserMatchException and become ParseError nodes, either in atom or in
 * start, after panic skips ahead to a synchronizing token.
 */
package za.co.sb.payments.client.authprofile.parser;

import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import za.co.sb.payments.client.authprofile.parser.Token.Type;

public class Parser
{
    private final Lexer input;

public Parser(Lexer lex)
{
    this.input = lex;
}

/**
 * Consumes the next token only if it has the given type and returns it; otherwise the token stays
 * in the stream and the exception carries it and the expected type.
 */
private Token
match(Type type)
{
    Token tok = this.input.peek();
    if (tok.type() == type)
    {
        this.input.next();
        return tok;
    }
    throw new ParserMatchException(tok, type);
}

private AtomNode
atom()
{
    AtomNode node;
    if (this.input.peek().type() == Type.AUTH_CLASS)
    {
        Token tok = this.match(Type.AUTH_CLASS);
        node = AtomNode.forAuthClass(tok);
    }
    else if (this.input.peek().type() == Type.UNTERMINATED_QUOTED_STRING)
    {
        Token start = this.match(Type.UNTERMINATED_QUOTED_STRING);
        // Everything up to EOF is skipped, so nothing after an unterminated quote is parsed.
        Token end = this.panic(Type.EOF);
        ParseError error = new ParseError(start, end, "PAY_ERRexpectedEndQuote", Type.AUTH_CLASS);
        node = new AtomNode(error);
    }
    else
    {
        SeqNode subrule = null;
        Token lParen = null;
        Token rParen = null;
        try
        {
            lParen = this.match(Type.LPAREN);
            subrule = this.seq();
            rParen = this.match(Type.RPAREN);
            node = AtomNode.forSubRule(lParen, subrule, rParen);
        }
        catch (final ParserMatchException pme)
        {
            // Taken before panic: if the offending token is itself a sync token, panic returns it
            // unconsumed, so in "a and )" the error starts and ends at the ")".
            Token startToken = this.input.peek();
            // RPAREN, OR and AND stop the skip so an enclosing bracket, "or" or "and" can carry on
            // after a bad atom. The sync token itself is left in the stream, except that an open
            // bracket takes the ")" it stopped at as its own (below).
            Token endToken = this.panic(Type.RPAREN, Type.OR, Type.AND, Type.EOF);
            // Nested atoms catch their own mismatches, so a non-null lParen means the RPAREN match
            // failed: "(a b)" skips b, stops at ")" and takes it as rParen, while "(a b" stops at
            // EOF and leaves rParen null.
            if (lParen == null)
            {
                String message = "PAY_ERRexpectedAuthClassOrBracket";
                ParseError error = new ParseError(startToken, endToken, message, Type.LPAREN, Type.AUTH_CLASS);
                node = new AtomNode(error);
            }
            else
            {
                String message = "PAY_ERRexpectedCloseBracket";
                ParseError error = new ParseError(startToken, endToken, message, Type.RPAREN);
                if (this.input.peek().type() == Type.RPAREN)
                    rParen = this.input.next();
                node = new AtomNode(error, lParen, subrule, rParen);
            }
        }
    }
    return node;
}

private ConjunctiveRestNode
conjunctiveRest()
{
    ConjunctiveRestNode node;
    // One token of lookahead picks the branch, so the match below cannot fail; with no AND, the
    // empty rest node ends the chain.
    if (this.input.peek().type() == Type.AND)
    {
        Token tok = this.match(Type.AND);
        AtomNode atom = this.atom();
        // Right recursion: "a and b and c" gives a rest node for b, then one for c, then an empty
        // one.
        ConjunctiveRestNode rest = this.conjunctiveRest();
        node = new ConjunctiveRestNode(tok, atom, rest);
    }
    else
        node = new ConjunctiveRestNode();
    return node;
}

private ConjunctiveNode
conjunctive()
{
    AtomNode atom = this.atom();
    ConjunctiveRestNode rest = this.conjunctiveRest();
    return new ConjunctiveNode(atom, rest);
}

private RuleRestNode
ruleRest()
{
    RuleRestNode node;
    if (this.input.peek().type() == Type.OR)
    {
        Token tok = this.match(Type.OR);
        ConjunctiveNode conj = this.conjunctive();
        RuleRestNode rest = this.ruleRest();
        node = new RuleRestNode(tok, conj, rest);
    }
    else
        node = new RuleRestNode();
    return node;
}

private RuleNode
rule()
{
    ConjunctiveNode conj = this.conjunctive();
    RuleRestNode rest = this.ruleRest();
    return new RuleNode(conj, rest);
}

private SeqRestNode
seqRest()
{
    SeqRestNode node;
    if (this.input.peek().type() == Type.THEN)
    {
        Token tok = this.match(Type.THEN);
        RuleNode rule = this.rule();
        SeqRestNode rest = this.seqRest();
        node = new SeqRestNode(tok, rule, rest);
    }
    else
        node = new SeqRestNode();
    return node;
}

private SeqNode
seq()
{
    RuleNode rule = this.rule();
    SeqRestNode rest = this.seqRest();
    return new SeqNode(rule, rest);
}

private SeqNode
start()
{
    SeqNode node;
    try
    {
        SeqNode seq = this.seq();
        // Only a token left over after a complete sequence can fail here, such as the b in "a b"
        // or a stray ")".
        this.match(Type.EOF);
        node = seq;
    }
    catch (final ParserMatchException pme)
    {
        // The partly built sequence is dropped and replaced by one error SeqNode covering the
        // leftover tokens up to EOF.
        Token start = this.input.peek();
        Token end = this.panic(Type.EOF);
        ParseError error = new ParseError(start, end, "PAY_ERRexpectedAndOrOrEOF", Type.AND, Type.OR);
        node = new SeqNode(error);
    }
    return node;
}

public SeqNode
parse()
{
    return this.start();
}

public static Parser
forString(final String input)
{
    final Reader reader = new StringReader(input);
    final Lexer lexer = new Lexer(reader);
    return new Parser(lexer);
}

public static SeqNode
parseString(final String input)
{
    return Parser.forString(input).parse();
}

// Skips tokens until one of the given synchronization types is next; returns the last token seen.
private Token
panic(Type... sync)
{
    final Set<Type> syncSet = EnumSet.copyOf(Arrays.asList(sync));
    // If the first token is already a sync type it is returned unconsumed; otherwise the last
    // skipped token is returned and the sync token stays next.
    Token tok = this.input.peek();
    while (!syncSet.contains(this.input.peek().type()))
        tok = this.input.next();
    return tok;
}
}
