// Stand-in for the framework's table layout: the JAXB root of a table's XML layout file.
/*
 * Layout files sit at the classpath root (src/main/resources). Shape:
 *
 * <tableDefinition sortKey="DataKey" sortOrder="ASCENDING|DESCENDING" doubleClickAction="actionKey">
 *   <columnDefinition dataKey="Key"                 Data key of the column (bean property, capital first letter)
 *       classType="java.lang.String"                String (default), java.lang.Long, java.lang.Integer,
 *                                                   java.math.BigDecimal, java.lang.Boolean, java.util.Date (epoch ms text)
 *       headerI18NKey="INIkey" headerI18NToolTip="INIkey"   translated header text and tooltip
 *       preferredWidth="120" minWidth="10" maxWidth="1000"  optional, pixels
 *       visible="false"                              optional: kept at width 0 (hideColumn does the same)
 *       headerRenderer="checkbox">                   optional: a select-all checkbox header
 *     one renderer (default textRenderer):
 *       <textRenderer/> <dateRenderer pattern="dd/MM/yyyy HH:mm"/> (default pattern dd/MM/yyyy)
 *       <checkboxRenderer/> <comboRenderer/> <hyperlinkRenderer action="Edit"/> <externalRenderer/>
 *     at most one editor (none: read-only):
 *       <textEditor/> <checkboxEditor/> <comboEditor/> <externalEditor/>
 *   </columnDefinition>
 * </tableDefinition>
 *
 * A hyperlink cell click records the row (getTableDataForAction) and fires its action through the
 * FlowController; a double click on a row fires doubleClickAction. sortKey names the column sorted
 * at start. Example:
 *
 * <tableDefinition sortKey="TransactionId" sortOrder="ASCENDING" doubleClickAction="doubleClick">
 *   <columnDefinition dataKey="TransactionId" classType="java.lang.Long" headerI18NKey="INItransactionId"
 *       headerI18NToolTip="INItransactionId" preferredWidth="120"/>
 *   <columnDefinition dataKey="RecallDate" classType="java.util.Date" headerI18NKey="INIrecallDate">
 *     <dateRenderer pattern="dd/MM/yyyy"/>
 *   </columnDefinition>
 *   <columnDefinition dataKey="ActionPrint" headerI18NKey="INIaction"><hyperlinkRenderer action="PrintRecall"/></columnDefinition>
 *   <columnDefinition dataKey="mandateSelect" classType="java.lang.Boolean" headerRenderer="checkbox">
 *     <checkboxRenderer/><checkboxEditor/>
 *   </columnDefinition>
 *   <columnDefinition dataKey="StatusCode" visible="false"/>
 * </tableDefinition>
 */
package za.co.sb.core.client.components.table3.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "tableDefinition")
@XmlAccessorType(XmlAccessType.FIELD)
public class TableDefinition {

    private static JAXBContext context;

    @XmlElement(name = "columnDefinition")
    private List<ColumnDefinition> columnDefinition = new ArrayList<>();
    @XmlAttribute
    private String sortKey;
    @XmlAttribute
    private String sortOrder;
    @XmlAttribute
    private String doubleClickAction;

    /** Reads a layout; a null stream (resource not found) or an unknown element is an error. */
    public static TableDefinition load(InputStream in) {
        if (in == null) {
            throw new IllegalArgumentException("table layout not found on the classpath");
        }
        try (InputStream stream = in) {
            synchronized (TableDefinition.class) {
                if (context == null) {
                    context = JAXBContext.newInstance(TableDefinition.class);
                }
            }
            Unmarshaller unmarshaller = context.createUnmarshaller();
            unmarshaller.setEventHandler(event -> false);
            return (TableDefinition) unmarshaller.unmarshal(stream);
        } catch (JAXBException | IOException e) {
            throw new IllegalArgumentException("unreadable table layout: " + e, e);
        }
    }

    /** The live column list. */
    public List<ColumnDefinition> getColumnDefinition() {
        return columnDefinition;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getDoubleClickAction() {
        return doubleClickAction;
    }
}
