/*
 * Links a rule's "or" alternatives into a right-recursive chain: each non-empty node holds an "or"
 * token, one conjunction and the next link, and an empty node ends the chain.
 */
package za.co.sb.payments.client.authprofile.parser;

/**
 * RuleRestNode is the abstract syntax for recursive SBML Rules, and describes rules, or options
 * of the form {@code ...| Rule | Rule| ... }
 * 
 */
public class RuleRestNode
    extends Node
{
    /**
     * True only for the no-argument terminator; nodes built with a token or an error keep the
     * default false.
     */
    private boolean         empty;
    private Token           orToken;
    private ConjunctiveNode conj;
    private RuleRestNode     restNode;

RuleRestNode()
{
    this.empty = true;
}

RuleRestNode(ParseError error)
{
    super(error);
}

RuleRestNode(Token orToken, ConjunctiveNode conj, RuleRestNode rest)
{
    this.orToken = orToken;
    this.conj = conj;
    this.restNode = rest;
}

public Token
orToken()
{
    return this.orToken;
}

public ConjunctiveNode
conjunctive()
{
    return this.conj;
}

public RuleRestNode
rest()
{
    return this.restNode;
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
        return "^(RULE')";
    else
        return String.format("^(RULE' %s %s %s)", this.orToken.toString(), this.conj.toString(), this.restNode.toString());
}

@Override
public void
accept(Visitor visit)
{
    visit.visitRuleRest(this);
}
}
