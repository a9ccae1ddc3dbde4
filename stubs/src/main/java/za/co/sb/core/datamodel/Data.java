// Stand-in for the framework's table row: text values by key (bean property names with a capital first letter).
package za.co.sb.core.datamodel;

import java.util.List;

public interface Data {

    /** The value of the key, or null when the row has none. */
    String getValue(String key);

    /** Stores (or overwrites) the value of the key; null is kept as a value. */
    void addValue(String key, String value);

    boolean hasValueKey(String key);

    /** The keys present, in insertion order. */
    List<String> getValueKeyList();
}
