// Stand-in for the framework's table layout: the <dateRenderer pattern=".."/> column renderer element.
package za.co.sb.core.client.components.table3.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class DateRenderer extends RendererDefinition {

    @XmlAttribute
    private String pattern = "dd/MM/yyyy";

    public String getPattern() {
        return pattern;
    }
}
