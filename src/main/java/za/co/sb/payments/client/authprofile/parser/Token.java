package za.co.sb.payments.client.authprofile.parser;

/**
 * Tokens output by the lexer.
 */
public class Token
		extends Node
{
	/**
	 * "Enum" of recognized token types 
	 */
	public enum Type
	{
		LPAREN("("),					// Left parenthesis
		RPAREN(")"),					// Right parenthesis
		AND("and"),						// The conjunctive AND keyword
		OR("or"),						// The disjunctive OR keyword
		THEN("then"),					// The sequencing keyword
		/**
		 * Types with a null completion option have no fixed text. Their text comes from the input.
		 */
		AUTH_CLASS(null),				// An authentication class token
		EOF(null),						// End-of-file
		UNKNOWN(null),
		WHITESPACE(null),				// Whitespace in the stream
		UNTERMINATED_QUOTED_STRING(null);	// Error state. The lexer encountered an un-terminated quoted auth class name

		/**
		 * For fixed tokens this is the literal text, for example "then" for THEN.
		 */
		private final String		completionOption;
		Type(final String completionOption)
		{
			this.completionOption = completionOption;
		}
		public String completionOption(){ return this.completionOption; }
	}

	private final Type typeOfToken;		// The type of this token
	private final String textOfToken;	// The raw text of this token
	/**
	 * Character offset in the input of the first character of this token.
	 */
	private final int startIndexOfToken;	// The starting character index of this token

	public Token(Type type, String text, int startIndex)
	{
		this.typeOfToken = type;
		this.textOfToken = text;
		this.startIndexOfToken = startIndex;
	}
	
	/**
	 * Returns the type of this token
	 * 
	 * @return	The type of this token
	 */
	public Type type()
	{
		return	this.typeOfToken;
	}
	
	/**
	 * Returns the text value of this token
	 * 
	 * @return	The raw text value of this token
	 */
	public String text()
	{
		return	this.textOfToken;
	}
	
	/**
	 * Returns the starting index of this token
	 * 
	 * @return	The starting index of this token, in characters
	 */
	public int startIndex()
	{
		return this.startIndexOfToken;
	}
	
	/**
	 * Returns the length of this token
	 * @return The length of this token
	 */
	public int length()
	{
		// The text must be non-null, or this and endIndex throw NullPointerException.
		return	this.textOfToken.length();
	}
	
	/**
	 * Returns the end index of this token
	 * @return	The end index of this token
	 */
	public int endIndex()
	{
		// Exclusive end. A token "then" at index 5 gives 5 + 4 = 9.
		return this.startIndexOfToken + this.length();
	}
	
	@Override
	public String stringForm()
	{
		return String.format("^(TOK %s)", this.typeOfToken.toString());
	}
	
	@Override
	public void accept(Visitor visit)
	{
		visit.visitToken(this);
	}
}
