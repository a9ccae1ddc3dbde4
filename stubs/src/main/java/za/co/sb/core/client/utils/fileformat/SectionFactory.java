// Stand-in for the framework's export section builder: one Column per width.
package za.co.sb.core.client.utils.fileformat;

import java.util.ArrayList;
import java.util.List;

public class SectionFactory {

    public List<Column> createSection(int[] lengths) {
        List<Column> section = new ArrayList<>(lengths.length);
        for (int length : lengths) {
            section.add(new Column(length));
        }
        return section;
    }
}
