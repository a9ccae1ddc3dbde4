/*
 * One link of a right-recursive chain. A non-empty link holds an AND token, an atom and the next
 * link, and an empty link ends the chain. isEmpty tells the two apart; the no-argument and error
 * constructors both leave a link empty with null children.
 */
package za.co.sb.payments.client.authprofile.parser;

/**
 * Node representing the remainder of a conjunctive expression (which may be empty) in an auth profile string.
 *
 */
public class ConjunctiveRestNode extends Node {

    ConjunctiveRestNode(ParseError error) {
        super(error);
    }

    /**
     * Starts true, so only the three-argument constructor marks a link as holding content.
     */
    private boolean empty = true;
    private Token andToken;
    private AtomNode atomNode;
    private ConjunctiveRestNode restNode;

    ConjunctiveRestNode() {
    }

    ConjunctiveRestNode(Token andToken, AtomNode atom, ConjunctiveRestNode rest) {
        this.empty = false;
        this.andToken = andToken;
        this.atomNode = atom;
        this.restNode = rest;
    }

    public Token andToken() {
        return andToken;
    }

    public AtomNode atom() {
        return atomNode;
    }

    public ConjunctiveRestNode rest() {
        return restNode;
    }

    public boolean isEmpty() {
        return empty;
    }

    @Override
    public String stringForm() {
        if (empty) {
            return "^(CONJ')";
        } else {
            return String.format("^(CONJ' %s %s %s)", andToken.toString(), atomNode.toString(), restNode.toString());
        }
    }
    
    @Override
    public void accept(Visitor visit) {
        visit.visitConjunctiveRest(this);
    }
}
