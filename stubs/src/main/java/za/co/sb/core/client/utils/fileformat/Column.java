// Stand-in for the framework's export column: the width a value takes in a fixed-length record.
package za.co.sb.core.client.utils.fileformat;

public class Column {
    private final int length;

    public Column(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
