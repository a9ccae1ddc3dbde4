/*
 * Builds a fixed grid of creditor details. The outer panel holds a single main panel, and the main
 * panel places seven StateAwareFields in the even columns of rows 0 and 2, leaving the odd columns
 * and row 1 as gaps with set minimum sizes. Each field is created lazily by a private getter,
 * which also gets its SBLabel from a public getter, so the label callers receive is the one passed
 * to the field. The constructor starts the whole chain through getMainPanel, and the one setter
 * only replaces the stored client reference field.
 */
package za.co.sb.payments.client.mandates;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.label.SBLabel;

public class MandateCreditorDetailsView extends SBPanel {

    private static final long serialVersionUID = 1L;
    /**
     * Built once, when the constructor calls getMainPanel; it holds all seven fields.
     */
    private SBPanel mainPanel;

    private StateAwareField creditor;
    private StateAwareField accountNum;
    private StateAwareField shortName;
    private StateAwareField ultimateCreditor;

    private SBLabel creditorTF;
    private SBLabel accountNumCB;
    private SBLabel contractReferenceTF;
    private SBLabel shortNameCB;
    private SBLabel ultimateCreditorTF;
    /**
     * The one field with a setter; getClientReference builds a new field only while this is null.
     */
    private StateAwareField clientReference;
    private SBLabel clientRefLbl;
    private StateAwareField contactNumber;
    private SBLabel contactNumberLbl;
    private StateAwareField emailField;
    private SBLabel emailAddressLbl;

    /**
     * @param clientReference the clientReference to set
     */
    public void setClientReference(StateAwareField clientReference) {
        // The constructor has already added the field from getClientReference to the main panel,
        // so a field set here after construction is stored but not placed in the panel. Passing
        // null lets a later getClientReference call build a fresh one.
        this.clientReference = clientReference;
    }

    public SBLabel getCreditorTF() {
        if (creditorTF == null) {
            creditorTF = new SBLabel();
            // The only label in this class passed to MandateConstants.setSizeForComponents, here
            // with 220; the others are created bare or given bounds directly.
            MandateConstants.setSizeForComponents(220, creditorTF);
        }
        return creditorTF;
    }

    /**
     * @return the accountNumCB
     */
    public SBLabel getAccountNumCB() {
        if (accountNumCB == null) {
            accountNumCB = new SBLabel();
        }
        return accountNumCB;
    }

    /**
     * @return the contractReferenceTF
     */
    public SBLabel getContractReferenceTF() {
        if (contractReferenceTF == null) {
            contractReferenceTF = new SBLabel();
        }
        return contractReferenceTF;
    }

    /**
     * @return the shortNameCB
     */
    public SBLabel getShortNameCB() {
        if (shortNameCB == null) {
            shortNameCB = new SBLabel();
        }
        return shortNameCB;
    }

    /**
     * Establish structure and customize the view.
     */
    public MandateCreditorDetailsView() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        // One column at least 721 pixels wide and one row at least 347 tall; the trailing 0
        // entries add an empty extra column and row.
        gridBagLayout.columnWidths = new int[] {721, 0};
        gridBagLayout.rowHeights = new int[] {347, 0};
        // Weight 0 for the real cell and Double.MIN_VALUE for the trailing one send all extra
        // space to the empty trailing cell, so the main panel's cell stays at its minimum size
        // when the window grows.
        gridBagLayout.columnWeights = new double[] {0.0, Double.MIN_VALUE};
        gridBagLayout.rowWeights = new double[] {0.0, Double.MIN_VALUE};
        setLayout(gridBagLayout);

