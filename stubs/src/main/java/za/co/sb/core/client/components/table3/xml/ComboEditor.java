// Stand-in for the framework's table layout: the <comboEditor> column editor element.
package za.co.sb.core.client.components.table3.xml;

public class ComboEditor extends EditorDefinition {
}
