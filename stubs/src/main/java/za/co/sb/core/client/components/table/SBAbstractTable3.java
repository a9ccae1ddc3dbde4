// Stand-in for the framework's table: a JTable built from a TableDefinition layout over Data rows.
package za.co.sb.core.client.components.table;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.table.editors.SBCheckboxEditor3;
import za.co.sb.core.client.components.table.editors.SBComboEditor3;
import za.co.sb.core.client.components.table.editors.SBExternalEditor3;
import za.co.sb.core.client.components.table.editors.SBTextEditor3;
import za.co.sb.core.client.components.table.header.CheckBoxHeader;
import za.co.sb.core.client.components.table.header.SBTableHeaderRenderer3;
import za.co.sb.core.client.components.table.renderers.SBCheckboxRenderer3;
import za.co.sb.core.client.components.table.renderers.SBComboRenderer3;
import za.co.sb.core.client.components.table.renderers.SBExternalRenderer3;
import za.co.sb.core.client.components.table.renderers.SBHyperlinkRenderer3;
import za.co.sb.core.client.components.table.renderers.SBTextRenderer3;
import za.co.sb.core.client.components.table3.xml.CheckboxEditor;
import za.co.sb.core.client.components.table3.xml.CheckboxRenderer;
import za.co.sb.core.client.components.table3.xml.ColumnDefinition;
import za.co.sb.core.client.components.table3.xml.ComboEditor;
import za.co.sb.core.client.components.table3.xml.ComboRenderer;
import za.co.sb.core.client.components.table3.xml.DateRenderer;
import za.co.sb.core.client.components.table3.xml.EditorDefinition;
import za.co.sb.core.client.components.table3.xml.ExternalEditor;
import za.co.sb.core.client.components.table3.xml.ExternalRenderer;
import za.co.sb.core.client.components.table3.xml.HyperlinkRenderer;
import za.co.sb.core.client.components.table3.xml.RendererDefinition;
import za.co.sb.core.client.components.table3.xml.TableDefinition;
import za.co.sb.core.datamodel.Data;

/**
 * One TableColumn per column definition, in layout order and never moved, so model and view
 * column indexes are equal; hidden columns stay in the column model at width 0. Rows are sorted
 * by a TableRowSorter (starting on the layout's sortKey). Row arguments of the table's own
 * methods are view rows.
 */
public abstract class SBAbstractTable3 extends JTable {

    private static final long serialVersionUID = 1L;

    private final TableDefinition definition;
    private EditableCellController editableCellController;
    private ExternalTableCellRendererProvider externalTableCellRendererProvider;
    private ExternalTableCellEditorProvider externalTableCellEditorProvider;
    private ComboBoxCellDataProvider comboRendererDataProvider;
    private Data tableDataForAction;

