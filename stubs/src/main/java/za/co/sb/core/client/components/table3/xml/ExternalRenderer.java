// Stand-in for the framework's table layout: the <externalRenderer> column renderer element.
package za.co.sb.core.client.components.table3.xml;

public class ExternalRenderer extends RendererDefinition {
}
