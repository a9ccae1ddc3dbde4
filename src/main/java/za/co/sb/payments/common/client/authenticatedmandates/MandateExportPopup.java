/*
 * Exports every mandate of the customer. The export button's threaded listener asks for the file
 * during setup and records the chosen filter's delimiter. In the background it either passes a
 * path with an XML or TXT extension to writeToLegacyFile, or fetches every mandate and writes CSV
 * or fixed length through MandateExportFile. The success message and the closing of the popup
 * follow only when the background step returns Boolean.TRUE.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.components.button.SBI18NButton;
import za.co.sb.core.client.components.filechooser.SBFileChooser;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.common.to.StringTO;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObject;
import za.co.sb.core.to.TransferObjectUtil;
import za.co.sb.payments.common.client.bopthirdparties.model.ComboBoxItem;
import za.co.sb.payments.common.utils.payments.export.util.batch.ExportUtils;
import za.co.sb.payments.to.authenticatedmandates.MandateQueryTO;

/**
 * Export of the customer's mandates. CSV and fixed length are written here from the mandates the
 * server lists; the XML and flat formats are written by the server's legacy export.
 */
public class MandateExportPopup extends MandateExportPanel {

    private static final long serialVersionUID = 1L;
    /**
     * The model that lists the customer's mandates for CSV and fixed-length export.
     */
    private static final String MANDATES_MODEL = "fetchMandates";

    /**
     * Set during setup and read by writeToFile in the background step.
     */
    private DelimiterType delimiter;

    @Override
    public SBI18NButton getExportButton() {
        if ( exportButton == null ) {
            exportButton = new SBI18NButton("INIexport");
            exportButton.addActionListener(new ThreadedActionListener() {
                @Override
                public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
                    SBFileChooser chooser = prepareFileChooser();
                    // Without the accept-all filter, the chosen filter is always one the panel
                    // offers.
                    chooser.setAcceptAllFileFilterUsed(false);
                    if ( isNotApproveAction(chooser) ) {
                        return false;
                    }
                    // Recorded even when a legacy format is chosen; only the CSV and fixed-length
                    // path uses it.
                    delimiter = getDelimiterForFilter(chooser.getFileFilter());
                    actionContext.setResultOfsetupForBackgroundTask(chooser.getSelectedFile());
                    return true;
                }

                @Override
                public Object performBackgroundTask(ThreadedActionContext actionContext) {
                    File file = (File)actionContext.getResultOfsetupForBackgroundTask();
                    if ( isLegacyFormatSelected() ) {
                        String path = file.getAbsolutePath();
                        // The legacy path gets an XML or TXT extension, depending on the format
                        // selected.
                        return writeToLegacyFile(isXmlSelected() ? ExportUtils.getXMLExtension(path) : ExportUtils.getTXTExtension(path));
                    }
                    // Here the delimiter's extension is added only when the name has no dot.
                    writeToFile(MandateExportFile.withExtension(file, delimiter.extension));
                    // TRUE tells updateScreen that the file was written.
                    return Boolean.TRUE;
                }

                @Override
                public void updateScreen(ThreadedActionContext actionContext) {
                    // Any other result, false or null included, leaves the popup open without a
                    // message.
                    if ( Boolean.TRUE.equals(actionContext.getResultOfBackgroundTask()) ) {
                        MandateExportFile.saved(MandateExportPopup.this);
                    }
                }
            });
        }
        return exportButton;
    }

    /** The legacy formats are offered for every mandate export. */
    @Override
    public boolean isXmlOrFlatFileAllowed() {
        return true;
    }

    @Override
    public void writeToFile(File localFile) {
        List<Data> rows = new ArrayList<>();
        // A default MandateQueryTO is sent; each entry arrives either as Data or as a transfer
        // object, which is converted to Data.
        for ( Object mandate : FlowFactory.getInstance().getFlowController().getPage(MANDATES_MODEL, new MandateQueryTO()) ) {
            rows.add(mandate instanceof Data ? (Data)mandate : TransferObjectUtil.returnAsData((TransferObject)mandate));
        }
        // TAB means fixed length; the columns are every key found in the rows.
        MandateExportFile.write(localFile, delimiter == DelimiterType.TAB, MandateExportFile.lines(rows));
    }

    /** The legacy export request: the format to write the mandates in. */
    @Override
    public TransferObject getDataToExport() {
        StringTO request = new StringTO();
        // The format constants come from the parent panel.
        request.setValue(isXmlSelected() ? MANDATE_XML : MANDATE_FLAT);
        return request;
    }

    private boolean isXmlSelected() {
        // The combo's selected item is taken to be a ComboBoxItem, and its key is compared with
        // XML_FORMAT.
        return XML_FORMAT.equals(((ComboBoxItem)getStandardExportComboBox().getSelectedItem()).getKey());
    }
}
