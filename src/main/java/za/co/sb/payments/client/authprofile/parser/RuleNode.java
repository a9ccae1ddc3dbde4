/*
 * Holds one "or" rule: its first conjunction plus a RuleRestNode chain of further alternatives, or
 * only a ParseError when built from one.
 */
package za.co.sb.payments.client.authprofile.parser;

/**
 * RuleNode is the abstract syntax for a rule in the invertible parser
 */
public class RuleNode
    extends Node
{
    private ConjunctiveNode conj;
    private RuleRestNode    restNode;

public RuleNode(ConjunctiveNode conj, RuleRestNode rest)
{
    this.conj = conj;
    this.restNode = rest;
}

public RuleNode(ParseError error)
{
    super(error);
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

@Override
public String
stringForm()
{
    return String.format("^(RULE %s %s)", this.conj.toString(), this.restNode.toString());
}

@Override
public void
accept(Visitor visit)
{
    visit.visitRule(this);
}

/**
 * Package-private; sets the inherited error field on a built node and keeps its children.
 */
void
makeErrorNode(ParseError error)
{
    this.error = error;
}
}
