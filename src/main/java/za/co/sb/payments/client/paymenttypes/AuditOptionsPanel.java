/*
 * Shows audit settings for a customer payment type and moves them to and from a
 * CustomerPaymentTypeCRUDTO. A report-required checkbox gates a Full/Partial radio pair, held in
 * one ButtonGroup so only one can be selected, and an enforce-auditing checkbox.
 * setInitializationData and reset load values, enrichCustomerPaymentTypeDetails writes them back,
 * and setEditable recomputes which controls are enabled from isEditable and the required checkbox.
 * Controls are created lazily by their getters, so layout, listener and data methods share the
 * same instances.
 */
package za.co.sb.payments.client.paymenttypes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.button.SBI18NRadioButton;
import za.co.sb.core.client.components.checkbox.SBCheckbox;
import za.co.sb.core.client.components.checkbox.SBI18NCheckbox;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.payments.to.customerpaymenttypes.CustomerPaymentTypeCRUDTO;

/**
 * This class contains code for Audit options used in customer
 * payment types.
 */
public class AuditOptionsPanel extends SBPanel {

	private static final long serialVersionUID = 6518333749006527784L;

	private SBPanel auditReportOptionsPanel = null;

	private SBCheckbox enforceAuditing = null;

	private SBI18NRadioButton auditReportFullRadio;

	private SBI18NRadioButton auditReportPartialRadio;

	/**
	 * These are the report types exchanged with the transfer object; together with NONE, they are
	 * the values setInitializationData recognises.
	 */
	private final String AUDIT_REPORT_REQUIRED_FULL = "FULL";

	private final String AUDIT_REPORT_REQUIRED_PARTIAL = "PARTIAL";

	private SBCheckbox auditReportRequired = null;

	private ButtonGroup auditReportBG = new ButtonGroup();
	
	/**
	 * Stays false with the no-argument constructor, where setEditable does not run until data is
	 * loaded or reset.
	 */
	private boolean isEditable = false;


	/**
	 * Constructor
	 */
	public AuditOptionsPanel() {
		initialize();
	}

