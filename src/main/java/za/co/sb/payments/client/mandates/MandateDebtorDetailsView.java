/*
 * Lays out a mandate debtor's details as captioned labels in a grid: the name and an
 * identification group, the account details, and the contact and ultimate-debtor details. The
 * constructor builds the whole grid through getMainPanel, which calls the lazy field getters. Each
 * field getter wraps the label from its matching public label getter in a StateAwareField with a
 * caption key. Every getter creates its component on the first call and returns that same instance
 * afterwards, so text set on a label from a public getter shows in the grid.
 */
package za.co.sb.payments.client.mandates;

import java.awt.BorderLayout;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;
import za.co.sb.core.client.components.label.SBLabel;

public class MandateDebtorDetailsView extends SBPanel {

	private static final long  serialVersionUID        = 1L;
	/**
	 * Created on the first getMainPanel call; the constructor makes that call, so any constructed
	 * view already has it.
	 */
	private SBPanel            mainPanel;
	/**
	 * Wrappers, each built around the label of its matching field below; the constructor's layout
	 * pass creates all of them.
	 */
	private StateAwareField    debtorName;
	private SBPanel            debtorIdPanel;
	private StateAwareField    debtorIdType;
	private StateAwareField    debtorIdNum;
	private StateAwareField    accoutNum;
	private StateAwareField    sortCode;
	private StateAwareField    accountType;
	private StateAwareField    debtorBankName;
	private StateAwareField    contractReference;
	private StateAwareField    ultimateDebId;
	private StateAwareField    ultimateDebName;
	private StateAwareField    contactNum;
	private StateAwareField    mobileNum;
	private StateAwareField    email;
	/**
	 * All of these are SBLabel labels, whatever their suffix. Some are sized through
	 * MandateConstants when created, and the others keep their default size.
	 */
	private SBLabel            debtorNameTF;
	private SBLabel            debtorIdTypeCB;
	private SBLabel            debtorIdNumTF;
	private SBLabel            accountNumTF;
	private SBLabel            sortCodeL;
	private SBLabel            accoutTypeL;
	private SBLabel            debtorBankL;
	private SBLabel            contractReferenceL;
	private SBLabel            ultimateDebIdL;
	private SBLabel            ultimateDebL;
	private SBLabel            contactNumL;
	private SBLabel            mobileNumL;
	private SBLabel            emailL;

	/**
	 * Intialize the Debtor Name Field
	 */

	public SBLabel getDebtorNameTF() {
		// The first call, whether from here or from getDebtorName during construction, creates the
		// label, and every later call returns that same object.
		if (debtorNameTF == null) {
			debtorNameTF = new SBLabel();
			// Passes 100 here, while the sort code and ultimate debtor name labels pass 90 and the
			// two ID labels use the one-argument form.
			MandateConstants.setSizeForComponents(100, debtorNameTF);
		}
		return debtorNameTF;
	}

	/**
	 * Intialize the Debtor IdType label
	 */

	public SBLabel getDebtorIdTypeCB() {
		if (debtorIdTypeCB == null) {
			debtorIdTypeCB = new SBLabel();
			MandateConstants.setSizeForComponents(debtorIdTypeCB);
		}
		return debtorIdTypeCB;
	}

	/**
	 * Intialize the Debtor IdNumber Field
	 */

	public SBLabel getDebtorIdNumTF() {
		if (debtorIdNumTF == null) {
			debtorIdNumTF = new SBLabel();
			MandateConstants.setSizeForComponents(debtorIdNumTF);
		}
		return debtorIdNumTF;
	}

	/**
	 * Intialize the AccountNumber Field
	 */

	public SBLabel getAccountNumTF() {
		if (accountNumTF == null) {
			// There is no size call, unlike the name and ID labels, so this label keeps the
			// default size SBLabel gives it.
			accountNumTF = new SBLabel();
		}
		return accountNumTF;
	}

	public MandateDebtorDetailsView() {
		// Without a constraint, BorderLayout puts the main panel in its center, so the panel takes
		// all of the view's space.
		this.setLayout(new BorderLayout());
		// getMainPanel creates every field and label, so after construction each getter only
		// returns an existing instance.
		this.add(getMainPanel());
	}

