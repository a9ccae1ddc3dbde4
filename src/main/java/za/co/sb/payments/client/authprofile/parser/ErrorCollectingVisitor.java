/*
 * Walks the whole tree from a SeqNode and records every node, tokens included, whose ParseError is
 * set. Each node is checked before its children, which are then taken left to right, so errors
 * come out parent first and in source order. Rule and sequence nodes null-check their children.
 * Rest nodes instead rely on isEmpty and expect all three children of a non-empty link to be
 * present.
 */
package za.co.sb.payments.client.authprofile.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A visitor that captures all error nodes found in the parse tree and 
 * makes them available, in the order that they were encountered, via 
 * the getErrors method.
 *
 */
public class ErrorCollectingVisitor implements Visitor {

    private final List<ParseError> errors = new ArrayList<ParseError>();

    @Override
    public void visitSeq(SeqNode seq) {
        doVisit(seq);
        if (seq.rule() != null) {
            seq.rule().accept(this);
        }
        if (seq.rest() != null) {
            seq.rest().accept(this);
        }
    }

    @Override
    public void visitSeqRest(SeqRestNode rest) {
        doVisit(rest);
        if (!rest.isEmpty()) {
            rest.thenToken().accept(this);
            rest.rule().accept(this);
            rest.rest().accept(this);
        }
    }

    @Override
    public void visitAtom(AtomNode atom) {
        doVisit(atom);
        // An atom built with no type matches neither branch, so only its own error is recorded.
        if (atom.type() == AtomNode.Type.AUTH_CLASS) {
            atom.authClassToken().accept(this);
        } else if (atom.type() == AtomNode.Type.SUBRULE) {
            atom.subRule().accept(this);
        }
    }

    @Override
    public void visitConjunctive(ConjunctiveNode conj) {
        doVisit(conj);
        if (conj.atom() != null) {
            conj.atom().accept(this);
        }
        if (conj.rest() != null) {
            conj.rest().accept(this);
        }
    }

    @Override
    public void visitConjunctiveRest(ConjunctiveRestNode rest) {
        doVisit(rest);
        if (!rest.isEmpty()) {
            rest.andToken().accept(this);
            rest.atom().accept(this);
            rest.rest().accept(this);
        }
    }

    @Override
    public void visitRule(RuleNode rule) {
        doVisit(rule);
        if (rule.conjunctive() != null) {
            rule.conjunctive().accept(this);
        }
        if (rule.rest() != null) {
            rule.rest().accept(this);
        }
    }

    @Override
    public void visitRuleRest(RuleRestNode rest) {
        doVisit(rest);
        if (!rest.isEmpty()) {
            rest.orToken().accept(this);
            rest.conjunctive().accept(this);
            rest.rest().accept(this);
        }
    }

    @Override
    public void visitToken(Token tok) {
        doVisit(tok);
    }

    /**
     * Tokens pass through here too, so a token carrying an error is collected like any other node.
     */
    private void doVisit(final Node node) {
        if (node.isError()) {
            errors.add(node.errorInfo());
        }
    }

    public List<ParseError> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    /**
     * A new visitor per call keeps errors from separate trees apart, and the caller gets a
     * read-only view of the list.
     */
    public static List<ParseError> visitAndReturnErrors(final SeqNode node) { 
        ErrorCollectingVisitor visitor = new ErrorCollectingVisitor();
        node.accept(visitor);
        return visitor.getErrors();
    }
}
