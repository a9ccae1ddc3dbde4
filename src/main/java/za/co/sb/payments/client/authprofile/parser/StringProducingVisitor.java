package za.co.sb.payments.client.authprofile.parser;

public class StringProducingVisitor
    extends InorderVisitor
{
    /**
     * Output accumulates across visits, so reusing one instance concatenates the text of several
     * trees.
     */
    private final StringBuilder buf = new StringBuilder();

// Override the default token visitor to simply produce the token's original string.
@Override
public void
visitToken(Token tok)
{
    this.buf.append(tok.text());
}

@Override
public String
toString()
{
    return this.buf.toString();
}

/**
 * A fresh visitor per call, so the result holds only this node's token text in visit order.
 */
public static String
produceStringFor(Node node)
{
    final StringProducingVisitor producingVisit = new StringProducingVisitor();
    node.accept(producingVisit);
    return producingVisit.toString();
}
}
