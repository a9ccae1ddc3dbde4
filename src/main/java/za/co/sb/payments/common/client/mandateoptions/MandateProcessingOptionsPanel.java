/*
 * Maintains one customer's mandate processing options as a Swing form: audit and authorisation
 * check boxes with an audit-type radio group for file upload and for host-to-host, plus three
 * status-report check boxes, each tied to its own radio group. fetchInitializationData stores the
 * customer key and fetches the options, and setInitializationData keeps them as the baseline in
 * previousOptions and copies them into the controls. prepareTO reads the controls back into a new
 * options object. Save, cancel and reset each compare that object with the baseline or with
 * defaults, asking for confirmation only when they differ. initializeAndLayoutComponents must run
 * before any data is shown, because it is what fills the radio groups.
 */
package za.co.sb.payments.common.client.mandateoptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBButton;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.checkbox.SBI18NCheckbox;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.dialog.SBI18NDisplayDialog;
import za.co.sb.core.client.components.navigation.FlowController;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ThreadedActionListener;
import za.co.sb.core.client.components.utility.UIUtilities;
import za.co.sb.core.common.to.LongTO;
import za.co.sb.payments.to.mandateoptions.MandateProcessingOptionsTO;

/**
 * Mandate posting options maintenance screen.
 */
public class MandateProcessingOptionsPanel  extends SBPanel {

	/**
	 * Model name passed to the flow controller's getTO when fetching the customer's options.
	 */
	private static final String FETCH_MODEL = "fetchOptions";
	/**
	 * Title key shared by the cancel and reset confirmation dialogs.
	 */
	private static final String WRN_KEY = "INIwarning";
	private static final String RESET_WRN_KEY = "WRNmandatePostingOptionsReset";
	private static final String CANCEL_WRN_KEY = "WRNmandatePostingOptionsCancel";
	/**
	 * Captions for the reset dialog; the first caption is the choice the reset listener treats as
	 * YES_OPTION.
	 */
	private static final String[] RESET_CANCEL_KEYS = new String[] {
		"INIreset",
		"INIcancel"
	};
	
	private static final String[] YES_NO_KEYS = new String[] {
		"INIyes",
		"INIno"
	};
	
	private static final String[] SAVE_CANCEL_KEYS = new String[] {
		"INIsave",
		"INIcancel"
	};
	
	private static final long serialVersionUID = -1626609238052394942L;

	/**
	 * The file-upload and host-to-host check boxes share text keys, but each is a separate
	 * instance that prepareTO reads into its own field.
	 */
	private SBI18NCheckbox fuAuditingRequired = new SBI18NCheckbox("PAY_INIauditingRequired");
	private SBI18NCheckbox fuAuthorisationRequired = new SBI18NCheckbox("PAY_INIauthorisationRequired");
	private SBI18NCheckbox h2hAuditingRequired = new SBI18NCheckbox("PAY_INIauditingRequired");
	private SBI18NCheckbox h2hAuthorisationRequired = new SBI18NCheckbox("PAY_INIauthorisationRequired");

	/**
	 * Empty until the panel builders add their buttons, so setSelected or getSelectedId before
	 * layout finds nothing.
	 */
	private RadioGroup<MandateProcessingOptionsTO.AuditType> fuAuditGroup = new RadioGroup<>();
	private RadioGroup<MandateProcessingOptionsTO.AuditType> h2hAuditGroup = new RadioGroup<>();
	private RadioGroup<MandateProcessingOptionsTO.StatusReport> tt1Group = new RadioGroup<>();
	private RadioGroup<MandateProcessingOptionsTO.StatusReport> tt2Group = new RadioGroup<>();
	private RadioGroup<MandateProcessingOptionsTO.StatusReport> tt3Group = new RadioGroup<>();
	
	/**
	 * Baseline for detecting unsaved edits. It is null until setInitializationData runs, yet the
	 * save and cancel listeners call equals on it.
	 */
	private MandateProcessingOptionsTO previousOptions;
	
	private SBButton save = new SBButton("INIsave");
	private SBButton reset = new SBButton("INIreset");
	private SBButton cancel = new SBButton("INIcancel");
	
	/**
	 * Set by fetchInitializationData and written into every object prepareTO builds for save,
	 * cancel and reset.
	 */
	private Long customerKey;
	
	/**
	 * Receives the options built from the controls on a background thread; its return value
	 * becomes the new baseline and is shown on screen.
	 */
	private final Function<MandateProcessingOptionsTO, MandateProcessingOptionsTO> updateCallback;
	
	public MandateProcessingOptionsPanel(Function<MandateProcessingOptionsTO, MandateProcessingOptionsTO> updateCallback) {
		this.updateCallback = updateCallback;
	}
	
