/*
 * Shows a bordered group of two radio buttons for choosing the service type, titled through a
 * mandatory-style border. A ButtonGroup makes the two mutually exclusive. The batch option is
 * preselected, so one choice is always set from the start. Both buttons are created lazily by
 * their getters and shared with callers that read the selection.
 */
package za.co.sb.payments.common.client.avs.create;

import javax.swing.ButtonGroup;

import za.co.sb.core.client.components.border.SBI18NMandatoryTitledBorder;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;

public class AVSServiceTypePanel extends SBPanel {

    private static final long serialVersionUID = 1L;

    private SBI18NRadioButton avsRadBtn;

    private SBI18NRadioButton avsrRadBtn;

    public AVSServiceTypePanel() {
        this.initialize();
    }

    private void initialize() {
        // The group deselects one button when the other is chosen, and user clicks cannot leave
        // both unselected.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(getAvsRadBtn());
        buttonGroup.add(getAvsrRadBtn());

        FluentGridBagHelper fgbh = new FluentGridBagHelper(this);
        fgbh
        .weightX(1.0f).fillHoriz()
        .add(this.getAvsRadBtn())
        .add(this.getAvsrRadBtn());

        this.setBorder(new SBI18NMandatoryTitledBorder("INIserviceType"));
    }

    public SBI18NRadioButton getAvsRadBtn() {
        if (this.avsRadBtn == null) {
            this.avsRadBtn = new SBI18NRadioButton("INIavsBatch");
            // Preselecting here means the group starts with exactly one option chosen.
            this.avsRadBtn.setSelected(true);
        }

        return this.avsRadBtn;
    }

    public SBI18NRadioButton getAvsrRadBtn() {
        if (this.avsrRadBtn == null) {
            this.avsrRadBtn = new SBI18NRadioButton("INIavs-R");
        }

        return this.avsrRadBtn;
    }
}
