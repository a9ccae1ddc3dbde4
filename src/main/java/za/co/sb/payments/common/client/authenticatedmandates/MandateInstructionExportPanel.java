/*
 * Builds an abstract export screen with the same layout as MandateExportPanel: a titled format
 * combo box above export and cancel buttons. Here the combo is an SBJComboBox whose model is built
 * from internationalisation keys. The mandateInstExport flag decides whether the combo offers one
 * format or two. Subclasses supply the export button and the file writing. Its CSV and TAB filters
 * and its DelimiterType enum are separate from those in MandateExportPanel, so identity checks
 * here match only this class's filter instances.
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

public abstract class MandateInstructionExportPanel extends SBPanel implements ScreenComponent
{

   private static final long serialVersionUID = -5371922358096844898L;
   protected SBI18NButton exportButton = null;

   private SBNavButton closeButton = null;
   private SBJComboBox standardExportComboBox = null;
   private SBPanel exportselectPanel = null;
   private SBPanel buttonPanel = null;
   private SBI18NMandatoryTitledBorder exportSelectionPanelTitle = new SBI18NMandatoryTitledBorder("PAY_INIexportFormatTypes");

   /**
    * Public shared filter instances; getDelimiterForFilter matches these by reference, not by
    * description or extension.
    */
   public final static FileFilter CSV_FILTER = new FileNameExtensionFilter(Internationalizer.getInstance().retrieveValue("PAY_INIcommaDelimited"), "csv");
   public final static FileFilter TAB_FILTER = new FileNameExtensionFilter(Internationalizer.getInstance().retrieveValue("PAY_INIfixedLength"), "txt");
   /**
    * Must be set before the first getStandardExportComboBox call, which initialize triggers
    * through getExportSelectPanel, because the combo model is built only once.
    */
   private boolean mandateInstExport;
   
   /**
    * @return the mandateInstExport
    */
   public boolean isMandateInstExport()
   {
      return mandateInstExport;
   }
   
   /**
    * @param mandateInstExport the mandateInstExport to set
    */
   public void setMandateInstExport(boolean mandateInstExport)
   {
      this.mandateInstExport = mandateInstExport;
   }
   
   public void initialize()
   {
      // The select panel takes 0.95 of the vertical weight and the button row none, so only the
      // select panel grows when the screen is resized.
      setLayout(new GridBagLayout());

      final FluentGridBagHelper helper = new FluentGridBagHelper(this);

      helper.x(0).y(0).anchorNW().insets(5, 10, 5, 5).weightX(1).weightY(0.95f).fillBoth().add(getExportSelectPanel());
      helper.x(0).y(1).anchorNW().insets(5, 10, 5, 5).weightX(1).weightY(0).fillHoriz().add(getButtonPanel());
   }

   
   public SBPanel getExportSelectPanel()
   {
      if ( exportselectPanel == null )
      {
         exportselectPanel = new SBPanel();
         final GridBagLayout gridBagLayout = new GridBagLayout();
         exportselectPanel.setLayout(gridBagLayout);
         exportselectPanel.setBorder(exportSelectionPanelTitle);

         final FluentGridBagHelper helper = new FluentGridBagHelper(exportselectPanel);

         helper.x(0).y(0).anchorNW().insets(0, 20, 70, 5).weightX(1).weightY(.3f).addSimpleField("StandardFormatComboBox", getStandardExportComboBox(),
               false, FillBehavior.NONE, "PAY_INIselectExportFormatCollectionPopup");
      }

      return exportselectPanel;
   }

   public SBJComboBox getStandardExportComboBox()
   {
      // Created once; the flag is read only here, so changing it later does not rebuild the list.
      if ( standardExportComboBox == null )
      {
         /* Mandate instruction exports only offer the CSV format */
         SBI18NComboBoxModel standardExportComboBoxModel = null;
         if(isMandateInstExport())
         {
         standardExportComboBoxModel = new SBI18NComboBoxModel(new String[]
               { "PAY_INInbolCsvFormat" });
         }else{
            // With the flag off, index 0 is the CSV key and index 1 is the fixed-length key.
            standardExportComboBoxModel = new SBI18NComboBoxModel(new String[]
                  { "PAY_INInbolCsvFormat", "PAY_INInbolFixedFormat"  });
         }

         standardExportComboBox = new SBJComboBox(standardExportComboBoxModel);

      }
      return standardExportComboBox;
   }

   public SBPanel getButtonPanel()
   {
      if ( buttonPanel == null )
      {
         buttonPanel = new SBPanel();
         final GridBagLayout gridBagLayout = new GridBagLayout();
         buttonPanel.setLayout(gridBagLayout);

         final FluentGridBagHelper helper = new FluentGridBagHelper(buttonPanel);

         // The export button has a 70-pixel right inset and weight 0.9; the cancel button takes
         // weight 1.
         helper.x(0).y(0).anchorNW().insets(5, 10, 5, 70).weightX(0.9f).weightY(0).fillHoriz().addSimpleField("export", getExportButton(), false, FillBehavior.NONE, null);
         helper.x(1).y(0).anchorNW().insets(5, 10, 5, 10).weightX(1).weightY(0).fillHoriz().addSimpleField("OnClickCancel", getCancelButton(), false, FillBehavior.NONE, null);

      }

      return buttonPanel;
   }


   public abstract SBI18NButton getExportButton();

   public SBNavButton getCancelButton()
   {
      if ( closeButton == null )
      {
         closeButton = new SBNavButton("Cancel", "INIcancel");
      }
      return closeButton;
   }



   public abstract void writeToFile(File localFile);
  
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
    * Maps a delimiter to this class's static filter; the switch covers both constants.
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
   
   protected DelimiterType getDelimiterForFilter(FileFilter filter)
   {
      // Returns null for any filter other than this class's two instances, including the
      // accept-all filter or MandateExportPanel's filters.
      if ( filter == CSV_FILTER )
         return DelimiterType.COMMA;
      else if ( filter == TAB_FILTER )
         return DelimiterType.TAB;
      else
         return null;
   }
   
   @Override
   public void initializeAndLayoutComponents()
   {
      // Navigation entry point that performs the layout.
      initialize();
   }

   @Override
   public Object fetchInitializationData()
   {
      // Returns no initialization data, and setInitializationDataOnScreen ignores what it
      // receives.
      return null;
   }

   @Override
   public void setInitializationDataOnScreen(final Object dataFromFetch)
   {

   }

   @Override
   public void notifyAction(final String actionKey)
   {
   }
  
}
