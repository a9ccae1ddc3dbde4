package za.co.sb.payments.common.client.cashdeposit.view;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.components.textfield.SBTextField;

public class CustomerRefSBTextField extends SBTextField
{

	private static final long serialVersionUID = 8145576815370327171L;

	/**
	 * 
	 * Maximum Size, unlimited unless a constructor sets it
	 * 
	 */
	private int limit = Integer.MAX_VALUE;

	/**
	 * Default size
	 * 
	 */
	public CustomerRefSBTextField()
	{

		super();

	}

	/**
	 * 
	 * set limit
	 * 
	 * @param limit
	 * 
	 * 
	 */
	public CustomerRefSBTextField(int limit)
	{
		super();
		this.limit = limit;
	}

	/**
	 * 
	 * @see javax.swing.text.JTextComponent#createDefaultModel()
	 * 
	 */
	protected Document createDefaultModel()
	{

		// limit is read on each insert, not when the document is built, so the value set by the
		// constructor applies.
		return new LimitedDocument();
	}

	/**
	 * 
	 * @category InnerClass
	 * 
	 */
	class LimitedDocument extends PlainDocument
	{

		private static final long serialVersionUID = -2873220324851149658L;
		/**
		 * Letters of both cases are listed because accepted text is upper-cased on insert.
		 */
		private String allowedSymbols = "0123456789QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm()/-.";

		/**
		 * 
		 * @see javax.swing.text.PlainDocument#insertString(int,
		 *      java.lang.String, javax.swing.text.AttributeSet)
		 */
		@Override
		public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException
		{

			// nothing to insert
			if (text == null)

				return;

			// only alphaNumeric & symbol entries are allowed, in typed and pasted text alike
			if (!StringUtils.containsOnly(text, allowedSymbols))
			{
				return;
			}
			else if (getLength() + text.length() <= limit)
			{
				// Text is always stored upper-case.
				super.insertString(offs, text.toUpperCase(), attributes);
			}

		}

	}
}
