/*
 * Routes insert, remove and attribute-change notifications to one abstract textUpdate method, so a
 * subclass reacts to any document change in a single place.
 */
package za.co.sb.payments.common.client.cashdeposit.view;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Simple document listener, will update all text changes.
 * 
 */
public abstract class SimpleDocumentListener implements DocumentListener
{
	/**
	 * Called once per event; an implementation that needs to know the kind of change can read
	 * e.getType().
	 */
	public abstract void textUpdate(DocumentEvent e);

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent
	 * )
	 */
	@Override
	public void insertUpdate(DocumentEvent e)
	{
		textUpdate(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent
	 * )
	 */
	@Override
	public void removeUpdate(DocumentEvent e)
	{
		textUpdate(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent
	 * )
	 */
	@Override
	public void changedUpdate(DocumentEvent e)
	{
		textUpdate(e);
	}

}
