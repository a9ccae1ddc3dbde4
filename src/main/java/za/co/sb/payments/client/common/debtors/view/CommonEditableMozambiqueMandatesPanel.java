/*
 * Shows Mozambique debtor mandates in an editable table with add and remove buttons, and converts
 * between the subclass's mandate type M and DebtorMozambiqueMandateTO through the two abstract
 * toMandate hooks. setMandates loads rows, getMandates reads every row back, and validateMandates
 * walks the rows. It writes each row's problems into a hidden ErrorReason column, which the table
 * shows as that row's tooltip. The validation state (currentRow, errors, errorMessages) is shared
 * by validateMandates, validateMandate and the addError helpers, so those helpers only work while
 * validateMandates is running.
 */
package za.co.sb.payments.client.common.debtors.view;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.dialog.SBI18NDisplayDialog;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.table.SBErrorTable;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.client.components.utility.UIUtilities;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObject;
import za.co.sb.core.to.TransferObjectUtil;
import za.co.sb.payments.to.debtors.DebtorMozambiqueMandateTO;

public abstract class CommonEditableMozambiqueMandatesPanel<M extends TransferObject> extends SBPanel {

    private static final String INVOICE_BEGIN_DATE_ERROR_KEY = "gERRInvoiceEndDate";
    private static final String MANDATE_ID_KEY = "INImandateID";
    private static final String MANDATORY_FIELD_ERR_KEY = "gERRmandatoryField";
    private static final String ADD_MANDATE_KEY = "PAY_INIAddMandate";
    private static final String WARNING_KEY = "INIwarning";
    private static final String REMOVE_MANDATE_WRN_KEY = "PAY_WRNremoveMandate";
    private static final String REMOVE_MANDATE_KEY = "PAY_INIremoveMandate";
    private static final float WEIGHT_MIN = 0.0f;
    private static final float WEIGHT_MAX = 1.0f;
    private static final int H_PADDING = 10;
    private static final int V_PADDING = 5;
    private transient Internationalizer internationalizer = Internationalizer.getInstance();
    private static final String ERROR_REASON_DATA_KEY = "ErrorReason";
    /**
     * Option labels for the remove confirmation; index 0 (proceed) is the only answer that removes
     * rows.
     */
    private static final String[] OPTIONS = new String[]{"INIproceed", "INIcancel"};

    private static final String TABLE_DESCRIPTOR = "pay_debtorEditableMozambiqueMandatesTables.xml";
    /**
     * UID data member used for serialization.
     */
    private static final long serialVersionUID = -3839689429874827932L;

    private SBTable3 table;
    private SBI18NButton removeButton;
    /**
     * Row being validated; addError and setErrorMessage write to this row, so it only has meaning
     * inside the validateMandates loop.
     */
    private int currentRow;
    private transient List<SBMessage> errors;
    /**
     * Message texts already collected in the current validation run, so each distinct message is
     * reported once however many rows raise it.
     */
    private Set<String> errorMessages;

    public CommonEditableMozambiqueMandatesPanel() {
        super();
        setLayout(new GridBagLayout());
        FluentGridBagHelper fluentLayoutHelper = new FluentGridBagHelper(this);
        // The button row keeps its natural height (weightY 0) while the table row below takes all
        // extra space; building the buttons first also creates removeButton before initTable's
        // selection listener refers to it.
        fluentLayoutHelper.newRow().insets(V_PADDING, H_PADDING + 1, V_PADDING, H_PADDING).anchorNW().weightX(WEIGHT_MAX)
                .weightY(WEIGHT_MIN)
                .add(newButtonsPanel());
        initTable();
        fluentLayoutHelper.newRow().insets(V_PADDING, H_PADDING, V_PADDING, H_PADDING).fillBoth()
                .weightX(WEIGHT_MAX)
                .weightY(WEIGHT_MAX)
                .add(new SBScrollableTable3(table));
    }

    private void initTable() {
        table =
                new SBErrorTable(Thread.currentThread().getContextClassLoader().getResourceAsStream(TABLE_DESCRIPTOR)) {
                    /**
                     * UID data member used for serialization.
                     */
                    private static final long serialVersionUID = -7316045839691254849L;

                    @Override
                    public String getToolTipText(MouseEvent e) {
                        // Shows the hovered row's stored error text when there is one, and falls
                        // back to the table's normal tooltip when it is blank.
                        int rowIndex = rowAtPoint(e.getPoint());
                        String tip = (String) getValueAt(rowIndex, ERROR_REASON_DATA_KEY);
                        if (StringUtils.isBlank(tip)) {
                            tip = super.getToolTipText(e);
                        }
                        return tip;
                    }
                };
        // The error column stays in the model for validation and tooltips but is not displayed.
        UIUtilities.hideColumns(table, new String[]{ERROR_REASON_DATA_KEY});
        // Sorting stays off, so rows keep the order they were inserted in.
        table.enableSorting(false);
        // Remove is enabled exactly while at least one row is selected.
        table.getSelectionModel()
                .addListSelectionListener(e -> removeButton.setEnabled(table.getSelectedRowCount() > 0));
    }

    private void insertEmptyRecord() {
        List<Data> data = new ArrayList<>();
        // A default-constructed mandate becomes one blank row for the user to fill in.
        data.add(TransferObjectUtil.returnAsData(new DebtorMozambiqueMandateTO()));
        table.insertData(data);
    }

