package za.co.sb.payments.client.authprofile.parser;

/**
 * This interface describes a Visitor pattern over nodes of the parse tree.
 * <p> To call a visitor, simply call node.accept(visit) for a Visitor instance
 * and your node of interest.
 */
public interface Visitor
{
	/**
	 * One method per node class. Each node's accept calls the method matching its own class.
	 */
	void visitSeq(SeqNode node);
	void visitSeqRest(SeqRestNode node);
	void visitRule(RuleNode node);
	void visitRuleRest(RuleRestNode node);
	void visitConjunctive(ConjunctiveNode node);
	void visitConjunctiveRest(ConjunctiveRestNode node);
	void visitAtom(AtomNode node);
	void visitToken(Token token);
}
