// Stand-in for the framework's table row: an insertion-ordered map of text values.
package za.co.sb.core.datamodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataImpl implements Data {

    private final Map<String, String> values = new LinkedHashMap<>();

    @Override
    public String getValue(String key) {
        return values.get(key);
    }

    @Override
    public void addValue(String key, String value) {
        values.put(key, value);
    }

    @Override
    public boolean hasValueKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public List<String> getValueKeyList() {
        return new ArrayList<>(values.keySet());
    }
}
