/*
 * Lays out a right-aligned strip for the bottom of recall screens, holding an inner grid of
 * buttons. The button instances come from getPrintBtn and getExportBtn when the inner panel is
 * first built. The outer grid's first column takes a fixed 245-pixel minimum width, and the inner
 * panel sits in the second column anchored east. The ScreenComponent methods do nothing here, and
 * fetchInitializationData returns null.
 */
package za.co.sb.payments.common.client.recalls.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.ScreenComponent;

/**
 * This panel contains the button panel at the bottom of the screens with the Print and Export buttons.
 */

public class RecallsBottomButtonPnl extends SBPanel implements ScreenComponent {
    private SBPanel mainPnl;

    public RecallsBottomButtonPnl() {
        initialize();
    }

    private void initialize() {
        setAlignmentY(TOP_ALIGNMENT);
        setAlignmentX(RIGHT_ALIGNMENT);
        GridBagLayout gridBagLayout = new GridBagLayout();
        // Minimum column widths are 245 and 10 pixels. The trailing 0 entry and the
        // Double.MIN_VALUE weights below go with the usual GridBagLayout pattern of an extra,
        // empty last column and row.
        gridBagLayout.columnWidths = new int[]{245, 10, 0};
        gridBagLayout.rowHeights = new int[]{10, 0};
        gridBagLayout.columnWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
        gridBagLayout.rowWeights = new double[]{0.0, Double.MIN_VALUE};
        setLayout(gridBagLayout);

        GridBagConstraints gbcmainPnl = new GridBagConstraints();
        gbcmainPnl.insets = new Insets(2, 5, 2, 5);
        gbcmainPnl.weightx = 1.0;
        // weightx 1.0 gives this cell the spare width, and the EAST anchor pushes the inner panel
        // to the right edge of it.
        gbcmainPnl.anchor = GridBagConstraints.EAST;
        gbcmainPnl.gridx = 1;
        gbcmainPnl.gridy = 0;
        add(getMainPnl(), gbcmainPnl);
    }

    public void initializeAndLayoutComponents() {

    }

    @Override
    public Object fetchInitializationData() {
        return null;
    }

    public void setInitializationDataOnScreen(Object dataFromFetch) {

    }

    public void notifyAction(String actionKey) {

    }

    private SBPanel getMainPnl() {
        if (mainPnl == null) {
            mainPnl = new SBPanel();
            GridBagLayout gblMainPnl = new GridBagLayout();
            // The inner grid has minimum column widths of 55, 98 and 96 pixels. Print goes into
            // column 1 and Export into column 2, both on row 0.
            gblMainPnl.columnWidths = new int[]{55, 98, 96, 0};
            gblMainPnl.rowHeights = new int[]{26, 23, 0, 0};
            gblMainPnl.columnWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
            gblMainPnl.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
            mainPnl.setLayout(gblMainPnl);

            GridBagConstraints gbcPrintBtn = new GridBagConstraints();
            // Only the Print cell has weightx 1.0, so any extra width in the inner panel goes to
            // it rather than to Export.
            gbcPrintBtn.weightx = 1.0;
            gbcPrintBtn.fill = GridBagConstraints.HORIZONTAL;
            gbcPrintBtn.anchor = GridBagConstraints.NORTHEAST;
            // A 5-pixel bottom inset separates this row from the row below it.
            gbcPrintBtn.insets = new Insets(0, 0, 5, 0);
            gbcPrintBtn.gridx = 1;
            gbcPrintBtn.gridy = 0;
            mainPnl.add(getPrintBtn(), gbcPrintBtn);

            GridBagConstraints gbcExportBtn = new GridBagConstraints();
            gbcExportBtn.fill = GridBagConstraints.HORIZONTAL;
            gbcExportBtn.anchor = GridBagConstraints.NORTHEAST;
            gbcExportBtn.insets = new Insets(0, 0, 5, 0);
            gbcExportBtn.gridx = 2;
            gbcExportBtn.gridy = 0;
            mainPnl.add(getExportBtn(), gbcExportBtn);

            GridBagConstraints gbcBackToListBtn = new GridBagConstraints();
            gbcBackToListBtn.fill = GridBagConstraints.HORIZONTAL;
            gbcBackToListBtn.weightx = 1.0;
            gbcBackToListBtn.anchor = GridBagConstraints.NORTHEAST;
            gbcBackToListBtn.gridx = 2;
            gbcBackToListBtn.gridy = 1;

        }

        return mainPnl;
    }

    public SBNavButton getPrintBtn() {
        return null;
    }

    public SBNavButton getExportBtn() {
        return null;
    }
}
