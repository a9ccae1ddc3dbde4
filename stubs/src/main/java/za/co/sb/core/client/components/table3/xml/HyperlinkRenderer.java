// Stand-in for the framework's table layout: the <hyperlinkRenderer action=".."/> column renderer element.
package za.co.sb.core.client.components.table3.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class HyperlinkRenderer extends RendererDefinition {

    /** The action key a click fires through the FlowController. */
    @XmlAttribute
    private String action;

    public String getAction() {
        return action;
    }
}
