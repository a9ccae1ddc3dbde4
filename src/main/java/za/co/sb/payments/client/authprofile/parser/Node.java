/*
 * Base of every parse-tree node, tokens included. It holds an optional ParseError, and toString
 * prints that error when present and the subclass's stringForm otherwise. accept hands the node to
 * its matching Visitor method.
 */
package za.co.sb.payments.client.authprofile.parser;

/**
 * Node in a parse tree.
 *
 */
public abstract class Node {

    protected ParseError error;

    public Node() {
        this.error = null;
    }

    public Node(final ParseError error) {
        this.error = error;
    }

    public boolean isError() {
        return this.error != null;
    }

    public ParseError errorInfo() {
        return this.error;
    }

    @Override
    public String toString() {
        if (isError()) {
            return this.error.toString();
        } else {
            return stringForm();
        }
    }

    protected abstract String stringForm();

    public abstract void accept(Visitor visit);
}
