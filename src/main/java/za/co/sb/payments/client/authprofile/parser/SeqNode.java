/*
 * Root of a parse: the first rule and a SeqRestNode chain of "then" rules, or only a ParseError
 * when Parser.start fails, with both children then null.
 */
package za.co.sb.payments.client.authprofile.parser;

/**
 * The root node of a fully formed SBML rule
 * 
 */
public class SeqNode
    extends Node
{
    private RuleNode    ruleNode;
    private SeqRestNode restNode;

public SeqNode(RuleNode rule, SeqRestNode rest)
{
    this.ruleNode = rule;
    this.restNode = rest;
}

public SeqNode(ParseError error)
{
    super(error);
}

@Override
public String
stringForm()
{
    return String.format("^(SEQ %s %s)", this.ruleNode.toString(), this.restNode.toString());
}

@Override
public void
accept(Visitor visit)
{
    visit.visitSeq(this);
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

/**
 * Public setter for the inherited error field; the rule and rest are left unchanged.
 */
public void
makeError(ParseError parseError)
{
    this.error = parseError;
}
}
