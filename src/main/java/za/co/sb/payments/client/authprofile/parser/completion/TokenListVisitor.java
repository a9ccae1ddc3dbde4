/*
 * Collects every Token the inherited traversal reaches into a list, in the order visitToken is
 * called, and hands it out as a read-only view.
 */
package za.co.sb.payments.client.authprofile.parser.completion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.co.sb.payments.client.authprofile.parser.InorderVisitor;
import za.co.sb.payments.client.authprofile.parser.Node;
import za.co.sb.payments.client.authprofile.parser.Token;

public class TokenListVisitor extends InorderVisitor {

    private List<Token> tokens = new ArrayList<>();

    @Override
    public void visitToken(Token tok) {
        tokens.add(tok);
    }

    public List<Token> getTokens() {
        return Collections.unmodifiableList(tokens);
    }

    /**
     * A fresh visitor is made on each call, so tokens from earlier calls never mix into the
     * result.
     */
    public static List<Token> getTokensFrom(Node node) {
        TokenListVisitor tokenListVisit = new TokenListVisitor();
        node.accept(tokenListVisit);
        return tokenListVisit.getTokens();
    }
}
