package za.co.sb.payments.common.client.cashdeposit.view;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.lang.StringUtils;

import za.co.sb.core.client.components.textfield.SBTextField;

public class UpperCaseSBTextField extends SBTextField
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
	public UpperCaseSBTextField()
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
	public UpperCaseSBTextField(int limit)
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

		// limit is read on each insert rather than fixed when the document is built.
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
		 * 
		 * @see javax.swing.text.PlainDocument#insertString(int, java.lang.String,
		 *      javax.swing.text.AttributeSet)
		 */
		@Override
		public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException
		{

			// nothing to insert
			if (text == null)
				return;

			// The whole inserted string must be letters or digits as Character.isLetterOrDigit
			// sees them, so a paste holding one space or symbol is dropped entirely, and non-Latin
			// letters pass. Text that would go past the limit is dropped as a whole.
			if (StringUtils.isAlphanumeric(text) && getLength() + text.length() <= limit)
			{
				// Text is always stored upper-case.
				super.insertString(offs, text.toUpperCase(), attributes);
			}

		}

	}
}
