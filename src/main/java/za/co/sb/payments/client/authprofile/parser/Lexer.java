package za.co.sb.payments.client.authprofile.parser;

import java.io.IOException;
import java.io.Reader;

/**
 * A lexer for parsing authorization profile strings
 * of the form "&lt;account permission number&gt;" THEN "&lt;account permission number&gt;"
 * OR "&lt;account permission number&gt;" AND "&lt;account permission number&gt;". 
 * Allows peek-ahead.
 *
 */
public class Lexer {

    private final Reader input;
    /**
     * Starts at -1 so the first character read is at index 0. A token's start index is that of its
     * first character.
     */
    private int position = -1;
    private boolean atEnd;
    private Token lookahead;

    public Lexer(final Reader input) {
        this.input = input;
    }

    private int readChar() {
        try {
            // End of input stays at one index however often it is read again.
            if (!atEnd) position++;
            int read = input.read();
            atEnd = read == -1;
            return (char) read;
        } catch (IOException ioe) {
            throw new RuntimeException("Couldn't read input", ioe);
        }
    }

    /**
     * Consumes the next character even when it does not match. The exception carries that
     * character so the caller can include it in the token.
     */
    private char match(char... possibilities) {
        char nextChar = (char) readChar();

        for (char x : possibilities) {
            if (nextChar == x) {
                return nextChar;
            }
        }

        throw new LexerMatchException(nextChar, possibilities);
    }

    /**
     * Keeps both quotes in the token text. Returns false when input ends before a closing quote,
     * leaving the text read so far in buf.
     */
    private boolean matchQuotedString(StringBuilder buf) {
        buf.append('"');

        char quotedChar;
        
        while ((quotedChar = (char) readChar()) != '"' && quotedChar != -1 && quotedChar != '\uFFFF') {
            buf.append(quotedChar);
        }

        if (quotedChar == '"') {
            buf.append('"');
            return true;
        } else {
            return false;
        }
    }

    private Token readNextToken() {
        final int reading = readChar();
        
        final int startIndex = this.position;
        
        StringBuilder buf = new StringBuilder();

        if (reading == -1 || reading == '\uFFFF') {
            return new Token(Token.Type.EOF, "", startIndex);
        }

        char ch = (char) reading;
        
        switch (ch) {
            case '(':
                return new Token(Token.Type.LPAREN, "(", startIndex);
            case ')':
                return new Token(Token.Type.RPAREN, ")", startIndex);
            case 'a':
            case 'A':
                // Keywords match letter by letter in any case, e.g. "aNd". On a mismatch, the
                // characters read plus the offending one (none at end of input) form an UNKNOWN
                // token, so "AX" gives UNKNOWN "AX". Nothing checks what follows a keyword, so
                // "ORX" lexes as OR followed by UNKNOWN "X".
                try {
                    buf.append(ch);
                    
                    ch = match('n', 'N');
                    buf.append(ch);

                    ch = match('d', 'D');
                    buf.append(ch);

                    return new Token(Token.Type.AND, buf.toString(), startIndex);
                    
                } catch (LexerMatchException me) {
                    if (me.actualCharacter() != '\uFFFF') buf.append(me.actualCharacter());
                    return new Token(Token.Type.UNKNOWN, buf.toString(), startIndex);
                }
            case 'o':
            case 'O':
                try {
                    buf.append(ch);
                    
                    ch = match('r', 'R');
                    buf.append(ch);

                    return new Token(Token.Type.OR, buf.toString(), startIndex);
                    
                } catch (LexerMatchException me) {
                    if (me.actualCharacter() != '\uFFFF') buf.append(me.actualCharacter());
                    return new Token(Token.Type.UNKNOWN, buf.toString(), startIndex);
                }
            case 't':
            case 'T':
                try {
                    buf.append(ch);
                    
                    ch = match('h', 'H');
                    buf.append(ch);

                    ch = match('e', 'E');
                    buf.append(ch);

                    ch = match('n', 'N');
                    buf.append(ch);

                    return new Token(Token.Type.THEN, buf.toString(), startIndex);
                    
                } catch (LexerMatchException me) {
                    if (me.actualCharacter() != '\uFFFF') buf.append(me.actualCharacter());
                    return new Token(Token.Type.UNKNOWN, buf.toString(), startIndex);
                }
            // Everything up to the next quote, including spaces and keyword letters, belongs to
            // the auth class.
            case '"':
                boolean terminated = matchQuotedString(buf);
                
                if (terminated) {
                    return new Token(Token.Type.AUTH_CLASS, buf.toString(), startIndex);
                } else {
                    return new Token(Token.Type.UNTERMINATED_QUOTED_STRING, buf.toString(), startIndex);
                }
            case ' ':
            case '\r':
            case '\n':
            case '\t':
                return new Token(Token.Type.WHITESPACE, String.valueOf(ch), startIndex);
            default:
                return new Token(Token.Type.UNKNOWN, String.valueOf(ch), startIndex);
        }
    }

    /**
     * Repeated calls return the same token until next() consumes it.
     */
    public Token peek() {
        if (lookahead == null) {
            // Skip ignored tokens, so the parser does not 
            // have to deal with them
            do {
                lookahead = readNextToken();
            } while (lookahead.type() == Token.Type.WHITESPACE);
        }

        return lookahead;
    }

    public Token next() {
        // Force lookahead if required
        Token nextToken = peek();

        // Consume lookahead
        lookahead = null;

        return nextToken;
    }
}
