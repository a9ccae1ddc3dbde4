/*
 * A parse-tree node for one atom of an auth profile. It is either a single quoted auth class token
 * or a parenthesised sub-rule, held as a SeqNode together with its two paren tokens. Well-formed
 * atoms come from the two static factories, while the package-private constructors build atoms
 * that carry a ParseError.
 */
package za.co.sb.payments.client.authprofile.parser;

/**
 * Node representing an atom in an auth profile string.
 *
 */
public class AtomNode extends Node {

    public enum Type {
        AUTH_CLASS,
        SUBRULE;
    }

    private final Type type;
    private Token lParen;
    private SeqNode subRuleNode;
    private Token rParen;

    private Token authClass;

    /**
     * The type stays null, so visitors that branch on type descend into nothing under this atom.
     */
    AtomNode(final ParseError error) {
        super(error);
        this.type = null;
    }

    /**
     * Keeps the parens and sub-rule alongside the error with type SUBRULE, so visitors still walk
     * into the sub-rule.
     */
    AtomNode(final ParseError err, final Token lPar, final SeqNode subrule, final Token rPar) {
        super(err);
        this.type = Type.SUBRULE;
        this.lParen = lPar;
        this.rParen = rPar;
        this.subRuleNode = subrule;
    }

    private AtomNode(final Type type) {
        this.type = type;
    }

    public Type type() {
        return type;
    }

    public Token authClassToken() {
        return authClass;
    }

    public SeqNode subRule() {
        return subRuleNode;
    }
    
    public Token lParenToken() {
        return lParen;
    }
    
    public Token rParenToken() {
        return rParen;
    }

    static AtomNode forAuthClass(final Token tok) {
        final AtomNode node = new AtomNode(Type.AUTH_CLASS);
        node.authClass = tok;
        return node;
    }

    static AtomNode forSubRule(final Token lParen, final SeqNode subRule, final Token rParen) {
        final AtomNode node = new AtomNode(Type.SUBRULE);
        node.lParen = lParen;
        node.subRuleNode = subRule;
        node.rParen = rParen;
        return node;
    }

    @Override
    public String stringForm() {
        if (type == Type.AUTH_CLASS) {
            return String.format("^(ATOM %s)", authClass.toString());
        } else {
            return String.format("^(ATOM %s %s %s)", this.lParen.toString(), this.subRuleNode.toString(), this.rParen.toString());
        }
    }
    
    @Override
    public void accept(final Visitor visit) {
        visit.visitAtom(this);
    }
}
