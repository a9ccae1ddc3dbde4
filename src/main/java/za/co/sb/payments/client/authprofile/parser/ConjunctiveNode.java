/*
 * An atom followed by a ConjunctiveRestNode holding any further AND-joined atoms. For example, A
 * AND B AND C is atom A with a rest chain of two non-empty links. The error constructor leaves
 * both children null, which is why visitors null-check them.
 */
package za.co.sb.payments.client.authprofile.parser;

/**
 * Node representing a conjunctive expression in an auth profile string.
 *
 */
public class ConjunctiveNode extends Node {

    private AtomNode atomNode;
    private ConjunctiveRestNode restNode;

    public ConjunctiveNode(ParseError error) {
        super(error);
    }

    public ConjunctiveNode(final AtomNode atm, final ConjunctiveRestNode rst) {
        this.atomNode = atm;
        this.restNode = rst;
    }

    public AtomNode atom() {
        return atomNode;
    }

    public ConjunctiveRestNode rest() {
        return restNode;
    }

    @Override
    public String stringForm() {
        return String.format("^(CONJ %s %s)", atomNode.toString(), restNode.toString());
    }

    @Override
    public void accept(final Visitor visit) {
        visit.visitConjunctive(this);
    }
}
