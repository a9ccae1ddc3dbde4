// Stand-in for the framework's table layout: the <comboRenderer> column renderer element.
package za.co.sb.core.client.components.table3.xml;

public class ComboRenderer extends RendererDefinition {
}
