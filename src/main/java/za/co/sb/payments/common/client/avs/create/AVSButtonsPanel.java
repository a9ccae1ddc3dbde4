/*
 * Builds a one-row bar of navigation buttons: import at the left, save and submit in the middle
 * and cancel at the right, with two stretching empty labels as spacers between the groups. Each
 * button is created lazily by its getter, so the first call (made by the constructor's layout)
 * builds it and every later call returns the same instance. Save, submit and cancel start
 * disabled. The update and update-submit buttons are built on demand by their getters but are not
 * placed in this panel's layout.
 */
package za.co.sb.payments.common.client.avs.create;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.label.SBLabel;

public class AVSButtonsPanel extends SBPanel {

    private static final long serialVersionUID = 1L;

    private SBNavButton btnFileImport;

    private SBNavButton btnSave;

    private SBNavButton btnSubmit;

    private SBNavButton btnCancel;
    
    private SBNavButton updateBtn;
    
    private SBNavButton updateSubmitBtn;
    
    /**
     * Each button gets a single-element list holding one of these strings. Submit and
     * update-submit share FAP_CREATE, save and update share FAP_SAVE, and cancel gets no list.
     */
    public static final String FAP_CREATE = "BVAFundTransfersAccountVerificationOnlineCreate";
    public static final String FAP_IMPORT = "BVAFundTransfersAccountVerificationOnlineImport";
    public static final String FAP_SAVE = "BVAFundTransfersAccountVerificationOnlineSave";

    public AVSButtonsPanel() {
        this.initialize();
    }

    private void initialize() {
        // The two labels carry weight 1.0 and the buttons 0.0, so extra width goes only to columns
        // 1 and 4 and the buttons keep their set size.
        FluentGridBagHelper fgbh = new FluentGridBagHelper(this);
        fgbh.x(0).weightX(0.0f).add(this.getFileImportBtn())
            .x(1).weightX(1.0f).add(new SBLabel())
            .x(2).weightX(0.0f).add(this.getSaveBtn())
            .x(3).weightX(0.0f).add(this.getSubmitBtn())
            .x(4).weightX(1.0f).add(new SBLabel())
            .x(5).weightX(0.0f).add(this.getCancelBtn());
    }

    public SBNavButton getFileImportBtn() {
        if (this.btnFileImport == null) {
            List<String> fap = new ArrayList<>();
            fap.add(AVSButtonsPanel.FAP_IMPORT);
            this.btnFileImport = new SBNavButton("ImportId", "INIfileImport", fap, 100, 22);
        }

        return this.btnFileImport;
    }

    public SBNavButton getSaveBtn() {
        if (this.btnSave == null) {
            List<String> fap = new ArrayList<>();
            fap.add(AVSButtonsPanel.FAP_SAVE);
            this.btnSave = new SBNavButton("SaveId", "INIsave", fap, 100, 22);
            // Save starts disabled and nothing in this class enables it.
            this.btnSave.setEnabled(false);
        }

        return this.btnSave;
    }

    /**
     * Only the field is replaced. The button added during initialize stays in the layout, and
     * later getSaveBtn calls return the new one.
     */
    protected void setSaveBtn(SBNavButton saveBtn) {
        this.btnSave = saveBtn;
        this.revalidate();
        this.repaint();
    }
    
    /**
     * Uses the same label and FAP_SAVE list as save but a different id. Unlike save, it is not
     * disabled at creation.
     */
    public SBNavButton getUpdateBtn() {
        if (this.updateBtn == null) {
            List<String> fap = new ArrayList<>();
            fap.add(AVSButtonsPanel.FAP_SAVE);
            this.updateBtn = new SBNavButton("updateBatch", "INIsave", fap, 100, 22);
        }
        return this.updateBtn;
    }
    
    public SBNavButton getUpdateSubmitBtn() {
        if (this.updateSubmitBtn == null) {
            List<String> fap = new ArrayList<>();
            fap.add(AVSButtonsPanel.FAP_CREATE);
            this.updateSubmitBtn = new SBNavButton("updateSubmitBatch", "INIsubmit", fap, 100, 22);
        }
        return this.updateSubmitBtn;
    }

    public SBNavButton getSubmitBtn() {
        if (this.btnSubmit == null) {
                List<String> fap = new ArrayList<>();
                fap.add(AVSButtonsPanel.FAP_CREATE);
                this.btnSubmit = new SBNavButton("SubmitId", "INIsubmit", fap, 100, 22);
                this.btnSubmit.setEnabled(false);
        }

        return this.btnSubmit;
    }

    public SBNavButton getCancelBtn() {
        if (this.btnCancel == null) {
            // Built with the constructor that takes no list, unlike the other buttons here.
            this.btnCancel = new SBNavButton("CloseId", "INIcancel", 100, 22);
            this.btnCancel.setEnabled(false);
        }

        return this.btnCancel;
    }

}
