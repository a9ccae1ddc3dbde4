// Stand-in for the framework's table layout: base of the column renderer elements (see TableDefinition).
package za.co.sb.core.client.components.table3.xml;

public abstract class RendererDefinition {
}
