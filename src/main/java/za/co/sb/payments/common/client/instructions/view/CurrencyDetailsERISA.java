package za.co.sb.payments.common.client.instructions.view;

import java.awt.Dimension;

import javax.swing.ScrollPaneConstants;

import za.co.sb.core.client.components.border.SBI18NTitledBorder;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.client.components.textarea.SBScrollableTextArea;
import za.co.sb.payments.common.to.instruction.TransactionCRUDTO;

/**
 * This panel shows the exchange rate information.
 * 
 */
public class CurrencyDetailsERISA extends SBPanel implements ScreenComponent {

	private SBScrollableTextArea textArea = null;
	private SBPanel exchangeratePanel = null;

	/**
	 * This is the default constructor.
	 */
	public CurrencyDetailsERISA() {
		// The text area is built here, so populateExchangeRateSA can be called right after
		// construction.
		initialize();
	}

	/**
	 * This panel containing exchange rate information text area
	 * 
	 * @return the exchangeratePanel
	 */
	public SBPanel getexchangeratePanel() {
		if (exchangeratePanel == null) {
			exchangeratePanel = new SBPanel();
			exchangeratePanel.setBorder(new SBI18NTitledBorder("PAY_INIexchangeRateInformation"));
			final FluentGridBagHelper helper = new FluentGridBagHelper(exchangeratePanel);
			helper.add(getScrollPane());

		}
		return exchangeratePanel;
	}

	/**
	 * This method provides the scrollable, read-only exchange rate text area.
	 * 
	 * @return SBScrollableTextArea
	 */
	public SBScrollableTextArea getScrollPane() {

		if (textArea == null) {
			textArea = new SBScrollableTextArea();
			// Preferred and minimum size are fixed at 225x85. The text is read-only and the
			// vertical scroll bar always shows.
			textArea.setPreferredSize(new Dimension(225, 85));
			textArea.setMinimumSize(new Dimension(225, 85));
			textArea.getTextArea().setEditable(false);
			textArea.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return textArea;
	}

	/**
	 * This method initializes this
	 */
	public void initialize() {
		FluentGridBagHelper mainPanelHelper = new FluentGridBagHelper(this);
		mainPanelHelper.weightX(1).weightY(1).add(getexchangeratePanel());
	}

	/**
	 * A null transactionCRUDTO throws NullPointerException.
	 */
	public void populateExchangeRateSA(TransactionCRUDTO transactionCRUDTO) {
		textArea.setText(transactionCRUDTO.getExchangeRateInformation());

	}

	/**
	 * This method is used to populate exchange rate info at detail screen.
	 * 
	 * @param exchangeRateInformation
	 */
	public void populateExchangeRateSA(String exchangeRateInformation) {
		textArea.setText(exchangeRateInformation);
	}

	@Override
	public Object fetchInitializationData() {
		return null;
	}

	public void initializeAndLayoutComponents() {

	}

	/**
	 * Does nothing; in this class the text is set only through populateExchangeRateSA.
	 */
	public void setInitializationDataOnScreen(Object dataFromFetch) {

	}

	public void notifyAction(String actionKey) {

	}

}