	class TitledPanel extends JPanel {
		private static final long serialVersionUID = 1944704718284068365L;

		/**
		 * Constructor that accepts a border. The default implementation of getPreferredSize will
		 * adjust the width of this panel to at least the title of the border. Use this if wrapping
		 * a single element for which this should be done.
		 * 
		 * @param border
		 *            The border associated with this panel.
		 */
		TitledPanel(Border border) {
			setBorder(border);
		}
		/**
		 * Override to take into account a TitledBorder if set.
		 */
		@Override
		public Dimension getPreferredSize() {
			Dimension preferredSize = super.getPreferredSize();

			Border border = this.getBorder();
			int borderWidth = 0;
			if (border instanceof TitledBorder) {
				Insets insets = this.getInsets();
				TitledBorder titledBorder = (TitledBorder)border;
				// Example: a title needing 150 pixels with insets of 5 on each side gives 160, so
				// content only 100 wide still reports a preferred width of 160.
				borderWidth = titledBorder.getMinimumSize(this).width + insets.left + insets.right;
			}
			int preferredWidth = Math.max(preferredSize.width, borderWidth);
			return new Dimension(preferredWidth, preferredSize.height);
		}
	}

	/**
	 * In its current form it is not safe, as it uses objects
	 * as keys, and it is therefore not possible to know with
	 * which class's .equals() will we be comparing keys.	
	 * 
	 */
	class RadioGroup<T> {
		/**
		 * Both maps are filled together in add. Adding a second button under an existing id makes
		 * buttons point to the later model, while ids keeps both models.
		 */
		private Map<T, ButtonModel> buttons = new HashMap<>();
		private Map<ButtonModel, T> ids = new HashMap<>();
		private ButtonGroup group = new ButtonGroup();

		public void add(JRadioButton button, T id) {
			buttons.put(id, button.getModel());
			ids.put(button.getModel(), id);
			group.add(button);
		}

		/**
		 * If nothing is selected will return null.
		 */
		public T getSelectedId() {
			if (group.getSelection() == null) {
				return null;
			}
			// The group's selection is a ButtonModel, so the reverse map turns it back into the
			// enum value given to add.
			return ids.get(group.getSelection());
		}

		/**
		 * If you want to clear the selection, pass null.
		 * @param id
		 */
		public void setSelected(T id) {
			if (id == null) {
				group.clearSelection();
			} else {
				// Looks up the model registered for the id and lets ButtonGroup deselect whichever
				// button was selected before.
				group.setSelected(buttons.get(id), true);
			}
		}

		/**
		 * Exposed so setupTtListeners can walk the buttons and test for an empty selection
		 * directly.
		 */
		ButtonGroup getGroup() {
			return group;
		}
	}

	/**
	 * Inner class SaveActionListener
	 */
	private class SaveActionListener extends ThreadedActionListener {
		/**
		 * Used as the dialog title; SAVE_WRN_KEY is the message.
		 */
		private static final String SAVE_KEY = "INIsave";
		private static final String SAVE_WRN_KEY = "WRNmandatePostingOptionsSave";

		@Override
		public boolean setupForBackgroundTask(ThreadedActionContext actionContext) {
			// When the screen still equals the baseline, it returns false without showing a
			// dialog.
			if (previousOptions.equals(prepareTO(customerKey))) {
				return false;
			} else {
				FlowController controller = FlowFactory.getInstance().getFlowController();
				// The glass pane is switched off only while the modal dialog is open and switched
				// back on before returning.
				controller.deactivateGlasspane();
				int optionSelected = SBI18NDisplayDialog.showI18NOptionsDialog(SAVE_WRN_KEY, SAVE_KEY, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, SAVE_CANCEL_KEYS);
				controller.activateGlasspane();
				// Any result other than YES_OPTION (the Save button) declines the save.
				return (optionSelected == JOptionPane.YES_OPTION);
			}
		}

		/**
		 * This method makes the call which performs the save.
		 */
		@Override
		public Object performBackgroundTask(ThreadedActionContext actionContext) {
			// Rebuilds the options from the controls here rather than reusing the object built
			// during setup.
			return updateCallback.apply(prepareTO(customerKey));			
		}

		@Override
		public void updateScreen(ThreadedActionContext actionContext) {
			// Replaces the baseline with what the callback returned, so later change checks
			// compare against the saved state.
			setInitializationData(actionContext.getResultOfBackgroundTask());
		}
	}

