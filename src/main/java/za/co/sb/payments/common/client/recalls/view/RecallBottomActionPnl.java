/*
 * Builds the Print and Export buttons of a recall tab from two action names that each subclass
 * gives. Each button is made on its first request and then reused, and its text key is derived
 * from its action name.
 */
package za.co.sb.payments.common.client.recalls.view;

import za.co.sb.core.client.components.button.SBNavButton;

/**
 * A tab's bottom bar whose Print and Export buttons fire the actions the subclass names; each
 * button's text key is "INI" and its action with a lower-case first letter.
 */
public abstract class RecallBottomActionPnl extends RecallsBottomButtonPnl {

    private static final long serialVersionUID = 1L;

    /** No initialisers: the super constructor builds both buttons through the getters first. */
    private SBNavButton printBtn;

    private SBNavButton exportBtn;

    /** Constants: both are asked for while the super constructor runs. */
    protected abstract String getPrintAction();

    protected abstract String getExportAction();

    @Override
    public SBNavButton getPrintBtn() {
        // Created on the first call, which can happen while the super constructor is still
        // running.
        if (printBtn == null) {
            printBtn = navButton(getPrintAction());
        }
        return printBtn;
    }

    @Override
    public SBNavButton getExportBtn() {
        if (exportBtn == null) {
            exportBtn = navButton(getExportAction());
        }
        return exportBtn;
    }

    private static SBNavButton navButton(String action) {
        // For example, "PrintAudit" gives the key "INIprintAudit" and "Export" gives "INIexport".
        // An empty action would fail at charAt(0).
        return new SBNavButton(action, "INI" + Character.toLowerCase(action.charAt(0)) + action.substring(1));
    }
}
