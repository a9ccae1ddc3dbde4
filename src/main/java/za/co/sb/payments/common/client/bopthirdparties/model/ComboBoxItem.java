/*
 * Holds a key and a label for combo boxes, so a selection can be mapped back to its key.
 */
package za.co.sb.payments.common.client.bopthirdparties.model;

/**
 * Combo box entry pairing a key with the text shown for it.
 */
public class ComboBoxItem
{
    /**
     * The value the caller reads back from the selection; it is never shown.
     */
    private final String key;
    private final String displayName;

    public ComboBoxItem(String key, String displayName)
    {
        this.key = key;
        this.displayName = displayName;
    }

    public String getKey()
    {
        return key;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    @Override
    public String toString()
    {
        // The combo box shows this text for the item.
        return displayName;
    }
}
