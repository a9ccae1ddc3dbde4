/*
 * Shows a mandatory file version combo box for one format and product. load asks the flow
 * controller for the available versions, using the format as the query name, and then fills the
 * combo later on the Swing event thread; getSelectedVersion returns the chosen entry's version
 * key. Because the fill is deferred, the combo may still be empty just after load returns true. A
 * null response makes load return false without touching the combo.
 */
package za.co.sb.payments.common.client.counterparties;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.commons.collections.CollectionUtils;

import za.co.sb.core.client.components.border.SBI18NMandatoryTitledBorder;
import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.label.SBLabel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.internationalizer.Internationalizer;
import za.co.sb.core.fileformat.to.FileFormatListTO;
import za.co.sb.core.fileformat.to.FileFormatQueryTO;
import za.co.sb.core.fileformat.to.FileFormatTO;
import za.co.sb.payments.common.client.bopthirdparties.model.ComboBoxItem;

public class FileVersionPanel extends JPanel implements Loadable
{

	private static final long serialVersionUID = 2393253852814377606L;

	private SBJComboBox fileVersionComboBox;

	private SBI18NLabel fileVersionLabel;

	private String product;

	private String format;

	private FileFormatListTO fileFormatListTO;

	public static final String FILE_FORMAT_VERSIONS_MODEL = "FileFormatVersions";

	/**
	 * An empty or null format or product makes load throw IllegalArgumentException from the query
	 * builder.
	 */
	public FileVersionPanel(String format, String product)
	{
		super();
		this.format = format;
		this.product = product;
		initialize();
	}

	private void initialize()
	{
		this.setBorder(new SBI18NMandatoryTitledBorder("PAY_INIselectFileVersion"));
		this.setLayout(new GridBagLayout());
		this.add(getFileVersionLabel(), new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 0), 0, 0));
		this.add(getFileVersionComboBox(), new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 10, 10, 0), 0, 0));
	}

	/**
	 * @return the fileVersionComboBox
	 */
	public SBJComboBox getFileVersionComboBox()
	{
		if (fileVersionComboBox == null)
		{
			fileVersionComboBox = new SBJComboBox();
		}
		return fileVersionComboBox;
	}

	/**
	 * @return SBLabel
	 */
	private SBLabel getFileVersionLabel()
	{
		if (fileVersionLabel == null)
		{
			fileVersionLabel = new SBI18NLabel("PAY_INIfileVersion");
		}
		return fileVersionLabel;
	}

	private void setupFileExportVersions()
	{
		// A null or empty version list leaves the current combo model in place.
		if (fileFormatListTO != null && !CollectionUtils.isEmpty(fileFormatListTO.getList()))
		{
			ComboBoxItem[] items = new ComboBoxItem[fileFormatListTO.getList().size()];
			// the first entry is the current version
			FileFormatTO to = (FileFormatTO) fileFormatListTO.getList().get(0);
			// Only the first entry gets a translated label with its version filled in. For
			// example, versions 3, 2, 1 give keys 3, 2, 1; the label for 3 comes from
			// PAY_INIcurrentExportFileVersion, and 2 and 1 follow as plain text.
			String displayName = getDisplayName("PAY_INIcurrentExportFileVersion", to.getVersion());
			items[0] = new ComboBoxItem(to.getVersion(), displayName);
			for (int i = 1; i < fileFormatListTO.getList().size(); i++)
			{
				to = (FileFormatTO) fileFormatListTO.getList().get(i);
				items[i] = new ComboBoxItem(to.getVersion(), to.getVersion());
			}
			// Each call replaces the whole model, so repeated loads do not append duplicates.
			DefaultComboBoxModel<ComboBoxItem> model = new DefaultComboBoxModel<ComboBoxItem>(items);
			getFileVersionComboBox().setModel(model);
		}
	}

	private String getDisplayName(String key, String... params)
	{
		return Internationalizer.getInstance().retrieveValue(key, params);
	}

	public String getSelectedVersion()
	{
		// Index -1 means nothing is selected and gives null, rather than calling getKey on a null
		// item.
		if (getFileVersionComboBox().getSelectedIndex() != -1)
		{
			return ((ComboBoxItem) getFileVersionComboBox().getSelectedItem()).getKey();
		}
		return null;
	}

	@Override
	public boolean load()
	{
		FileFormatQueryTO query = FileFormatQueryBuilder.build(format, product);
		fileFormatListTO = (FileFormatListTO) FlowFactory.getInstance().getFlowController().getTO(FILE_FORMAT_VERSIONS_MODEL, query);
		if (fileFormatListTO == null) { return false; }
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				setupFileExportVersions();
			}
		});

		return true;
	}
}
