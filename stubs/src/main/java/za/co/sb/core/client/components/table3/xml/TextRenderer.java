// Stand-in for the framework's table layout: the <textRenderer> column renderer element.
package za.co.sb.core.client.components.table3.xml;

public class TextRenderer extends RendererDefinition {
}
