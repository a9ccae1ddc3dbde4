/*
 * Shows the document sighting processing options as four full/partial radio button pairs. Batch
 * and instruction choices sit in a consolidated posting box on the left and an itemized posting
 * box on the right. Each button and button group is built lazily by its getter: the first call
 * creates the button, sets its enabled state from canEdit and joins it to its group. The
 * constructor fixes canEdit and runs initialize, which lays out the boxes and adds listeners;
 * reset or populateDefaultValues then selects buttons from a payment type. Choosing full itemized
 * batch processing forces full itemized instruction processing and locks that option's partial
 * choice, both on a click and when values are loaded.
 */
package za.co.sb.payments.client.docsighting.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.payments.to.customerpaymenttypes.PaymentTypeCRUDTO;

/**
 * Each full/partial pair shares one ButtonGroup, so at most one button of a pair is selected at a
 * time.
 */
public class DocSightingTab extends SBPanel{
    private ButtonGroup consolidatedBatchProcessingGroup;
    private ButtonGroup consolidatedInstructionProcessingGroup;
	private ButtonGroup itemizedBatchProcessingGroup;
	private ButtonGroup itemizedInstructionProcessingGroup;

    private SBI18NRadioButton consolidatedBatchFull;
    private SBI18NRadioButton consolidatedBatchPartial;
    private SBI18NRadioButton consolidatedInstructionFull;
    private SBI18NRadioButton consolidatedInstructionPartial;

    private SBI18NRadioButton itemizedBatchFull;
    private SBI18NRadioButton itemizedBatchPartial;
    private SBI18NRadioButton itemizedInstructionFull;
    private SBI18NRadioButton itemizedInstructionPartial;

    /**
     * Fixed at construction; it sets each button's enabled state when the button is created and
     * again at the start of populateDefaultValues.
     */
    private boolean canEdit;
    
    /**
     * Without an argument the tab is editable.
     */
    public DocSightingTab() {
    	this(true);
    }

    public DocSightingTab(boolean canEdit) {
    	this.canEdit=canEdit;
    	initialize();
    }

	/**
	 * All button getters follow one pattern: the first call creates the button from a resource
	 * key, applies canEdit and adds it to its group, which the group getter creates on demand;
	 * later calls return the same instance.
	 */
	public SBI18NRadioButton getConsolidatedBatchFull() {
		if (consolidatedBatchFull == null) {
			consolidatedBatchFull = new SBI18NRadioButton("PAY_INIfull");
			consolidatedBatchFull.setEnabled(canEdit);
			getConsolidatedBatchProcessingGroup().add(consolidatedBatchFull);
		}
		return consolidatedBatchFull;
	}

	public SBI18NRadioButton getConsolidatedBatchPartial() {
		if (consolidatedBatchPartial == null) {
			consolidatedBatchPartial = new SBI18NRadioButton("PAY_INIpartial");
			consolidatedBatchPartial.setEnabled(canEdit);
			getConsolidatedBatchProcessingGroup().add(consolidatedBatchPartial);
		}
		return consolidatedBatchPartial;
	}

	public SBI18NRadioButton getConsolidatedInstructionFull() {
		if (consolidatedInstructionFull == null) {
			consolidatedInstructionFull = new SBI18NRadioButton("PAY_INIfull");
			consolidatedInstructionFull.setEnabled(canEdit);
			getConsolidatedInstructionProcessingGroup().add(consolidatedInstructionFull);
		}
		return consolidatedInstructionFull;
	}

	public SBI18NRadioButton getConsolidatedInstructionPartial() {
		if (consolidatedInstructionPartial == null) {
			consolidatedInstructionPartial = new SBI18NRadioButton("PAY_INIpartial");
			consolidatedInstructionPartial.setEnabled(canEdit);
			getConsolidatedInstructionProcessingGroup().add(consolidatedInstructionPartial);
		}
		return consolidatedInstructionPartial;
	}

	/**
	 * Setters only replace the field: the new button is not added to a group, not given the
	 * canEdit state and not placed in the layout, which initialize has already built from the old
	 * buttons.
	 */
	public void setConsolidatedBatchFull(SBI18NRadioButton consolidatedBatchFull) {
		this.consolidatedBatchFull = consolidatedBatchFull;
	}

