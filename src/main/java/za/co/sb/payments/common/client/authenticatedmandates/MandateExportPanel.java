/*
 * Builds an abstract Swing export screen: a titled panel with an export-format combo box, above a
 * row holding an export button and a cancel button. The navigation framework lays it out through
 * initializeAndLayoutComponents. Subclasses supply the export button, whether XML and flat-file
 * formats are offered, the data to export and the file writing. prepareFileChooser turns the combo
 * selection into a save dialog with matching extension filters, and isNotApproveAction shows that
 * dialog. writeToLegacyFile passes the data to the flow controller's download under an action key.
 * Child components are created on the first getter call and reused after that.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.awt.GridBagLayout;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import za.co.sb.core.client.components.border.SBI18NMandatoryTitledBorder;
import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.download.entity.DownloadState;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.filechooser.SBFileChooser;
import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.to.TransferObject;
import za.co.sb.payments.common.client.bopthirdparties.model.ComboBoxItem;

public abstract class MandateExportPanel extends SBPanel implements ScreenComponent
{

    /* Constants */
    protected static final String MANDATE_FLAT = "MANDATE_FLAT";
    protected static final String MANDATE_XML = "MANDATE_XML";
    /**
     * Action key returned by getExportAction unless a subclass overrides that method.
     */
    private static final String DOWNLOAD_LEGACY_EXPORT_ACTION = "DownloadLegacyExportAction";

    private static final long serialVersionUID = 8150509958269735259L;
    protected SBI18NButton exportButton = null;

    private SBNavButton closeButton = null;
    protected JComboBox<ComboBoxItem> standardExportComboBox = null;
    private SBPanel exportselectPanel = null;
    private SBPanel buttonPanel = null;
    private SBI18NMandatoryTitledBorder exportSelectionPanelTitle = new SBI18NMandatoryTitledBorder("PAY_INIexportFormatTypes");

    /**
     * Static shared filter instances; getDelimiterForFilter compares by identity, so only these
     * exact objects map back to a delimiter.
     */
    protected static final FileFilter CSV_FILTER = new FileNameExtensionFilter(Internationalizer.getInstance().retrieveValue("PAY_INIcommaDelimited"), "csv");
    protected static final FileFilter TAB_FILTER = new FileNameExtensionFilter(Internationalizer.getInstance().retrieveValue("PAY_INIfixedLength"), "txt");

    /* Various combobox descriptions */
    protected final static String CSV_FORMAT_NAME = Internationalizer.getInstance().retrieveValue("PAY_INInbolCsvFormat");
    private final static String FIXED_FORMAT_NAME = Internationalizer.getInstance().retrieveValue("PAY_INInbolFixedFormat");
    protected final static String XML_FORMAT_NAME = Internationalizer.getInstance().retrieveValue("PAY_INInbolXml");
    protected final static String FLAT_FILE_FORMAT_NAME = Internationalizer.getInstance().retrieveValue("PAY_INInbolFlatFile");
    /**
     * The XML filter's description comes from its own key, separate from the combo label
     * XML_FORMAT_NAME.
     */
    private final static String XML_FORMAT_NAME_WITH_EXT = Internationalizer.getInstance().retrieveValue("PAY_INInbolXmlFilter");
    protected static final String XML_FORMAT = "xml";
    protected final static FileFilter XML_FILTER = new FileNameExtensionFilter(XML_FORMAT_NAME_WITH_EXT, XML_FORMAT);

    /**
     * Only stored and returned by the accessors in this class.
     */
    private boolean suspension;

    /**
     * Set through setDataToExport; writeToLegacyFile reads the data through the abstract
     * getDataToExport, not this field directly.
     */
    protected TransferObject dataToExport;

    public MandateExportPanel()
    {
        super();
    }

    public void initialize()
    {
        // The select panel gets 0.95 of the vertical weight and the button row gets none, so extra
        // height goes to the select panel and the buttons stay at their preferred height.
        setLayout(new GridBagLayout());

        final FluentGridBagHelper helper = new FluentGridBagHelper(this);

        helper.x(0).y(0).anchorNW().insets(5, 10, 5, 5).weightX(1).weightY(0.95f).fillBoth().add(getExportSelectPanel());
        helper.x(0).y(1).anchorNW().insets(5, 10, 5, 5).weightX(1).weightY(0).fillHoriz().add(getButtonPanel());
    }


    @SuppressWarnings({"unchecked", "rawtypes" })
    public SBPanel getExportSelectPanel()
    {
        // Built once; later calls return the same panel, so the combo box is placed only on the
        // first call.
        if ( exportselectPanel == null )
        {
            exportselectPanel = new SBPanel();
            final GridBagLayout gridBagLayout = new GridBagLayout();
            exportselectPanel.setLayout(gridBagLayout);
            exportselectPanel.setBorder(exportSelectionPanelTitle);

            final FluentGridBagHelper helper = new FluentGridBagHelper(exportselectPanel);

            helper.x(0).y(0).anchorNW().insets(0, 20, 70, 5).weightX(1).weightY(.3f).addSimpleField("StandardFormatComboBox", getStandardExportComboBox(), false, FillBehavior.NONE,
                    "PAY_INIselectExportFormatCollectionPopup");
        }

        return exportselectPanel;
    }

    public JComboBox<ComboBoxItem> getStandardExportComboBox()
    {
        // Item order is significant: index 0 csv, 1 fixedLength, then 2 xml and 3 flat when
        // allowed; isLegacyFormatSelected and prepareFileChooser treat any index above 1 as XML or
        // flat. isXmlOrFlatFileAllowed is read only when the list is first built, so a later
        // change in its answer does not alter the items.
        if ( standardExportComboBox == null )
        {
            standardExportComboBox = new JComboBox<>();
            standardExportComboBox.addItem(new ComboBoxItem("csv", CSV_FORMAT_NAME));
            standardExportComboBox.addItem(new ComboBoxItem("fixedLength", FIXED_FORMAT_NAME));

            if ( isXmlOrFlatFileAllowed() )
            {

                standardExportComboBox.addItem(new ComboBoxItem(XML_FORMAT, XML_FORMAT_NAME));
                standardExportComboBox.addItem(new ComboBoxItem("flat", FLAT_FILE_FORMAT_NAME));

            }
        }
        return standardExportComboBox;
    }

    /**
     * Decides whether the xml and flat items are added; it is consulted once, at combo creation.
     */
    public abstract boolean isXmlOrFlatFileAllowed();

    public SBPanel getButtonPanel()
    {
        if ( buttonPanel == null )
        {
            buttonPanel = new SBPanel();
            final GridBagLayout gridBagLayout = new GridBagLayout();
            buttonPanel.setLayout(gridBagLayout);

            final FluentGridBagHelper helper = new FluentGridBagHelper(buttonPanel);

            // The export button has a 70-pixel right inset and weight 0.9, and the cancel button
            // has weight 1, so the two share spare width unevenly.
            helper.x(0).y(0).anchorNW().insets(5, 10, 5, 70).weightX(0.9f).weightY(0).fillHoriz().addSimpleField("export", getExportButton(), false, FillBehavior.NONE, null);
            helper.x(1).y(0).anchorNW().insets(5, 10, 5, 10).weightX(1).weightY(0).fillHoriz().addSimpleField("OnClickCancel", getCancelButton(), false, FillBehavior.NONE, null);

        }

        return buttonPanel;
    }

    public SBNavButton getCancelButton()
    {
        if ( closeButton == null )
        {
            closeButton = new SBNavButton("Cancel", "INIcancel");
        }
        return closeButton;
    }

    public abstract SBI18NButton getExportButton();

    protected boolean isLegacyFormatSelected()
    {
        // True only for the xml (index 2) or flat (index 3) items; for example fixedLength at
        // index 1 gives false, and an empty selection (index -1) gives false.
        return getStandardExportComboBox().getSelectedIndex() > 1;

    }

    /**
     * Builds a new chooser on each call, so filter choices from an earlier dialog do not carry
     * over.
     */
    public SBFileChooser prepareFileChooser()
    {
        // file chooser init for CSV or tab delimited files
        SBFileChooser fc = new SBFileChooser();

        /* Get the combobox selected item */
        ComboBoxItem item = (ComboBoxItem)getStandardExportComboBox().getSelectedItem();

        // Every key except fixedLength starts as COMMA; for xml and flat the default filter chosen
        // here is replaced below.
        DelimiterType delimiter = DelimiterType.COMMA;
        if ( "fixedLength".equals(item.getKey()) )
        {
            delimiter = DelimiterType.TAB;
        }
        // Comma-delimited and fixed-length filters are offered for every format.
        fc.addChoosableFileFilter(CSV_FILTER);
        fc.addChoosableFileFilter(TAB_FILTER);
        // add filters and descriptions - where relevant
        fc.setFileFilter(getFilterForDelimiter(delimiter));

        // add XML filter for the XML and flat file formats
        if ( getStandardExportComboBox().getSelectedIndex() > 1 )
        {
            // Example: for "flat" the delimiter stays COMMA, so CSV_FILTER is selected first;
            // index 3 is above 1, so the XML filter is added and TAB_FILTER replaces the
            // selection, giving a .txt default.
            fc.addChoosableFileFilter(XML_FILTER);

            if ( XML_FORMAT.equals(item.getKey()) )
            {
                fc.setFileFilter(XML_FILTER);
            }
            else if ( "flat".equals(item.getKey()) )
            {
                fc.setFileFilter(TAB_FILTER);

            }
        }

        return fc;
    }

    protected boolean writeToLegacyFile(String localFileName)
    {
        // Succeeds only when the returned download state is DOWNLOADED; any other state gives
        // false.
        FlowController flowController = FlowFactory.getInstance().getFlowController();

        return flowController.download(getExportAction(), getDataToExport(), localFileName).getState() == DownloadState.DOWNLOADED;

    }

    public abstract void writeToFile(File localFile);
    
    public abstract TransferObject getDataToExport();
    
    protected String getExportAction()
    {
        return DOWNLOAD_LEGACY_EXPORT_ACTION;
    }

    /**
     * Pairs each delimiter character with the file extension its filter uses.
     */
    public enum DelimiterType
    {
        COMMA(',', "csv"), TAB('\t', "txt");

        public final char delimiter;
        public final String extension;

        DelimiterType(char delimtrChr, String ext)
        {
            this.delimiter = delimtrChr;
            this.extension = ext;
        }
    }

    /**
     * Maps a delimiter to the shared static filter; the switch covers both constants.
     */
    protected FileFilter getFilterForDelimiter(DelimiterType delimiter)
    {
        switch( delimiter )
        {
        case COMMA:
            return CSV_FILTER;

        case TAB:
            return TAB_FILTER;

        default:
            return null;
        }
    }

    public DelimiterType getDelimiterForFilter(FileFilter filter)
    {
        // Identity comparison: XML_FILTER, the chooser's accept-all filter or a separately built
        // filter with the same extension all give null.
        if ( filter == CSV_FILTER )
        {
            return DelimiterType.COMMA;
        }
        else if ( filter == TAB_FILTER )
        {
            return DelimiterType.TAB;
        }
        else
        {
            return null;
        }
    }

    public boolean isNotApproveAction(final JFileChooser chooser)
    {
        // Shows a modal save dialog parented to this panel; true means the user cancelled, closed
        // it or an error occurred, so the caller should not write.
        return chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION;
    }

    /* (non-Javadoc)
     * @see za.co.sb.core.client.components.navigation.ScreenComponent#initializeAndLayoutComponents()
     */
    @Override
	public void initializeAndLayoutComponents()
    {
        // Navigation entry point; components are laid out only at this point.
        initialize();
    }

    /* (non-Javadoc)
     * @see za.co.sb.core.client.components.navigation.ScreenComponent#fetchInitializationData()
     */
    @Override
	public Object fetchInitializationData()
    {
        // Supplies no initialization data, and setInitializationDataOnScreen ignores what it
        // receives.
        return null;
    }

    /* (non-Javadoc)
     * @see za.co.sb.core.client.components.navigation.ScreenComponent#setInitializationDataOnScreen(java.lang.Object)
     */
    @Override
	public void setInitializationDataOnScreen(final Object dataFromFetch)
    {

    }

    /* (non-Javadoc)
     * @see za.co.sb.core.client.components.navigation.ScreenComponent#notifyAction(java.lang.String)
     */
    @Override
	public void notifyAction(final String actionKey)
    {
    }

    public void setSuspension(final boolean suspension)
    {
        this.suspension = suspension;
    }

    public boolean isSuspension()
    {
        return suspension;
    }
    
    public void setDataToExport(TransferObject data)
    {
        this.dataToExport = data;
    }
}
