/*
 * Shows a billing section with an exempt-from-charges checkbox and a reason text area that is
 * enabled only while the box is ticked. Components are created lazily by their getters, and
 * initialize places them once at construction. prepareCRUDTO copies the choice into a beneficiary
 * transfer object as Y or N. validateScreenElements adds an error when the box is ticked without a
 * reason, and reset returns both controls to their empty, unticked state.
 */
package za.co.sb.payments.common.client.counterparties;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.checkbox.SBCheckbox;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.label.SBI18NLabel;
import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.textarea.SBScrollableTextArea;
import za.co.sb.payments.to.beneficiaries.BeneficiaryCRUDTO;

public class EditableBillingDetailPanel extends SBPanel
{
	private static final long serialVersionUID = 1L;

	public SBCheckbox exemptFromCharges = null; 
	private SBI18NLabel exemptFromChargesLbl=null;
	private SBCheckbox exemptFromChargesChk = null;

	public static final String SPECIAL_COMMENTS = "specialComments";

	private SBI18NLabel reasonForExemptionLbl=null;
	private SBScrollableTextArea reasonForExemptiontxt = null;

	
	public EditableBillingDetailPanel()
	{
		initialize();
	}
	private void initialize()
	{
		this.setLayout(new GridBagLayout());

		// The checkbox and its label share grid cell (0,1); the label's left inset of 25 places it
		// beside the box rather than on top of it.
		this.add(getExemptFromChargesChk(), new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));		
		this.add(getExemptFromChargesLbl(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5,25,0,0), 0, 0));
		// The reason label in row 0 and the text area in row 1 both use a left inset of 145, which
		// lines them up in a column to the right of the checkbox.
		this.add(getReasonForExemptionlbl(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,145,0,0), 0, 0));
		this.add(getReasonForExemptiontxt(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,145,0,0), 0, 0));


		this.setBorder(new SBI18NTitledBorder("INIbillingdetails"));
	}

	public SBScrollableTextArea getReasonForExemptiontxt()
	{
		if (reasonForExemptiontxt == null) {
			reasonForExemptiontxt = new SBScrollableTextArea(2, 22, 70);
			reasonForExemptiontxt.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			reasonForExemptiontxt.setSize(new Dimension(200, 40));
			reasonForExemptiontxt.setPreferredSize(new Dimension(200, 40));
			reasonForExemptiontxt.setMinimumSize(new Dimension(160, 40));
			reasonForExemptiontxt.setMaximumSize(new Dimension(200, 40));
			reasonForExemptiontxt.getTextArea().setLineWrap(true);

			// Binding Enter to the action name "none" makes the key do nothing in the text area,
			// so the reason cannot hold line breaks; long text wraps visually instead.
			KeyStroke keyStrke = KeyStroke.getKeyStroke("ENTER");

			reasonForExemptiontxt.getTextArea().getInputMap().put(keyStrke, "none"); //$NON-NLS-1$

			// Starts disabled because the checkbox starts unticked.
			reasonForExemptiontxt.setEnabled(false);

		}
		return reasonForExemptiontxt;
	}

	public void setReasonForExemptiontxt(SBScrollableTextArea textArea)

	{
		this.reasonForExemptiontxt	= textArea;
	}
	
	/**
	 * @return the reason for exemption label
	 */
	public SBI18NLabel getReasonForExemptionlbl()
	{
		if(reasonForExemptionLbl == null)
		{
			reasonForExemptionLbl=new SBI18NLabel("INIreasonForEmemption");
		}
		return reasonForExemptionLbl;
	}

	/**
	 * This method initializes exemptFromChargesLbl
	 * 
	 * @return SBI18NLabel exemptFromChargesLbl
	 */
	private SBI18NLabel getExemptFromChargesLbl()
	{
		if (exemptFromChargesLbl == null) {
		     exemptFromChargesLbl = new SBI18NLabel();
			exemptFromChargesLbl.setText("INIexemptFromCharges");
		}
		return  exemptFromChargesLbl;
	}

	/**
	 * This method initializes exemptFromChargesChk
	 * 
	 * @return SBCheckbox exemptFromChargesChk
	 */
	public SBCheckbox getExemptFromChargesChk()
	{
		if (exemptFromChargesChk == null) {
			exemptFromChargesChk = new SBCheckbox();
			exemptFromChargesChk.addActionListener(new ActionListener() { 
				@Override
				public void actionPerformed(ActionEvent actionEvent) {    

					// Keeps the reason field's enabled state equal to the box's selection each
					// time the user clicks it.
					if( exemptFromChargesChk.isSelected()){
						getReasonForExemptiontxt().setEnabled(true);
					}else{
						getReasonForExemptiontxt().setEnabled(false);
					}

				}
			});		
		}
		return  exemptFromChargesChk;
	}	

	/**
	 * @param beneficiaryCrudTo
	 * @return the updated beneficiaryCrudTo
	 */
	public BeneficiaryCRUDTO  prepareCRUDTO(BeneficiaryCRUDTO beneficiaryCrudTo){

		// Reads the field directly, so the checkbox must already exist; the constructor's
		// initialize call creates it.
		if(exemptFromChargesChk.isSelected()){
			beneficiaryCrudTo.setExemptFromChargesChk("Y");
			// When the box is ticked but the reason is blank, the object's existing reason is left
			// as it was rather than cleared; for example, "   " trims to "" and sets nothing.
			if(!"".equals(getReasonForExemptiontxt().getText().trim())){				
				beneficiaryCrudTo.setReasonForExemption(getReasonForExemptiontxt().getText().trim());							
			}
		}else{
			// An unticked box always writes N and an empty reason, which discards any earlier text
			// on the object.
			beneficiaryCrudTo.setExemptFromChargesChk("N");
			beneficiaryCrudTo.setReasonForExemption("");
		}


		return beneficiaryCrudTo;
	}


	public void reset(){

		// The text is cleared before the checkbox is unticked; setSelected fires no action, so the
		// reason field is disabled here.
		getReasonForExemptiontxt().setText("");
		getExemptFromChargesChk().setSelected(false);
		getReasonForExemptiontxt().setEnabled(false);
	}

	public void resetError(){
		getReasonForExemptiontxt().resetError();
	}

	public ArrayList<SBMessage> validateScreenElements(ArrayList<SBMessage> messages)
	{
		// A null list is replaced by a new one; otherwise errors are appended to the caller's
		// list, and that same list is returned.
		if(messages == null)
		{
			messages = new ArrayList<SBMessage>();
		}	

		// Severity 0 marks an error. Only the ticked-and-blank case fails, so whitespace such as "
		// " fails, while an unticked box passes with any text.
		if(getExemptFromChargesChk().isSelected() && "".equals(getReasonForExemptiontxt().getText().trim())){
			messages.add(new SBMessage(0, "ERRreasonForExemption"));
		}

		this.repaint();
		this.revalidate();
		return messages;
	}
}