	public void setConsolidatedBatchPartial(SBI18NRadioButton consolidatedBatchPartial) {
		this.consolidatedBatchPartial = consolidatedBatchPartial;
	}

	public void setConsolidatedInstructionFull(SBI18NRadioButton consolidatedInstructionFull) {
		this.consolidatedInstructionFull = consolidatedInstructionFull;
	}

	public void setConsolidatedInstructionPartial(SBI18NRadioButton consolidatedInstructionPartial) {
		this.consolidatedInstructionPartial = consolidatedInstructionPartial;
	}

	/**
	 * Created on demand, so a button getter can call this at any time, in any order.
	 */
	public ButtonGroup getConsolidatedBatchProcessingGroup() {
		if (consolidatedBatchProcessingGroup == null) {
			consolidatedBatchProcessingGroup = new ButtonGroup();
		}		return consolidatedBatchProcessingGroup;
	}

	/**
	 * Replacing a group leaves buttons already created in the old group; only buttons created
	 * afterwards join the new one.
	 */
	public void setConsolidatedBatchProcessingGroup(ButtonGroup batchProcessingGroup) {
		consolidatedBatchProcessingGroup = batchProcessingGroup;
	}

	public ButtonGroup getConsolidatedInstructionProcessingGroup() {
		if (consolidatedInstructionProcessingGroup == null) {
			consolidatedInstructionProcessingGroup = new ButtonGroup();
		}		return consolidatedInstructionProcessingGroup;
	}

	public void setConsolidatedInstructionProcessingGroup(ButtonGroup instructionProcessingGroup) {
		consolidatedInstructionProcessingGroup = instructionProcessingGroup;
	}

	public SBI18NRadioButton getItemizedBatchFull() {
		if (itemizedBatchFull == null) {
			itemizedBatchFull = new SBI18NRadioButton("PAY_INIfull");
			itemizedBatchFull.setEnabled(canEdit);
			getItemizedBatchProcessingGroup().add(itemizedBatchFull);
		}
		return itemizedBatchFull;
	}

	public SBI18NRadioButton getItemizedBatchPartial() {
		if (itemizedBatchPartial == null) {
			itemizedBatchPartial = new SBI18NRadioButton("PAY_INIpartial");
			itemizedBatchPartial.setEnabled(canEdit);
			getItemizedBatchProcessingGroup().add(itemizedBatchPartial);
		}
		return itemizedBatchPartial;
	}

	public SBI18NRadioButton getItemizedInstructionFull() {
		if (itemizedInstructionFull == null) {
			itemizedInstructionFull = new SBI18NRadioButton("PAY_INIfull");
			itemizedInstructionFull.setEnabled(canEdit);
			getItemizedInstructionProcessingGroup().add(itemizedInstructionFull);
		}
		return itemizedInstructionFull;
	}

	public SBI18NRadioButton getItemizedInstructionPartial() {
		if (itemizedInstructionPartial == null) {
			itemizedInstructionPartial = new SBI18NRadioButton("PAY_INIpartial");
			itemizedInstructionPartial.setEnabled(canEdit);
			getItemizedInstructionProcessingGroup().add(itemizedInstructionPartial);
		}
		return itemizedInstructionPartial;
	}

	public void setItemizedBatchFull(SBI18NRadioButton itemizedBatchFull) {
		this.itemizedBatchFull = itemizedBatchFull;
	}

	public void setItemizedBatchPartial(SBI18NRadioButton itemizedBatchPartial) {
		this.itemizedBatchPartial = itemizedBatchPartial;
	}

	public void setItemizedInstructionFull(SBI18NRadioButton itemizedInstructionFull) {
		this.itemizedInstructionFull = itemizedInstructionFull;
	}

	public void setItemizedInstructionPartial(SBI18NRadioButton itemizedInstructionPartial) {
		this.itemizedInstructionPartial = itemizedInstructionPartial;
	}