    private Component newButtonsPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
        panel.add(newAddButton());
        panel.add(Box.createHorizontalStrut(V_PADDING));
        panel.add(newRemoveButton());
        return panel;
    }

    private Component newRemoveButton() {
        removeButton = new SBI18NButton(REMOVE_MANDATE_KEY);
        removeButton.addActionListener(e -> {
            int response = SBI18NDisplayDialog
                    .showI18NOptionsDialog(REMOVE_MANDATE_WRN_KEY, WARNING_KEY, JOptionPane.YES_NO_OPTION,
                            JOptionPane.WARNING_MESSAGE, OPTIONS);
            // 0 is the first option, proceed; cancelling or closing the dialog leaves the rows
            // unchanged.
            if (0 == response) {
                table.removeSelectedRows();
                table.clearSelection();
            }
        });
        removeButton.setEnabled(false);
        return removeButton;
    }

    private Component newAddButton() {
        SBI18NButton button = new SBI18NButton(ADD_MANDATE_KEY);
        button.addActionListener(e -> {
            insertEmptyRecord();
        });
        return button;
    }

    /**
     * Hooks that map between the subclass's mandate type and the shared table type; setMandates
     * needs this direction and getMandates the other.
     */
    protected abstract DebtorMozambiqueMandateTO toMandate(M mandate);

    protected abstract M toMandate(DebtorMozambiqueMandateTO debtorMozambiqueMandateTO);

    /**
     * Resets the collected messages, then for each row converts its data to a mandate, clears the
     * row's old error text and runs validateMandate followed by the invoice date check. Unique
     * messages are added to the caller's collection at the end, and the working fields are set
     * back to null.
     */
    public void validateMandates(Collection<SBMessage> messages) {
        errors = new ArrayList<>();
        errorMessages = new HashSet<>();
        for (currentRow = 0; currentRow < table.getRowCount(); currentRow++) {
            DebtorMozambiqueMandateTO mandate = toMandate(table.getDataForRow(currentRow));
            // Clearing first means addError appends only to errors from this run, not to text left
            // from an earlier validation.
            setErrorMessage("");
            validateMandate(mandate);
            validateInvoiceDate(mandate);
        }
        messages.addAll(errors);
        errors = null;
        errorMessages = null;
    }

    private void validateInvoiceDate(DebtorMozambiqueMandateTO mandate) {
        // Both dates must be set; the error is raised only when the begin date is strictly after
        // the end date, so equal dates pass.
        if (Optional.ofNullable(mandate.getInvoiceEndDate()).isPresent() &&
                Optional.ofNullable(mandate.getInvoiceBeginDate()).isPresent() &&
                mandate.getInvoiceBeginDate().after(mandate.getInvoiceEndDate())) {
            addError(INVOICE_BEGIN_DATE_ERROR_KEY, new String[1]);
        }
    }

    private DebtorMozambiqueMandateTO toMandate(Data data) {
        return (DebtorMozambiqueMandateTO) TransferObjectUtil.returnInstanceFromData(new DebtorMozambiqueMandateTO(),
                data);
    }

    private void setErrorMessage(String message) {
        table.getTableModel().setValueAt(message, currentRow, ERROR_REASON_DATA_KEY);
    }

    /**
     * Overridable per-row check; the default only requires a non-blank mandate ID. Overrides run
     * inside the validation loop and can call addRequiredError or addError.
     */
    protected void validateMandate(DebtorMozambiqueMandateTO mandate) {
        if (StringUtils.isBlank(mandate.getMandateID())) {
            addRequiredError(MANDATE_ID_KEY);
        }
    }

    protected void addRequiredError(String fieldIniKey) {
        // The field's label is translated first and passed as the message parameter.
        addError(MANDATORY_FIELD_ERR_KEY, internationalizer.retrieveValue(fieldIniKey));
    }

    /**
     * Appends the translated message to the current row's error text, on a new line when text is
     * already there, so a row missing its ID with its begin date after its end date shows two
     * lines. The SBMessage is added only for the first row producing that exact text: if rows 0
     * and 2 both lack an ID, both rows show it but the caller receives one message.
     */
    protected void addError(String messageKey, String... params) {
        String error = (String) table.getTableModel().getValueAt(currentRow, ERROR_REASON_DATA_KEY);
        if (StringUtils.isNotBlank(error)) {
            error += System.lineSeparator();
        }
        String message = internationalizer.retrieveValue(messageKey, params);
        error += message;

        setErrorMessage(error);
        if (errorMessages.add(message)) {
            errors.add(new SBMessage(0, messageKey, params));
        }
    }

    public void clearMandates() {
        table.removeSelectedRows();
        table.removeAllRows();
    }

    /**
     * Replaces the table content; a null list leaves the table empty.
     */
    public void setMandates(List<M> mandates) {
        clearMandates();
        if (mandates == null) {
            return;
        }
        List<Data> data = new ArrayList<>();
        for (M mandate : mandates) {
            data.add(TransferObjectUtil.returnAsData(toMandate(mandate)));
        }
        table.insertData(data);
    }

    public List<M> getMandates() {
        List<M> result = new ArrayList<>();
        for (int i = 0; i < table.getRowCount(); i++) {
            // Row data becomes a DebtorMozambiqueMandateTO, then the subclass hook turns that into
            // M.
            result.add(toMandate(toMandate(table.getDataForRow(i))));
        }
        return result;
    }
}
