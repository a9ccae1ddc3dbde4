/*
 * Walks the tree left to right, reaching every token in the order it appears in the source string.
 * An atom's parens surround its sub-rule, and each AND, OR or THEN token comes before the part it
 * joins. Non-terminal nodes only route the walk and visitToken does nothing, so a subclass that
 * overrides visitToken receives the tokens in order. Children are null-checked instead of asking
 * isEmpty, which also covers empty rest links and error nodes whose children were never set.
 */
package za.co.sb.payments.client.authprofile.parser;

/**
 * A visitor that traverses the parse tree in-order, calling the visitToken method on 
 * all terminal symbols (tokens).
 *
 */
public class InorderVisitor implements Visitor {

    @Override
    public void visitAtom(AtomNode atom) {
        // An atom whose type is null yields no tokens.
        if (atom.type() == AtomNode.Type.AUTH_CLASS) {
            if (atom.authClassToken() != null) {
                atom.authClassToken().accept(this);
            }
        } else if (atom.type() == AtomNode.Type.SUBRULE) {
            if (atom.lParenToken() != null) {
                atom.lParenToken().accept(this);
            }
            if (atom.subRule() != null) {
                atom.subRule().accept(this);
            }
            if (atom.rParenToken() != null) {
                atom.rParenToken().accept(this);
            }
        }
    }

    @Override
    public void visitConjunctive(ConjunctiveNode conj) {
        if (conj.atom() != null) {
            conj.atom().accept(this);
        }
        if (conj.rest() != null) {
            conj.rest().accept(this);
        }
    }

    @Override
    public void visitConjunctiveRest(ConjunctiveRestNode rest) {
        if (rest.andToken() != null) {
            rest.andToken().accept(this);
        }
        if (rest.atom() != null) {
            rest.atom().accept(this);
        }
        if (rest.rest() != null) {
            rest.rest().accept(this);
        }
    }

    @Override
    public void visitRule(RuleNode rule) {
        if (rule.conjunctive() != null) {
            rule.conjunctive().accept(this);
        }
        if (rule.rest() != null) {
            rule.rest().accept(this);
        }
    }

    @Override
    public void visitRuleRest(RuleRestNode rest) {
        if (rest.orToken() != null) {
            rest.orToken().accept(this);
        }
        if (rest.conjunctive() != null) {
            rest.conjunctive().accept(this);
        }
        if (rest.rest() != null) {
            rest.rest().accept(this);
        }
    }

    /**
     * Nothing happens for tokens by default; this is the one hook a subclass overrides to act on
     * each token.
     */
    @Override
    public void visitToken(Token tok) {
        
    }

    @Override
    public void visitSeq(SeqNode seq) {
        if (seq.rule() != null) {
            seq.rule().accept(this);
        }
        if (seq.rest() != null) {
            seq.rest().accept(this);
        }
    }

    @Override
    public void visitSeqRest(SeqRestNode rest) {
        if (rest.thenToken() != null) {
            rest.thenToken().accept(this);
        }
        
        if (rest.rule() != null) {
            rest.rule().accept(this);
        }
        
        if (rest.rest() != null) {
            rest.rest().accept(this);
        }
    }
}
