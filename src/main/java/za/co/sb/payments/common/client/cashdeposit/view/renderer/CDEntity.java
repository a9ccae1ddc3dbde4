/*
 * Pairs a status code with its display text, so a renderer can show the text and the code can
 * still be read back.
 */
package za.co.sb.payments.common.client.cashdeposit.view.renderer;

/**
 * A cash deposit status: its short code and its translated display text.
 */
public class CDEntity
{
    private final String code;
    private final String displayValue;

    public CDEntity(String code, String displayValue)
    {
        this.code = code;
        this.displayValue = displayValue;
    }

    public String getCode()
    {
        return code;
    }

    @Override
    public String toString()
    {
        // The display text is shown, not the code. Equality is object identity, because equals is
        // not overridden.
        return displayValue;
    }
}
