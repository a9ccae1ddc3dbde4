/*
 * Chains the "then" rules after the first one, right-recursively: each non-empty node holds a
 * "then" token, a rule and the next link, while the no-argument node ends the chain.
 */
package za.co.sb.payments.client.authprofile.parser;

/**
 * This class represents the rest nodes for a sequence of SBML {@code then} clauses.
 * 
 */
public class SeqRestNode
    extends Node
{
    /**
     * Set true only by the no-argument constructor; an error node keeps false, so isEmpty alone
     * does not tell an error node from a link.
     */
    private boolean empty;
    private Token thenToken;
    private RuleNode ruleNode;
    private SeqRestNode restNode;

public SeqRestNode()
{
    this.empty = true;
}

public SeqRestNode(Token then, RuleNode rule, SeqRestNode rest)
{
    this.empty = false;
    this.thenToken = then;
    this.ruleNode = rule;
    this.restNode = rest;
}

public SeqRestNode(ParseError error)
{
    super(error);
}

public boolean
isEmpty()
{
    return this.empty;
}

@Override
public String
stringForm()
{
    if (this.empty)
        return "^(SEQ')";
    else
        return String.format("^(SEQ' %s %s %s)", this.thenToken.toString(), this.ruleNode.toString(), this.restNode.toString());
}

@Override
public void
accept(Visitor visit)
{
    visit.visitSeqRest(this);
}

public Token
thenToken()
{
    return this.thenToken;
}

public RuleNode
rule()
{
    return this.ruleNode;
}

public SeqRestNode
rest()
{
    return this.restNode;
}
}