	/**
	 * Stacks the three option panels, then a glue row that takes the extra height so the button
	 * row stays at the bottom, and finally places this panel in the parent's centre.
	 */
	public void initializeAndLayoutComponents(SBPanel parent) {
		FluentGridBagHelper helper = new FluentGridBagHelper(this);
		helper.fillHoriz().weightX(1.0f).add(getFuOptionsPanel());
		helper.newRow().fillHoriz().weightX(1.0f).add(getH2hOptionsPanel());
		helper.newRow().fillHoriz().weightX(1.0f).add(getReportsOptionsPanel());
		helper.newRow().fillVert().weightY(1.0f).add(Box.createVerticalGlue());
		
		// Only save is wired here; cancel and reset get their listeners in setupActionListeners.
		this.save.addActionListener(new SaveActionListener());
		
		helper.newRow().fillHoriz().weightY(0.0f).add(
				UIUtilities.createHorizontalOppositeAlignedPanel(
						this.save, 
						getResetCancelPanel()));
		
		setupActionListeners();
		
		parent.setLayout(new BorderLayout());
		parent.add(this, BorderLayout.CENTER);
	}
	
	private void setupActionListeners() {
		// preparing listeners
		this.cancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// did it change?
				if (!previousOptions.equals(prepareTO(customerKey))) {
					int result = SBI18NDisplayDialog.showI18NOptionsDialog(CANCEL_WRN_KEY, WRN_KEY, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, YES_NO_KEYS);
					if (JOptionPane.YES_OPTION == result) {
						populateData(previousOptions);
					}
				}
				
			}
		});

		this.reset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Defaults are whatever the no-argument constructor leaves. The customer key is
				// set so it matches the one prepareTO writes.
				MandateProcessingOptionsTO defaultOptions = new MandateProcessingOptionsTO();
				defaultOptions.setCustomerKey(customerKey);
				if (!defaultOptions.equals(prepareTO(customerKey))) {
					int result = SBI18NDisplayDialog.showI18NOptionsDialog(RESET_WRN_KEY, WRN_KEY, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, RESET_CANCEL_KEYS);
					if (JOptionPane.YES_OPTION == result) {
						populateData(defaultOptions);
					}
				}
			}
		});
	}
	
	private JPanel getFuOptionsPanel() {
		SBI18NRadioButton fullAudit = new SBI18NRadioButton("PAY_INIfull");
		SBI18NRadioButton partialAudit = new SBI18NRadioButton("PAY_INIpartial");

		// Selected before the button joins the group. ButtonGroup.add adopts an already selected
		// button as the group's selection, so full audit ends up selected, as in the host-to-host
		// panel.
		fullAudit.setSelected(true);
		
		this.fuAuditGroup.add(fullAudit, MandateProcessingOptionsTO.AuditType.FULL);
		
		this.fuAuditGroup.add(partialAudit, MandateProcessingOptionsTO.AuditType.PARTIAL);
		
		JPanel auditOptions = new TitledPanel(new SBI18NTitledBorder("PAY_INIstatusReport"));
		auditOptions.setLayout(new BoxLayout(auditOptions, BoxLayout.Y_AXIS));
		auditOptions.add(fullAudit);
		auditOptions.add(partialAudit);
		
		JPanel fuOptions = new JPanel();
		fuOptions.setBorder(new SBI18NTitledBorder("PAY_INIfileUploadOptions"));
		FluentGridBagHelper helper = new FluentGridBagHelper(fuOptions);
		// The glue takes the extra width, so the check boxes and the audit panel keep their
		// preferred width at the left.
		helper.add(this.fuAuditingRequired).add(this.fuAuthorisationRequired).add(auditOptions).fillHoriz().weightX(1.0f).add(Box.createHorizontalGlue());

		return fuOptions;
	}
	
	private JPanel getH2hOptionsPanel() {
		SBI18NRadioButton fullAudit = new SBI18NRadioButton("PAY_INIfull");
		SBI18NRadioButton partialAudit = new SBI18NRadioButton("PAY_INIpartial");
		
		this.h2hAuditGroup.add(fullAudit, MandateProcessingOptionsTO.AuditType.FULL);
		this.h2hAuditGroup.add(partialAudit, MandateProcessingOptionsTO.AuditType.PARTIAL);
		
		fullAudit.setSelected(true);
		
		JPanel auditOptions = new TitledPanel(new SBI18NTitledBorder("PAY_INIstatusReport"));
		auditOptions.setLayout(new BoxLayout(auditOptions, BoxLayout.Y_AXIS));
		auditOptions.add(fullAudit);
		auditOptions.add(partialAudit);
		
		JPanel h2hOptions = new JPanel();
		h2hOptions.setBorder(new SBI18NTitledBorder("PAY_INIhostToHostOptions"));
		FluentGridBagHelper helper = new FluentGridBagHelper(h2hOptions);
		helper.add(this.h2hAuditingRequired).add(this.h2hAuthorisationRequired).add(auditOptions).fillHoriz().weightX(1.0f).add(Box.createHorizontalGlue());

		return h2hOptions;
	}
	
	private JPanel getReportsOptionsPanel() {
		// tt1 has two choices, and checking its box with nothing chosen picks AS_AND_WHEN.
		SBI18NCheckbox tt1 = new SBI18NCheckbox("PAY_INItt1");
	
		SBI18NRadioButton tt1AsAndWhen = new SBI18NRadioButton("PAY_INIasAndWhen");
		SBI18NRadioButton tt1FinalState = new SBI18NRadioButton("PAY_INIbatchInFinalState");
		
		this.tt1Group.add(tt1AsAndWhen, MandateProcessingOptionsTO.StatusReport.AS_AND_WHEN);
		this.tt1Group.add(tt1FinalState, MandateProcessingOptionsTO.StatusReport.BATCH_IN_FINAL_STATE);
		
		setupTtListeners(this.tt1Group, tt1, MandateProcessingOptionsTO.StatusReport.AS_AND_WHEN);
		
		// tt2 has a single choice, so checking its box selects that button, and clearing the box
		// clears it.
		SBI18NCheckbox tt2 = new SBI18NCheckbox("PAY_INItt2");
		SBI18NRadioButton tt2FinalState = new SBI18NRadioButton("PAY_INIbatchInFinalState");
		
		this.tt2Group.add(tt2FinalState, MandateProcessingOptionsTO.StatusReport.BATCH_IN_FINAL_STATE);
		setupTtListeners(this.tt2Group, tt2, MandateProcessingOptionsTO.StatusReport.BATCH_IN_FINAL_STATE);
		
		SBI18NCheckbox tt3 = new SBI18NCheckbox("PAY_INItt3");
		SBI18NRadioButton tt3AsAndWhen = new SBI18NRadioButton("PAY_INIasAndWhen");
		SBI18NRadioButton tt3FinalState = new SBI18NRadioButton("PAY_INIbatchInFinalState");
		
		this.tt3Group.add(tt3AsAndWhen, MandateProcessingOptionsTO.StatusReport.AS_AND_WHEN);
		this.tt3Group.add(tt3FinalState, MandateProcessingOptionsTO.StatusReport.BATCH_IN_FINAL_STATE);

		setupTtListeners(this.tt3Group, tt3, MandateProcessingOptionsTO.StatusReport.AS_AND_WHEN);
		
		JPanel statusReport = new TitledPanel(new SBI18NTitledBorder("PAY_INIstatusReport"));
		FluentGridBagHelper statusReportHelper = new FluentGridBagHelper(statusReport);
		// Each check box spans two columns, and each radio row starts with a 20-pixel strut so the
		// buttons sit indented beneath their box.
		statusReportHelper
			.weightX(1.0f)
			.gridWidth(2)
			.insetBottom(0)
			.insetTop(0)
			.add(tt1).newRow();
		statusReportHelper
			.gridWidth(1)
			.add(Box.createHorizontalStrut(20))
			.add(tt1AsAndWhen).newRow();
		statusReportHelper
			.gridWidth(1)
			.add(Box.createHorizontalStrut(20))
			.add(tt1FinalState).newRow();
		statusReportHelper
			.weightX(1.0f)
			.gridWidth(2)
			.add(tt2).newRow();
		statusReportHelper
			.gridWidth(1)
			.add(Box.createHorizontalStrut(20))
			.add(tt2FinalState).newRow();
		statusReportHelper
			.weightX(1.0f)
			.gridWidth(2)
			.add(tt3).newRow();
		statusReportHelper
			.gridWidth(1)
			.add(Box.createHorizontalStrut(20))
			.add(tt3AsAndWhen).newRow();
		statusReportHelper
			.gridWidth(1)
			.add(Box.createHorizontalStrut(20))
			.add(tt3FinalState).newRow();
		
		JPanel reportsOptionsPanel = new JPanel();
		reportsOptionsPanel.setBorder(new SBI18NTitledBorder("PAY_INImandateReportOptions"));
		FluentGridBagHelper reportsHelper = new FluentGridBagHelper(reportsOptionsPanel);
		reportsHelper.add(statusReport).fillHoriz().weightX(1.0f).add(Box.createHorizontalGlue());
		
		return reportsOptionsPanel;
	}
	
	/**
	 * Takes care of auto-checking behaviour for ttX checkboxes (selecting
	 * them after one of the associated radio buttons is selected or vice versa)
	 * 
	 * @param group
	 * @param checkbox
	 * @param defaultValue default value to be set on selecting checkbox 
	 */
	private void setupTtListeners(final RadioGroup<MandateProcessingOptionsTO.StatusReport> group, final SBI18NCheckbox checkbox, 
			final MandateProcessingOptionsTO.StatusReport defaultValue) {
		// these 'reselect' the checkbox if one of its radio buttons is selected 
		// and 'reset' the checkbox if all radio buttons were deselected
		ItemListener radioListener = new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Example: tt1 unchecked, user picks final state. The box becomes checked, and its
				// listener sees a selection already present, so the choice stays.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// selected means reselected (in general case)
					checkbox.setSelected(true);
				} else if (e.getStateChange() == ItemEvent.DESELECTED) {
					// if nothing is now selected in radio group, deselect checkbox
					if (group.getGroup().getSelection() == null) {
						checkbox.setSelected(false);
					}
				}
			};
		};
		// One listener instance is shared by every button in the group.
		Enumeration<AbstractButton> buttons = group.getGroup().getElements();
		while (buttons.hasMoreElements()) {
			AbstractButton button = buttons.nextElement();
			button.addItemListener(radioListener);
		}
		
		checkbox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// global logic is that if none is selected set value to defaultValue
					if (group.getGroup().getSelection() == null) {
						group.setSelected(defaultValue);
					}
				} else if (e.getStateChange() == ItemEvent.DESELECTED) {
					// deselect all
					group.setSelected(null);
				}
			}
		});
	}

	private JPanel getResetCancelPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(this.reset);
		// A 10-pixel gap separates reset from cancel.
		panel.add(Box.createHorizontalStrut(10));
		panel.add(this.cancel);
		return panel;
	}
	
	/**
	 * Create TO based on current screen control data
	 * @return TO
	 */
	protected MandateProcessingOptionsTO prepareTO(Long customerKey) {
		MandateProcessingOptionsTO result = new MandateProcessingOptionsTO();
		result.setCustomerKey(customerKey);
		// Each group yields null when nothing is selected; for tt1 to tt3 that null is how an
		// unchecked box is recorded.
		result.setFuInterimAuditTypeEnum(this.fuAuditGroup.getSelectedId());
		result.setFuAuditRequired(this.fuAuditingRequired.isSelected());
		result.setFuAuthorisationRequired(this.fuAuthorisationRequired.isSelected());
		result.setH2hInterimAuditTypeEnum(this.h2hAuditGroup.getSelectedId());
		result.setH2hAuditRequired(this.h2hAuditingRequired.isSelected());
		result.setH2hAuthorisationRequired(this.h2hAuthorisationRequired.isSelected());
		result.setTt1Enum(this.tt1Group.getSelectedId());
		result.setTt2Enum(this.tt2Group.getSelectedId());
		result.setTt3Enum(this.tt3Group.getSelectedId());
		return result;
	}
	
	/**
	 * set data to be displayed on screen
	 * @param data
	 */
	public void setInitializationData(Object data) {
		// Any other type throws ClassCastException, and null fails inside populateData at its
		// first getter.
		MandateProcessingOptionsTO to = (MandateProcessingOptionsTO)data;
		// Keeps the same object as the baseline, not a copy of it.
		this.previousOptions = to;
		populateData(to);
	}

	private void populateData(MandateProcessingOptionsTO to) {
		this.fuAuditGroup.setSelected(to.getFuInterimAuditTypeEnum());
		this.fuAuditingRequired.setSelected(to.isFuAuditRequired());
		this.fuAuthorisationRequired.setSelected(to.isFuAuthorisationRequired());
		this.h2hAuditGroup.setSelected(to.getH2hInterimAuditTypeEnum());
		this.h2hAuditingRequired.setSelected(to.isH2hAuditRequired());
		this.h2hAuthorisationRequired.setSelected(to.isH2hAuthorisationRequired());
		// The tt check boxes are not set directly. Selecting or clearing each group makes
		// setupTtListeners check or clear the matching box.
		this.tt1Group.setSelected(to.getTt1Enum());
		this.tt2Group.setSelected(to.getTt2Enum());
		this.tt3Group.setSelected(to.getTt3Enum());
	}
	
	public Object fetchInitializationData(long customerKey) {
		// Stored before the fetch so that later prepareTO calls carry this key. The result is
		// returned as is for the caller to pass on.
		this.customerKey = customerKey;
		LongTO to = new LongTO();
		to.setValue(customerKey);
		return FlowFactory.getInstance().getFlowController().getTO(FETCH_MODEL, to);
	}
}