	/**
	 * Intialize the Sortcode Field
	 */

	public SBLabel getsortCodeL() {
		if (sortCodeL == null) {
			sortCodeL = new SBLabel();
			MandateConstants.setSizeForComponents(90, sortCodeL);
		}
		return sortCodeL;
	}

	/**
	 * Intialize the AccountType Field
	 */

	public SBLabel getAccoutTypeL() {
		if (accoutTypeL == null) {
			accoutTypeL = new SBLabel();
		}

		return accoutTypeL;
	}

	/**
	 * Intialize the Debtor bank name Field
	 */

	public SBLabel getDebtorBankNameL() {
		if (debtorBankL == null) {
			debtorBankL = new SBLabel();
		}

		return debtorBankL;
	}

	/**
	 * Intialize the Ultimate Debtor Name field
	 */
	public SBLabel getUltimateDebL() {
		if (ultimateDebL == null) {
			ultimateDebL = new SBLabel();
			MandateConstants.setSizeForComponents(90, ultimateDebL);
		}
		return ultimateDebL;
	}

	/**
	 * Intialize the Ultimate Debtor Id Field
	 */

	public SBLabel getUltimateDebIdL() {
		if (ultimateDebIdL == null) {
			ultimateDebIdL = new SBLabel();
		}
		return ultimateDebIdL;
	}

	/**
	 * Intialize the Contract reference field
	 */
	public SBLabel getContractReferenceL() {
		if (contractReferenceL == null) {
			contractReferenceL = new SBLabel();
		}
		return contractReferenceL;
	}

	/**
	 * Intialize the Contact Number field
	 */
	public SBLabel getContactNumL() {
		if (contactNumL == null) {
			contactNumL = new SBLabel();
		}
		return contactNumL;
	}

	/**
	 * Intialize the Mobile Number field
	 */

	public SBLabel getMobileNumL() {
		if (mobileNumL == null) {
			mobileNumL = new SBLabel();
		}

		return mobileNumL;
	}

	/**
	 * Intialize the Email Field
	 */

	public SBLabel getEmailL() {
		if (emailL == null) {
			emailL = new SBLabel();
		}

		return emailL;

	}

	private SBPanel getMainPanel() {
		if (mainPanel == null) {
			mainPanel = new SBPanel();
			// The order of the add calls decides each component's cell. gridWidth(4) is set just
			// before the ID panel and set back to 1 before the account row, so the later cells are
			// each given one column.
			FluentGridBagHelper helper = new FluentGridBagHelper(mainPanel);
			// Built once on first call. Row one holds the debtor name and the identification
			// panel; row two the account number, account type, bank name and sort code; row three
			// the contact number, contract reference, email, ultimate debtor name and ultimate
			// debtor ID.
			helper.fillHoriz().weightX(1.0F).weightY(1.0F).add(getDebtorName()).gridWidth(4)
					.gridHeight(1).add(getDebtorIdPanel()).gridHeight(1).gridWidth(1).newRow()
					.add(getAccoutNum()).add(getAccountType()).add(getDebtorBankName())
					.add(getSortCode()).newRow().add(getContactNum()).add(getContractReference())
					.add(getEmail()).add(getUltimateDebName()).add(getUltimateDebId());

			// the mobile number gets its own cell, below the contact number
			helper.newRow().add(getMobileNum());
		}
		return mainPanel;
	}

	private StateAwareField getDebtorName() {
		if (debtorName == null) {
			// The label comes from the public getter, so the grid wraps the same object that
			// callers receive. The last argument is an INI-prefixed key, in the same form as the
			// key given to the i18n titled border.
			debtorName = new StateAwareField("debtorName", getDebtorNameTF(), false, FillBehavior.BOTH,
					"INIdebtorName");
		}
		return debtorName;
	}