        GridBagConstraints gbcMainPanel = new GridBagConstraints();
        // BOTH stretches the main panel to fill the whole 721 by 347 cell.
        gbcMainPanel.fill = GridBagConstraints.BOTH;
        gbcMainPanel.gridx = 0;
        gbcMainPanel.gridy = 0;
        add(getMainPanel(), gbcMainPanel);
    }

    /**
     * @return the ultimateCreditorTF
     */
    public SBLabel getUltimateCreditorTF() {
        if (ultimateCreditorTF == null) {
            ultimateCreditorTF = new SBLabel();
        }
        return ultimateCreditorTF;
    }

    /**
     * @return the mainPanel
     */
    private SBPanel getMainPanel() {
        if (mainPanel == null) {
            mainPanel = new SBPanel();
            GridBagLayout gblMainPanel = new GridBagLayout();
            // The column minimums add up to 93+91+103+71+125+103+112 = 698 pixels, 23 less than
            // the outer 721. Fields use columns 0, 2, 4 and 6, so the 91, 71 and 103 pixel columns
            // are gaps between them.
            gblMainPanel.columnWidths = new int[] {93, 91, 103, 71, 125, 103, 112, 0};
            // The rows add up to 20+62+40 = 122 pixels. Fields sit only in rows 0 and 2, so row 1
            // is a 62-pixel gap.
            gblMainPanel.rowHeights = new int[] {20, 62, 40, 0};
            // The same trailing Double.MIN_VALUE pattern as the outer layout gives extra width and
            // height to the empty last column and row.
            gblMainPanel.columnWeights = new double[] {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
            gblMainPanel.rowWeights = new double[] {0.0, 0.0, 0.0, Double.MIN_VALUE};
            mainPanel.setLayout(gblMainPanel);

            GridBagConstraints gbcCreditor = new GridBagConstraints();
            // NORTH with HORIZONTAL fill keeps the creditor field at the top of its cell and
            // stretched to the column width. The contact number field below uses BOTH and fills
            // its cell in both directions.
            gbcCreditor.anchor = GridBagConstraints.NORTH;
            gbcCreditor.fill = GridBagConstraints.HORIZONTAL;
            gbcCreditor.insets = new Insets(0, 0, 5, 5);
            gbcCreditor.gridx = 0;
            gbcCreditor.gridy = 0;
            mainPanel.add(getCreditor(), gbcCreditor);

            GridBagConstraints gbcAccountNum = new GridBagConstraints();
            gbcAccountNum.anchor = GridBagConstraints.NORTH;
            gbcAccountNum.fill = GridBagConstraints.HORIZONTAL;
            gbcAccountNum.insets = new Insets(0, 0, 5, 5);
            gbcAccountNum.gridx = 2;
            gbcAccountNum.gridy = 0;
            mainPanel.add(getAccountNum(), gbcAccountNum);

            GridBagConstraints gbcContactNumber = new GridBagConstraints();
            gbcContactNumber.fill = GridBagConstraints.BOTH;
            gbcContactNumber.insets = new Insets(0, 0, 5, 5);
            gbcContactNumber.gridx = 4;
            gbcContactNumber.gridy = 0;
            mainPanel.add(getContactNumber(), gbcContactNumber);

            GridBagConstraints gbcShortName = new GridBagConstraints();
            gbcShortName.anchor = GridBagConstraints.NORTH;
            gbcShortName.fill = GridBagConstraints.HORIZONTAL;
            // Right inset 0 because column 6 is the last real column; the other three fields in
            // row 0 keep 5 pixels of right spacing.
            gbcShortName.insets = new Insets(0, 0, 5, 0);
            gbcShortName.gridx = 6;
            gbcShortName.gridy = 0;
            mainPanel.add(getShortName(), gbcShortName);

            GridBagConstraints gbcUltimateCreditor = new GridBagConstraints();
            gbcUltimateCreditor.fill = GridBagConstraints.BOTH;
            // All three fields in row 2 have a bottom inset of 0 and a right inset of 5, where row
            // 0 uses 5 below.
            gbcUltimateCreditor.insets = new Insets(0, 0, 0, 5);
            gbcUltimateCreditor.gridx = 0;
            gbcUltimateCreditor.gridy = 2;
            mainPanel.add(getUltimateCreditor(), gbcUltimateCreditor);

            GridBagConstraints gbcClientReference = new GridBagConstraints();
            gbcClientReference.fill = GridBagConstraints.BOTH;
            gbcClientReference.insets = new Insets(0, 0, 0, 5);
            gbcClientReference.gridx = 2;
            gbcClientReference.gridy = 2;
            mainPanel.add(getClientReference(), gbcClientReference);

            GridBagConstraints gbcEmailField = new GridBagConstraints();
            gbcEmailField.fill = GridBagConstraints.BOTH;
            gbcEmailField.insets = new Insets(0, 0, 0, 5);
            gbcEmailField.gridx = 4;
            gbcEmailField.gridy = 2;
            mainPanel.add(getEmailField(), gbcEmailField);
        }
        return mainPanel;
    }

    /**
     * Creates the creditor component.
     *
     * @return The creditor component.
     */
    private StateAwareField getCreditor() {
        if (creditor == null) {
            creditor = new StateAwareField("creditor", getCreditorTF(), false, FillBehavior.BOTH, "INIcreditor");
        }
        return creditor;
    }

    /**
     * Creates the accountNum component.
     *
     * @return The accountNum component.
     */
    private StateAwareField getAccountNum() {
        if (accountNum == null) {
            accountNum = new StateAwareField("accountNum", getAccountNumCB(), false, FillBehavior.BOTH, "INIcollectIntoAccountNumber");
            // The cast requires the StateAwareField's layout to be a GridBagLayout; any other
            // layout would throw ClassCastException here.
            GridBagLayout gblAccountNum = (GridBagLayout) accountNum.getLayout();
            // Sets the field's first inner column to at least 160 pixels, more than the 103-pixel
            // minimum of main panel column 2 that the field is placed in.
            gblAccountNum.columnWidths = new int[] {160};
        }
        return accountNum;
    }

    /**
     * Creates the shortName component.
     *
     * @return The shortname component.
     */
    private StateAwareField getShortName() {
        if (shortName == null) {
            shortName = new StateAwareField("shortName", getShortNameCB(), false, FillBehavior.BOTH, "INIshortName");
        }
        return shortName;
    }

    /**
     * Creates the ultimateCreditor component.
     *
     * @return The ultimateCreditor component.
     */
    private StateAwareField getUltimateCreditor() {
        if (ultimateCreditor == null) {
            ultimateCreditor = new StateAwareField("ultimateCreditor", getUltimateCreditorTF(), false, FillBehavior.BOTH, "INIultimateCreditor");
        }
        return ultimateCreditor;
    }

    /**
     * Creates the clientReference component.
     *
     * @return The clientReference component.
     */
    private StateAwareField getClientReference() {
        if (clientReference == null) {
            clientReference = new StateAwareField("client reference", getClientRefLbl(), false, FillBehavior.BOTH, "INIclientReference");
        }
        return clientReference;
    }

    /**
     * @return the clientRefLbl
     */
    public SBLabel getClientRefLbl() {
        if (clientRefLbl == null) {
            clientRefLbl = new SBLabel();
            // Zero size at the origin; the contact number and email labels get explicit sizes
            // instead (116 by 23 and 111 by 16).
            clientRefLbl.setBounds(0, 0, 0, 0);
        }
        return clientRefLbl;
    }

    /**
     * Creates the contactNumber component.
     *
     * @return The contactNumber component.
     */
    private StateAwareField getContactNumber() {
        if (contactNumber == null) {
            contactNumber = new StateAwareField("Contact number", getContactNumberLbl(), false, FillBehavior.BOTH, "INIcontactNumber");
        }
        return contactNumber;
    }

    /**
     * @return the contactNumberLbl
     */
    public SBLabel getContactNumberLbl() {
        if (contactNumberLbl == null) {
            contactNumberLbl = new SBLabel();
            contactNumberLbl.setBounds(0, 0, 116, 23);
        }
        return contactNumberLbl;
    }

    /**
     * Creates the email address component.
     *
     * @return The email address component.
     */
    private StateAwareField getEmailField() {
        if (emailField == null) {
            // Placed at column 4 of row 2, directly under the contact number field in the same
            // column.
            emailField = new StateAwareField("Email address", getEmailAddressLbl(), false, FillBehavior.BOTH, "INIemailAddress");
        }
        return emailField;
    }

    /**
     * @return the emailAddressLbl
     */
    public SBLabel getEmailAddressLbl() {
        if (emailAddressLbl == null) {
            emailAddressLbl = new SBLabel();
            emailAddressLbl.setBounds(0, 0, 111, 16);
        }
        return emailAddressLbl;
    }

}
