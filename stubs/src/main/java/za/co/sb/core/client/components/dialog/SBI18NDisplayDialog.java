// Stand-in for the in-house UI framework: modal JOptionPane dialogs built from i18n keys.
package za.co.sb.core.client.components.dialog;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JOptionPane;

import za.co.sb.core.client.components.navigation.SBMessage;
import za.co.sb.core.client.components.utility.UIUtilities;

/**
 * The option dialogs return the index of the chosen option (0 is the first, matching YES/OK) or
 * JOptionPane.CLOSED_OPTION (-1) when closed. Dialogs without a parent sit over the active window.
 */
public class SBI18NDisplayDialog {

    public static int showI18NOptionsDialog(String messageKey, String titleKey, int optionType, int messageType,
            String[] optionKeys) {
        return showOptionsDialog(UIUtilities.translate(messageKey), UIUtilities.translate(titleKey), optionType,
                messageType, translateAll(optionKeys));
    }

    /** The message is the SBMessage's own translated text. */
    public static int showI18NOptionsDialog(SBMessage message, String titleKey, int optionType, int messageType,
            String[] optionKeys) {
        return showOptionsDialog(message.getMessage(), UIUtilities.translate(titleKey), optionType, messageType,
                translateAll(optionKeys));
    }

    /** Message, title and options are shown as given (already translated). */
    public static int showOptionsDialog(String message, String title, int optionType, int messageType, String[] options) {
        return JOptionPane.showOptionDialog(activeWindow(), message, title, optionType, messageType, null, options,
                options == null || options.length == 0 ? null : options[0]);
    }

    public static void showI18NErrorDialog(Component parent, String messageKey, String titleKey) {
        showI18NWarningMessage(parent, messageKey, titleKey, JOptionPane.ERROR_MESSAGE);
    }

    /** messageType is a JOptionPane message type (2 = WARNING_MESSAGE). */
    public static void showI18NWarningMessage(Component parent, String messageKey, String titleKey, int messageType) {
        JOptionPane.showMessageDialog(parent == null ? activeWindow() : parent, UIUtilities.translate(messageKey),
                UIUtilities.translate(titleKey), messageType);
    }

    private static String[] translateAll(String[] keys) {
        if (keys == null) {
            return null;
        }
        String[] texts = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            texts[i] = UIUtilities.translate(keys[i]);
        }
        return texts;
    }

    private static Component activeWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }
}
