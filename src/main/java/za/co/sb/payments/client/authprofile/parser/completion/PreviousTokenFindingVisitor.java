package za.co.sb.payments.client.authprofile.parser.completion;

import java.util.LinkedList;
import java.util.List;

import za.co.sb.payments.client.authprofile.parser.AtomNode;
import za.co.sb.payments.client.authprofile.parser.ConjunctiveNode;
import za.co.sb.payments.client.authprofile.parser.ConjunctiveRestNode;
import za.co.sb.payments.client.authprofile.parser.InorderVisitor;
import za.co.sb.payments.client.authprofile.parser.Node;
import za.co.sb.payments.client.authprofile.parser.RuleNode;
import za.co.sb.payments.client.authprofile.parser.RuleRestNode;
import za.co.sb.payments.client.authprofile.parser.SeqNode;
import za.co.sb.payments.client.authprofile.parser.SeqRestNode;
import za.co.sb.payments.client.authprofile.parser.Token;

/**
 * Walks the tree in order, keeping the chain of open nodes, and keeps a copy of that chain for the
 * token whose end index is nearest to the caret without passing it.
 */
public class PreviousTokenFindingVisitor extends InorderVisitor {
    private List<Node> currentPath;
    private final int caretPos;
    /**
     * Starts at 0, so a token ending at index 0 is never recorded: its distance equals the
     * starting distance and the test below is strict.
     */
    private int closestPos = 0;
    private List<Node> closestPath;

    /**
     * Create a new PreviousTokenFindingVisitor at a given {@code caretPos}.
     * <p/>
     * After calling {@code accept}, the {@code closestPath} will be the path of
     * open nodes from the root {@code Node} to the {@code Token} at or before
     * the {@code caretPos}.
     *
     * @param caretPos A caret position at or outside a {@code Node}
     */
    public PreviousTokenFindingVisitor(int caretPos) {
        this.caretPos = caretPos;
        currentPath = new LinkedList<>();
    }

    @Override
    public void visitAtom(AtomNode atom) {
        // Each visit pushes its node before descending and pops after, so any token underneath
        // sees this node in the path.
        push(atom);
        super.visitAtom(atom);
        pop();
    }

    @Override
    public void visitConjunctive(ConjunctiveNode conj) {
        push(conj);
        super.visitConjunctive(conj);
        pop();
    }

    @Override
    public void visitConjunctiveRest(ConjunctiveRestNode rest) {
        push(rest);
        super.visitConjunctiveRest(rest);
        pop();
    }

    @Override
    public void visitRule(RuleNode rule) {
        push(rule);
        super.visitRule(rule);
        pop();
    }

    @Override
    public void visitRuleRest(RuleRestNode rest) {
        push(rest);
        super.visitRuleRest(rest);
        pop();
    }

    @Override
    public void visitToken(Token tok) {
        // Tokens are leaves, so the token itself is pushed and ends up as the last element of the
        // recorded path.
        push(tok);
        int endPos = tok.endIndex();
        int distance = this.caretPos - endPos;
        int closestDistance = this.caretPos - closestPos;
        // Example with the caret at 5: a token ending at 3 gives 2 < 5 and is kept. A later token
        // also ending at 3 gives 2 < 2, which is false, so the first one wins ties. A token ending
        // at 6 gives -1 and is skipped.
        if (distance >= 0 && distance < closestDistance) {
            closestPos = endPos;
            // Copied because currentPath keeps changing through push and pop after this point.
            closestPath = new LinkedList<>(currentPath);
        }
        pop();
    }

    @Override
    public void visitSeq(SeqNode seq) {
        push(seq);
        super.visitSeq(seq);
        pop();
    }

    @Override
    public void visitSeqRest(SeqRestNode rest) {
        push(rest);
        super.visitSeqRest(rest);
        pop();
    }

    private void push(Node node) {
        currentPath.add(node);
    }

    private void pop() {
        int len = currentPath.size();
        currentPath.remove(len-1);
    }

    /**
     * @return The path from the root {@code Node} to the {@code Token} at or
     * last before the {@code caretPos}, or {@code null} if there is none.
     */
    public List<Node> getClosestPath() {
        // Stays null when no token ends after index 0 and at or before the caret.
        return closestPath;
    }

    /**
     * Returns a {@code List} of the {@code Node}s in the path to the previous
     * {@code Token} before or at the {@code caretPos}.
     * <p/>
     * The path returned is sorted from the root node down to the
     * {@code Token} determined from the {@code caretPos}, which is the last
     * element of the path.
     * @param node The root {@code Node}
     * @param caretPos The caret position at which the user might want to insert
     *                 additional text
     * @return A {@code List<Node>} containing all parent nodes and the last
     * leaf node {@code Token}
     */
    public static List<Node> getClosestPathFor(Node node, int caretPos) {
        PreviousTokenFindingVisitor previousVisit =
                new PreviousTokenFindingVisitor(caretPos);
        node.accept(previousVisit);
        return previousVisit.getClosestPath();
    }
}