	private SBPanel getDebtorIdPanel() {
		if (debtorIdPanel == null) {
			debtorIdPanel = new SBPanel();
			// The titled border groups the ID type and ID number under one caption, which is taken
			// from this key.
			debtorIdPanel.setBorder(new SBI18NTitledBorder("INIdebtorIdentification"));
			FluentGridBagHelper helper = new FluentGridBagHelper(debtorIdPanel);
			// Both fields get weight 1.0 in each direction, so they share any extra space in the
			// panel equally.
			helper.weightX(1.0F).weightY(1.0F).add(getDebtorIdType()).add(getDebtorIdNum());

		}
		return debtorIdPanel;
	}

	private StateAwareField getDebtorIdType() {
		if (debtorIdType == null) {
			debtorIdType = new StateAwareField("debtorIdType", getDebtorIdTypeCB(), false, FillBehavior.BOTH,
					"INIidentificationType");
		}
		return debtorIdType;
	}

	private StateAwareField getDebtorIdNum() {
		if (debtorIdNum == null) {
			debtorIdNum = new StateAwareField("debtorIdNum", getDebtorIdNumTF(), false, FillBehavior.BOTH,
					"INIidentificationnumber");
		}
		return debtorIdNum;
	}

	private StateAwareField getAccoutNum() {
		if (accoutNum == null) {
			// The field name here matches the field and the label getter spelling, not the public
			// getAccountNumTF name.
			accoutNum = new StateAwareField("accoutNum", getAccountNumTF(), false, FillBehavior.BOTH, "INIaccountNumber");
		}
		return accoutNum;
	}

	private StateAwareField getSortCode() {
		if (sortCode == null) {
			sortCode = new StateAwareField("sortCode", getsortCodeL(), false, FillBehavior.BOTH, "INIsortCodeNew");
		}
		return sortCode;
	}

	private StateAwareField getAccountType() {
		if (accountType == null) {
			accountType = new StateAwareField("accountType", getAccoutTypeL(), false, FillBehavior.BOTH,
					"INIaccountType");
		}
		return accountType;
	}

	private StateAwareField getDebtorBankName() {

		if (debtorBankName == null) {
			debtorBankName = new StateAwareField("debtorBankName", getDebtorBankNameL(), false, FillBehavior.BOTH,
					"INIbankName");
		}
		return debtorBankName;
	}

	private StateAwareField getUltimateDebName() {
		if (ultimateDebName == null) {
			ultimateDebName = new StateAwareField("ultimateDebName", getUltimateDebL(), false, FillBehavior.BOTH,
					"INIultimateDebtorName");
		}
		return ultimateDebName;
	}

	private StateAwareField getUltimateDebId() {
		if (ultimateDebId == null) {
			ultimateDebId = new StateAwareField("ultimateDebId", getUltimateDebIdL(), false, FillBehavior.BOTH,
					"INIultimateDebtorId");
		}
		return ultimateDebId;
	}

	private StateAwareField getContractReference() {
		if (contractReference == null) {
			contractReference = new StateAwareField("Contract reference", getContractReferenceL(), false,
					FillBehavior.BOTH, "INIcontractReference");
		}
		return contractReference;
	}

	/**
	 * Public, unlike most field getters. The mobile number field is placed below this field.
	 */
	public StateAwareField getContactNum() {
		// The constructor's layout pass creates this field, so outside callers get the instance
		// that is already in the grid.
		if (contactNum == null) {
			contactNum = new StateAwareField("contactNum", getContactNumL(), false, FillBehavior.BOTH, "INIcontactNumber");
		}
		return contactNum;
	}

	/**
	 * Public like getContactNum().
	 */
	public StateAwareField getMobileNum() {
		if (mobileNum == null) {
			// It is added in its own row after the rest of the grid, so it is the last component
			// created during construction.
			mobileNum = new StateAwareField("mobileNum", getMobileNumL(), false, FillBehavior.BOTH, "INImobileNumber");
		}
		return mobileNum;
	}

	private StateAwareField getEmail() {
		if (email == null) {
			// Like every other wrapper, it passes false and FillBehavior.BOTH; only its name,
			// label and key set it apart.
			email = new StateAwareField("email", getEmailL(), false, FillBehavior.BOTH, "INIemail");
		}
		return email;
	}

}
