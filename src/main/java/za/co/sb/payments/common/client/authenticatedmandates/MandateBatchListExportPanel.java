/*
 * Base panel for exporting mandate batch lists: an export-format combo box under a mandatory
 * titled border, above an export and cancel button row. Subclasses supply the export button and
 * the file writing, and they use the two shared file filters and the DelimiterType enum to convert
 * between a file-chooser filter and a delimiter. Layout happens in initialize, which
 * initializeAndLayoutComponents calls. The component getters build lazily and cache, so each
 * returns the same instance on every call.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import za.co.sb.core.client.components.border.SBI18NMandatoryTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.combobox.SBI18NComboBoxModel;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.internationalizer.Internationalizer;

public abstract class MandateBatchListExportPanel extends SBPanel implements ScreenComponent {

	private static final long serialVersionUID = 7008569703067767533L;
	/**
	 * Protected, so subclasses can store here the button their getExportButton builds.
	 */
	protected SBI18NButton exportButton = null;
	private SBNavButton closeButton = null;
	private SBJComboBox standardExportComboBox = null;
	private SBPanel exportselectPanel = null;
	private SBPanel buttonPanel = null;
	private SBI18NMandatoryTitledBorder exportSelectionPanelTitle = new SBI18NMandatoryTitledBorder("PAY_INIexportFormatTypes");
	/**
	 * Both filters are built once when the class loads, with descriptions looked up through
	 * Internationalizer at that moment; their extensions match DelimiterType, csv for COMMA and
	 * txt for TAB.
	 */
	public static final FileFilter CSV_FILTER = new FileNameExtensionFilter(Internationalizer.getInstance().retrieveValue("PAY_INIcommaDelimited"), "csv");
    public static final FileFilter TAB_FILTER = new FileNameExtensionFilter(Internationalizer.getInstance().retrieveValue("PAY_INIfixedLength"), "txt");

    public void initialize() {
        setLayout(new GridBagLayout());
        FluentGridBagHelper helper = new FluentGridBagHelper(this);
        // The selection panel takes weighty 0.95 and fills both ways, so it absorbs nearly all
        // spare height, while the button row below has weighty 0 and only fills across.
        helper.x(0)
                .y(0)
                .anchorNW()
                .insets(5, 10, 5, 5)
                .weightX(1)
                .weightY(0.95f)
                .fillBoth()
                .add(getExportSelectPanel());
        helper.x(0)
        .y(1)
        .anchorNW()
        .insets(5, 10, 5, 5)
        .weightX(1)
        .weightY(0)
        .fillHoriz()
        .add(getButtonPanel());
    }

    public SBPanel getExportSelectPanel() {
        if (exportselectPanel == null) {
        	exportselectPanel = new SBPanel();
        	exportselectPanel.setLayout(new GridBagLayout());
        	exportselectPanel.setBorder(exportSelectionPanelTitle);

            FluentGridBagHelper helper = new FluentGridBagHelper(exportselectPanel);
            helper.x(0)
                    .y(0)
                    .anchorNW()
                    .insets(0, 20, 70, 5)
                    .weightX(1)
                    .weightY(0.3f)
                    .addSimpleField("StandardFormatComboBox", getStandardExportComboBox(), false, FillBehavior.NONE,
                            "PAY_INIselectExportFormatCollectionPopup");

        }
        return exportselectPanel;
    }

    public SBJComboBox getStandardExportComboBox() {
        if (standardExportComboBox == null) {
        	// Item order fixes the indices: 0 is the CSV key and 1 the fixed-format key.
        	SBI18NComboBoxModel standardExportComboBoxModel = new SBI18NComboBoxModel(new String[]{"PAY_INInbolCsvFormat", "PAY_INInbolFixedFormat"});
        	standardExportComboBox = new SBJComboBox(standardExportComboBoxModel);
        }
        return standardExportComboBox;
    }

    public SBPanel getButtonPanel() {
        if (buttonPanel == null) {
            buttonPanel = new SBPanel();
            buttonPanel.setLayout(new GridBagLayout());
            FluentGridBagHelper helper = new FluentGridBagHelper(buttonPanel);

            // Export gets weightx 0.9 against Cancel's 1, plus a 70-pixel right inset, so Cancel
            // takes slightly more of the spare width.
            helper.x(0)
                    .y(0)
                    .anchorNW()
                    .insets(5, 10, 5, 70)
                    .weightX(0.9f)
                    .weightY(0.0f)
                    .fillHoriz()
                    .addSimpleField("export", getExportButton(), false, FillBehavior.NONE, null);

            helper.x(1)
                    .y(0)
                    .anchorNW()
                    .insets(5, 10, 5, 10)
                    .weightX(1)
                    .weightY(0)
                    .fillHoriz()
                    .addSimpleField("OnClickCancel", getCancelButton(), false, FillBehavior.NONE, null);
        }
        return buttonPanel;
    }

    public SBNavButton getCancelButton() {
        if (closeButton == null) {
        	closeButton = new SBNavButton("Cancel", "INIcancel");
        }
        return closeButton;
    }

    /**
     * Each subclass builds the export button and, with writeToFile, decides what is written; this
     * base class never calls writeToFile itself.
     */
    public abstract SBI18NButton getExportButton();

    public abstract void writeToFile(File file);

    public enum DelimiterType {
        COMMA(',', "csv"),
        TAB('\t', "txt");

        public final char delimiter;
        public final String extension;

        DelimiterType(char delimtrChr, String ext) {
            delimiter = delimtrChr;
            extension = ext;
        }
    }

    public FileFilter getFilterForDelimiter(DelimiterType delimiter) {
        // A null delimiter throws NullPointerException from the switch, and no current constant
        // reaches the default branch.
        switch (delimiter) {
            case COMMA:
                return CSV_FILTER;
            case TAB:
                return TAB_FILTER;
            default:
                return null;
        }
    }

    public DelimiterType getDelimiterForFilter(FileFilter filter) {
        // Matches by reference, so only these two shared instances map back; a newly built filter
        // with the same description and extension returns null.
        if (filter == CSV_FILTER) {
            return DelimiterType.COMMA;
        } else if (filter == TAB_FILTER) {
            return DelimiterType.TAB;
        } else {
            return null;
        }
    }

    @Override
    public void initializeAndLayoutComponents() {
        initialize();
    }

    /**
     * These hooks are empty: the panel loads no initial data and ignores flow actions.
     */
    @Override
    public Object fetchInitializationData() {
        return null;
    }

    @Override
    public void setInitializationDataOnScreen(Object dataFromFetch) {

    }

    @Override
    public void notifyAction(String actionKey) {

    }
}
