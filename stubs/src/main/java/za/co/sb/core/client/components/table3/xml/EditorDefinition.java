// Stand-in for the framework's table layout: base of the column editor elements (see TableDefinition).
package za.co.sb.core.client.components.table3.xml;

public abstract class EditorDefinition {
}