    protected SBAbstractTable3(TableDefinition definition, List<Data> rows) {
        super(new SBTableModel3(definition), new DefaultTableColumnModel());
        this.definition = definition;
        getTableHeader().setReorderingAllowed(false);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        for (int i = 0; i < getTableModel().getColumnCount(); i++) {
            addColumn(createColumn(i, getTableModel().getColumnDefinition(i)));
        }
        for (ColumnDefinition column : definition.getColumnDefinition()) {
            if (!column.isVisible()) {
                hideColumn(column.getDataKey());
            }
        }
        setRowSorter(createSorter());
        getTableModel().setData(rows);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                cellClicked(e);
            }
        });
    }

    private TableColumn createColumn(int index, ColumnDefinition def) {
        TableColumn column = new TableColumn(index, def.getPreferredWidth() > 0 ? def.getPreferredWidth() : 75);
        column.setIdentifier(def.getDataKey());
        column.setHeaderValue(getTableModel().getColumnName(index));
        if (def.getMinWidth() > 0) {
            column.setMinWidth(def.getMinWidth());
        }
        if (def.getMaxWidth() > 0) {
            column.setMaxWidth(def.getMaxWidth());
        }
        RendererDefinition renderer = def.getRendererDefinition();
        String pattern = renderer instanceof DateRenderer ? ((DateRenderer) renderer).getPattern() : null;
        column.setCellRenderer(createRenderer(renderer, pattern));
        column.setCellEditor(createEditor(def.getEditorDefinition(), pattern));
        column.setHeaderRenderer("checkbox".equalsIgnoreCase(def.getHeaderRenderer())
                ? new CheckBoxHeader(this, index) : new SBTableHeaderRenderer3(def.getHeaderI18NToolTip()));
        return column;
    }

    private static TableCellRenderer createRenderer(RendererDefinition renderer, String pattern) {
        if (renderer instanceof CheckboxRenderer) {
            return new SBCheckboxRenderer3();
        } else if (renderer instanceof ComboRenderer) {
            return new SBComboRenderer3();
        } else if (renderer instanceof HyperlinkRenderer) {
            return new SBHyperlinkRenderer3();
        } else if (renderer instanceof ExternalRenderer) {
            return new SBExternalRenderer3();
        }
        return new SBTextRenderer3(pattern);
    }

    private static TableCellEditor createEditor(EditorDefinition editor, String pattern) {
        if (editor instanceof CheckboxEditor) {
            return new SBCheckboxEditor3();
        } else if (editor instanceof ComboEditor) {
            return new SBComboEditor3();
        } else if (editor instanceof ExternalEditor) {
            return new SBExternalEditor3();
        }
        return editor == null ? null : new SBTextEditor3(pattern);
    }

    /** A sorter starting on the layout's sortKey; checkbox-header columns are not sortable. */
    protected TableRowSorter<SBTableModel3> createSorter() {
        TableRowSorter<SBTableModel3> sorter = new TableRowSorter<>(getTableModel());
        for (int i = 0; i < getTableModel().getColumnCount(); i++) {
            sorter.setSortable(i, !"checkbox".equalsIgnoreCase(getTableModel().getColumnDefinition(i).getHeaderRenderer()));
        }
        int column = getTableModel().getColumnDefinitionIndex(definition.getSortKey());
        if (column >= 0) {
            SortOrder order = "DESCENDING".equalsIgnoreCase(definition.getSortOrder()) ? SortOrder.DESCENDING : SortOrder.ASCENDING;
            sorter.setSortKeys(Collections.singletonList(new RowSorter.SortKey(column, order)));
        }
        return sorter;
    }

    /** A click on a link cell or a double click on a row records the row and fires the action. */
    private void cellClicked(MouseEvent e) {
        int row = rowAtPoint(e.getPoint());
        int column = columnAtPoint(e.getPoint());
        if (row < 0 || column < 0 || !SwingUtilities.isLeftMouseButton(e)) {
            return;
        }
        RendererDefinition renderer = getTableModel().getColumnDefinition(convertColumnIndexToModel(column)).getRendererDefinition();
        if (renderer instanceof HyperlinkRenderer) {
            String action = ((HyperlinkRenderer) renderer).getAction();
            Object value = getValueAt(row, column);
            if (e.getClickCount() == 1 && action != null && value != null && !value.toString().isEmpty()
                    && prepareRenderer(getCellRenderer(row, column), row, column).isEnabled()) {
                fireTableAction(row, action);
            }
        } else if (e.getClickCount() == 2 && definition.getDoubleClickAction() != null) {
            fireTableAction(row, definition.getDoubleClickAction());
        }
    }

    private void fireTableAction(int row, String action) {
        tableDataForAction = getDataForRow(row);
        FlowFactory.getInstance().getFlowController().fireAction(action);
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        if (editableCellController != null) {
            component.setEnabled(editableCellController.shouldCellBeEnabled(convertRowIndexToModel(row),
                    getTableModel().getColumnKey(convertColumnIndexToModel(column)), getValueAt(row, column),
                    getDataForRow(row), this));
        }
        return component;
    }

    /** Cells of columns with an editor, as far as the EditableCellController allows. */
    @Override
    public boolean isCellEditable(int row, int column) {
        boolean editable = super.isCellEditable(row, column);
        if (!editable || editableCellController == null) {
            return editable;
        }
        return editableCellController.shouldCellBeEditable(convertRowIndexToModel(row),
                getTableModel().getColumnKey(convertColumnIndexToModel(column)), getValueAt(row, column),
                getDataForRow(row), this);
    }

    public SBTableModel3 getTableModel() {
        return (SBTableModel3) getModel();
    }

    /** The Data of a view row (the object itself), or null outside the rows. */
    public Data getDataForRow(int row) {
        if (row < 0 || row >= getRowCount()) {
            return null;
        }
        return getTableModel().getData().get(convertRowIndexToModel(row));
    }

    /** The row of the last link click or double click. */
    public Data getTableDataForAction() {
        return tableDataForAction;
    }

    public String getValue(Data data, String key) {
        return data == null ? null : data.getValue(key);
    }

    /** Keeps the column in the column model at width 0; an unknown key is ignored. */
    public void hideColumn(String key) {
        int index = getTableModel().getColumnDefinitionIndex(key);
        if (index < 0) {
            return;
        }
        TableColumn column = getColumnModel().getColumn(convertColumnIndexToView(index));
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setWidth(0);
        column.setResizable(false);
    }

    public void removeSelection() {
        cancelEditing();
        clearSelection();
    }

    protected void cancelEditing() {
        if (isEditing()) {
            getCellEditor().cancelCellEditing();
        }
    }

    public void setEditableCellController(EditableCellController editableCellController) {
        this.editableCellController = editableCellController;
    }

    public ExternalTableCellRendererProvider getExternalTableCellRendererProvider() {
        return externalTableCellRendererProvider;
    }

    public void setExternalTableCellRendererProvider(ExternalTableCellRendererProvider provider) {
        this.externalTableCellRendererProvider = provider;
    }

    public ExternalTableCellEditorProvider getExternalTableCellEditorProvider() {
        return externalTableCellEditorProvider;
    }

    public void setExternalTableCellEditorProvider(ExternalTableCellEditorProvider provider) {
        this.externalTableCellEditorProvider = provider;
    }

    public ComboBoxCellDataProvider getComboRendererDataProvider() {
        return comboRendererDataProvider;
    }

    public void setComboRendererDataProvider(ComboBoxCellDataProvider provider) {
        this.comboRendererDataProvider = provider;
    }
}