	public ButtonGroup getItemizedBatchProcessingGroup() {
		if (itemizedBatchProcessingGroup == null) {
			itemizedBatchProcessingGroup = new ButtonGroup();
		}		return itemizedBatchProcessingGroup;
	}

	public void setItemizedBatchProcessingGroup(ButtonGroup batchProcessingGroup) {
		itemizedBatchProcessingGroup = batchProcessingGroup;
	}

	public ButtonGroup getItemizedInstructionProcessingGroup() {
		if (itemizedInstructionProcessingGroup == null) {
			itemizedInstructionProcessingGroup = new ButtonGroup();
		}		return itemizedInstructionProcessingGroup;
	}

	public void setItemizedInstructionProcessingGroup(ButtonGroup instructionProcessingGroup) {
		itemizedInstructionProcessingGroup = instructionProcessingGroup;
	}

	/**
	 * Runs from the constructor after canEdit is set, so the buttons the getters create here take
	 * the right enabled state.
	 */
	public void initialize() {

		setLayout(new GridBagLayout());
		setBorder(new SBI18NTitledBorder("PAY_COMMON_INIdocSightingProcessingOptions"));

		// Both boxes share an inner layout: batch options in row 0, and instruction options in row
		// 1 with a 30-pixel top gap.
		SBPanel consolidatedPostingOptions = new SBPanel(new GridBagLayout());
		consolidatedPostingOptions.setBorder(new SBI18NTitledBorder("PAY_COMMON_INIconsolidatedPostingOption"));

		SBPanel itemizedPostingOptions = new SBPanel(new GridBagLayout());
		itemizedPostingOptions.setBorder(new SBI18NTitledBorder("PAY_COMMON_INIitemizedPostingOption"));

		GridBagConstraints consolidatedBatchConstraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 50), 0, 0);
		consolidatedPostingOptions.add(initializeComboPanel("PAY_COMMON_INIbatchProcessingOptions", getConsolidatedBatchFull(), getConsolidatedBatchPartial(), getConsolidatedBatchProcessingGroup()), consolidatedBatchConstraints);


		GridBagConstraints consolidatedInstructionConstraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 5, 0, 50), 0, 0);
		consolidatedPostingOptions.add(initializeComboPanel("PAY_COMMON_INIinstructionProcessingOptions", getConsolidatedInstructionFull(), getConsolidatedInstructionPartial(), getConsolidatedInstructionProcessingGroup()), consolidatedInstructionConstraints);


		GridBagConstraints itemizedBatchConstraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 50), 0, 0);
		itemizedPostingOptions.add(initializeComboPanel("PAY_COMMON_INIbatchProcessingOptions", getItemizedBatchFull(), getItemizedBatchPartial(), getItemizedBatchProcessingGroup()), itemizedBatchConstraints);

		GridBagConstraints itemizedInstructionConstraints = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 5, 0, 50), 0, 0);
		itemizedPostingOptions.add(initializeComboPanel("PAY_COMMON_INIinstructionProcessingOptions", getItemizedInstructionFull(), getItemizedInstructionPartial(), getItemizedInstructionProcessingGroup()), itemizedInstructionConstraints);

		// The consolidated box goes in column 0 and the itemized box in column 1; both get extra
		// space through their weights, but fill NONE keeps them at their preferred size.
		GridBagConstraints consolidatedConstraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 20, 20, 50), 0, 0);
		add(consolidatedPostingOptions, consolidatedConstraints);

		GridBagConstraints itemizedConstraints = new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 20, 20, 100), 0, 0);
		add(itemizedPostingOptions, itemizedConstraints);
		
		// Listeners are added last, once all itemized buttons exist.
		setupListeners();
    }
	
	/**
	 * Gives all eight buttons the same enabled state; populateDefaultValues calls this first and
	 * then disables the locked choices, so the order matters.
	 */
	public void enableComponents(boolean status) {
		getConsolidatedBatchFull().setEnabled(status);
		getConsolidatedBatchPartial().setEnabled(status);
		getConsolidatedInstructionFull().setEnabled(status);
		getConsolidatedInstructionPartial().setEnabled(status);
		getItemizedBatchFull().setEnabled(status);
		getItemizedBatchPartial().setEnabled(status);
		getItemizedInstructionFull().setEnabled(status);
		getItemizedInstructionPartial().setEnabled(status);
	}

	/**
	 * The name is a resource key for the sub-panel's border title; the first button is placed
	 * above the second, and both are added to the given group.
	 */
	public SBPanel initializeComboPanel( String name, SBI18NRadioButton firstButton, SBI18NRadioButton secondButton, ButtonGroup buttonGroup){
		SBPanel newSBPanel = new SBPanel();
		newSBPanel.setLayout( new GridBagLayout());

		newSBPanel.setBorder(new SBI18NTitledBorder(name));

		GridBagConstraints constraintsOne = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 5, 0, 150), 0, 0);
		GridBagConstraints constraintsTwo = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 150), 0, 0);

		newSBPanel.add(firstButton, constraintsOne);
		newSBPanel.add(secondButton, constraintsTwo);

		buttonGroup.add(firstButton);
		buttonGroup.add(secondButton);
		return newSBPanel;
	}

	/**
	 * With no payment type, every option defaults to full. Otherwise an indicator counts as full
	 * only when it equals "FULL" exactly; any other value, including null, selects partial (the
	 * itemized instruction option is full whenever the itemized batch option is).
	 */
	public void reset(PaymentTypeCRUDTO typeToUpdate) {
		if( typeToUpdate == null ){
			populateDefaultValues(true, true, true, true);
		} else {
			// Example: indicators FULL, PARTIAL, null and FULL give the flags true, false, false
			// and true, so only the consolidated instruction option shows partial.
			populateDefaultValues("FULL".equals(typeToUpdate.getConsolidatedBatchIndicator()), "FULL".equals(typeToUpdate.getConsolidatedInstrxnIndicator()), "FULL".equals(typeToUpdate.getItemizedBatchIndicator()), "FULL".equals(typeToUpdate.getItemizedInstrxnIndicator()));
		}
	}

	/**
	 * Starts with all buttons enabled when the tab may be edited, then disables the choices that
	 * are not allowed.
	 */
	public void populateDefaultValues(boolean consoldatedBatchFlag, boolean consoldatedInstructionFlag, boolean itemizedBatchFlag, boolean itemizedInstructionFlag) {
		// Re-enables every button from canEdit, undoing locks left by earlier calls or clicks,
		// before the locks below are applied.
		enableComponents(canEdit);
		if(consoldatedBatchFlag){
			getConsolidatedBatchFull().setSelected(true);
		}else{
			getConsolidatedBatchPartial().setSelected(true);
		}
		// The consolidated instruction partial choice is disabled on every call, whatever the
		// flag; when the flag is false it is still selected, but it cannot be clicked.
		getConsolidatedInstructionPartial().setEnabled(false);
		if(consoldatedInstructionFlag){
			getConsolidatedInstructionFull().setSelected(true);
		}else{
			getConsolidatedInstructionPartial().setSelected(true);
		}
		// Example: itemizedBatchFlag true with itemizedInstructionFlag false selects full for both
		// itemized options and disables itemized instruction partial.
		if(itemizedBatchFlag){
			getItemizedBatchFull().setSelected(true);
			getItemizedInstructionPartial().setEnabled(false);
		}else{
			getItemizedBatchPartial().setSelected(true);
		}
		// Full itemized batch processing also forces full instruction processing, as a click does.
		if(itemizedInstructionFlag || itemizedBatchFlag){
			getItemizedInstructionFull().setSelected(true);
		}else{
			getItemizedInstructionPartial().setSelected(true);
		}
	}
	
	/**
	 * These listeners fire on user clicks, not on setSelected, so populateDefaultValues applies
	 * the same lock itself. Clicking partial re-enables the instruction partial choice but leaves
	 * the current instruction selection unchanged.
	 */
	public void setupListeners() {
		getItemizedBatchFull().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				getItemizedInstructionFull().setSelected(true);
				getItemizedInstructionPartial().setEnabled(false);
			}	
		});
		
		getItemizedBatchPartial().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				getItemizedInstructionPartial().setEnabled(true);
			}	
		});
	}
	
	
}
