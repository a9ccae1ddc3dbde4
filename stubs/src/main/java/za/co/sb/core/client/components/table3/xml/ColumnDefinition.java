// Stand-in for the framework's table layout: one column of a TableDefinition (see its comment for the XML).
package za.co.sb.core.client.components.table3.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

@XmlAccessorType(XmlAccessType.FIELD)
public class ColumnDefinition {

    @XmlAttribute
    private String dataKey;
    @XmlAttribute
    private String classType = "java.lang.String";
    @XmlAttribute
    private String headerI18NKey;
    @XmlAttribute
    private String headerI18NToolTip;
    @XmlAttribute
    private short preferredWidth;
    @XmlAttribute
    private short minWidth;
    @XmlAttribute
    private short maxWidth;
    @XmlAttribute
    private boolean visible = true;
    @XmlAttribute
    private String headerRenderer;
    @XmlElements({
        @XmlElement(name = "textRenderer", type = TextRenderer.class),
        @XmlElement(name = "dateRenderer", type = DateRenderer.class),
        @XmlElement(name = "checkboxRenderer", type = CheckboxRenderer.class),
        @XmlElement(name = "comboRenderer", type = ComboRenderer.class),
        @XmlElement(name = "hyperlinkRenderer", type = HyperlinkRenderer.class),
        @XmlElement(name = "externalRenderer", type = ExternalRenderer.class)})
    private RendererDefinition rendererDefinition;
    @XmlElements({
        @XmlElement(name = "textEditor", type = TextEditor.class),
        @XmlElement(name = "checkboxEditor", type = CheckboxEditor.class),
        @XmlElement(name = "comboEditor", type = ComboEditor.class),
        @XmlElement(name = "externalEditor", type = ExternalEditor.class)})
    private EditorDefinition editorDefinition;

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getHeaderI18NKey() {
        return headerI18NKey;
    }

    public void setHeaderI18NKey(String headerI18NKey) {
        this.headerI18NKey = headerI18NKey;
    }

    public String getHeaderI18NToolTip() {
        return headerI18NToolTip;
    }

    public void setHeaderI18NToolTip(String headerI18NToolTip) {
        this.headerI18NToolTip = headerI18NToolTip;
    }

    public short getPreferredWidth() {
        return preferredWidth;
    }

    public void setPreferredWidth(short preferredWidth) {
        this.preferredWidth = preferredWidth;
    }

    public short getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(short minWidth) {
        this.minWidth = minWidth;
    }

    public short getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(short maxWidth) {
        this.maxWidth = maxWidth;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getHeaderRenderer() {
        return headerRenderer;
    }

    public RendererDefinition getRendererDefinition() {
        return rendererDefinition;
    }

    public void setRendererDefinition(RendererDefinition rendererDefinition) {
        this.rendererDefinition = rendererDefinition;
    }

    public EditorDefinition getEditorDefinition() {
        return editorDefinition;
    }

    public void setEditorDefinition(EditorDefinition editorDefinition) {
        this.editorDefinition = editorDefinition;
    }
}