	private void initialize() {
		setLayout(new GridBagLayout());

		setBorder(new SBI18NTitledBorder(BorderFactory.createEtchedBorder(), "PAY_INIauditOptions"));

		// Both constraints use cell 0,0, and a width and height of 0 equal
		// GridBagConstraints.REMAINDER. The enforce checkbox therefore sits below the options
		// panel because of its 115-pixel top inset, not because of its own row. ipadx 150 and
		// ipady 10 enlarge the options panel.
		GridBagConstraints gbcAuditReportOptions = new GridBagConstraints(0, 0, 0, 0, 2.0, 1.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(15, 0, 0, 0), 150, 10);
		add(getAuditReportOptionsPanel(), gbcAuditReportOptions);

		GridBagConstraints gbcEnforceAuditingCB = new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(115, 0, 0, 0), 0, 0);
		add(getEnforceAuditing(), gbcEnforceAuditingCB);
	}


	public AuditOptionsPanel(boolean isEditable) {
		// isEditable is assigned after initialize, so the controls built there do not see it;
		// setEditable then applies it and must follow the assignment.
		initialize();
		this.isEditable = isEditable;
		setEditable();
	}

	/**
	 * The radios and the enforce checkbox are enabled only when the panel is editable and a report
	 * is required; for example, an editable panel with the box unticked enables only the required
	 * checkbox.
	 */
	private void setEditable() {

		getAuditReportRequired().setEnabled(isEditable);
		getAuditReportFullRadio().setEnabled(isEditable && getAuditReportRequired().isSelected());
		getAuditReportPartialRadio().setEnabled(isEditable && getAuditReportRequired().isSelected());
		getEnforceAuditing().setEnabled(isEditable && getAuditReportRequired().isSelected());

	}


	/**
	 * Returns the check box for audit required
	 * 
	 * @return SBCheckbox
	 */
	public SBCheckbox getAuditReportRequired() {
		if (auditReportRequired == null) {
			auditReportRequired = new SBI18NCheckbox("PAY_INIauditReportRequired");
			// Fires on user clicks only, because Swing's setSelected does not raise action events;
			// this is why the loading methods call setEditable themselves.
			auditReportRequired.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent actionEvnt) {
					boolean isSelected = auditReportRequired.isSelected();

					// The radios are enabled only in an editable panel, but their selection and
					// the enforce checkbox below are updated either way.
					if(isEditable){
					getAuditReportPartialRadio().setEnabled(isSelected);
					getAuditReportFullRadio().setEnabled(isSelected);
					}

					// Ticking always selects Full, so an earlier Partial choice is lost. Because
					// the radios share a ButtonGroup, setSelected(false) does not deselect Full,
					// so unticking leaves Full selected.
					getAuditReportFullRadio().setSelected(isSelected);
					getAuditReportPartialRadio().setSelected(!getAuditReportFullRadio().isSelected());
					getEnforceAuditing().setEnabled(isSelected);
					// Unticking clears enforce auditing, so enrichCustomerPaymentTypeDetails then
					// writes false for it.
					if (!isSelected) {
						getEnforceAuditing().setSelected(false);
					}

				}
			});
		}
		return auditReportRequired;

	}

	/**
	 * Returns the check box for enforce auditing
	 * 
	 * @return SBCheckbox
	 */
	public SBCheckbox getEnforceAuditing() {
		if (enforceAuditing == null) {
			enforceAuditing = new SBI18NCheckbox("PAY_INIenforceAuditing");
		}
		return enforceAuditing;
	}


	/**
	 * Returns the radio button for full audit report
	 *
	 * @return SBI18NRadioButton
	 */
	public SBI18NRadioButton getAuditReportFullRadio() {
		if (auditReportFullRadio == null) {
			auditReportFullRadio = new SBI18NRadioButton("PAY_INIauditReportRadioFull");
			// Full is the default choice, so the pair never starts with neither button selected.
			auditReportFullRadio.setSelected(true);
			auditReportBG.add(auditReportFullRadio);
		}
		return auditReportFullRadio;

	}

	/**
	 * Returns the radio button for partial audit report
	 *
	 * @return SBI18NRadioButton
	 */
	public SBI18NRadioButton getAuditReportPartialRadio() {
		if (auditReportPartialRadio == null) {
			auditReportPartialRadio = new SBI18NRadioButton("PAY_INIauditReportRadioPartial");
			auditReportBG.add(auditReportPartialRadio);
		}
		return auditReportPartialRadio;
	}


	/**
	 *  Creates the panel required, along with all the check boxes and radio buttons
	 *
	 * @return SBPanel
	 */
	public SBPanel getAuditReportOptionsPanel() {
		// Unlike the other getters, this builds a new panel on every call and adds the shared
		// controls to it; initialize calls it once.
		auditReportOptionsPanel = new SBPanel();
		auditReportOptionsPanel.setLayout(new GridBagLayout());
		auditReportOptionsPanel.setBorder(new SBI18NTitledBorder(BorderFactory.createEtchedBorder(),
				"PAY_INIauditReportOptions"));

		GridBagConstraints gbcAuditReportRequiredCB = new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
		// Rows 1 and 2, with top insets of 20 and 40, place the radios under the checkbox and
		// indent them 20 pixels.
		GridBagConstraints gbcAuditReportFullRadio = new GridBagConstraints(0, 1, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 0, 0);
		GridBagConstraints gbcAuditReportPartialRadio = new GridBagConstraints(0, 2, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(40, 20, 0, 0), 0, 0);

		auditReportOptionsPanel.add(getAuditReportRequired(), gbcAuditReportRequiredCB);
		auditReportOptionsPanel.add(getAuditReportFullRadio(), gbcAuditReportFullRadio);
		auditReportOptionsPanel.add(getAuditReportPartialRadio(), gbcAuditReportPartialRadio);
		return auditReportOptionsPanel;
	}

	/**
	 * Used to initialize values in Add/Update Process
	 * @param to
	 */
	public void setInitializationData(CustomerPaymentTypeCRUDTO to) {

		// Enforce auditing is loaded first and does not depend on the report type.
		getEnforceAuditing().setSelected(to.isRequiresInterimAudit());
		// A null, empty or NONE type unticks the required checkbox and selects Full; any type other
		// than FULL selects Partial.
		if (!StringUtils.isEmpty(to.getAuditReportType()) && !"NONE".equals(to.getAuditReportType())) {
			getAuditReportRequired().setSelected(true);
		if( AUDIT_REPORT_REQUIRED_FULL.equals(to.getAuditReportType())){
			getAuditReportFullRadio().setSelected(true);
		}else{
			getAuditReportPartialRadio().setSelected(true);
		}
		} else {
			getAuditReportRequired().setSelected(false);
			getAuditReportFullRadio().setSelected(true);
		}

		// Called last so the enabled states follow the required flag just loaded.
		setEditable();
	}

	/**
	 * Returns to the state before it was changed
	 */
	public void reset(CustomerPaymentTypeCRUDTO typeToUpdate) {
		// A null type restores every default: no report, Full selected and enforce auditing
		// unticked.
		if (typeToUpdate != null) {
			setInitializationData(typeToUpdate);
		} else {
			getAuditReportRequired().setSelected(false);
			getAuditReportFullRadio().setSelected(true);
			getAuditReportPartialRadio().setSelected(false);
			getEnforceAuditing().setSelected(false);
			setEditable();
		}

	}

	public void enrichCustomerPaymentTypeDetails(CustomerPaymentTypeCRUDTO crudTo) {
		// When no report is required, the type is written as NONE; enforce auditing is always
		// written.
		if (getAuditReportRequired().isSelected()) {
			// For example, a ticked box with Partial selected writes PARTIAL.
			// setInitializationData reads NONE back as not required, so the two methods round-trip
			// all three values.
			crudTo.setAuditReportType(getAuditReportFullRadio().isSelected() ? AUDIT_REPORT_REQUIRED_FULL : AUDIT_REPORT_REQUIRED_PARTIAL);
		} else {
			crudTo.setAuditReportType("NONE");
		}
		crudTo.setRequiresInterimAudit(getEnforceAuditing().isSelected());
	}



}
