// Stand-in for the framework's table layout: the <checkboxEditor> column editor element.
package za.co.sb.core.client.components.table3.xml;

public class CheckboxEditor extends EditorDefinition {
}
