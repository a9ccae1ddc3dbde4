/*
 * Lays out the option panels a subclass supplies, above a right-aligned row with Save and Reset
 * buttons, and holds the type the server returned in typeToUpdate. The framework's fetch and set
 * calls load that type through fetchModel and hand it to resetPanels. Save reuses it, or creates
 * one with newType, lets enrich fill it, sends it through saveModel and keeps it. Reset shows
 * whatever typeToUpdate holds at that moment.
 */
package za.co.sb.payments.client.paymenttypes;

import java.awt.Component;

import za.co.sb.core.client.components.button.SBNavButton;
import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.client.components.navigation.ScreenComponent;
import za.co.sb.core.to.TransferObject;

/**
 * Host of a type's option panels over Save and Reset: the panels are reset to the type from the
 * server (none: a new one on Save), Save sends the type they write back, Reset restores the loaded state.
 */
public abstract class TypeOptionsScreen<T extends TransferObject> extends SBPanel implements ScreenComponent {

    private static final long serialVersionUID = 1L;

    public static final String SAVE = "Save";
    public static final String RESET = "Reset";

    private final String fetchModel;
    private final String saveModel;
    /**
     * Null until data arrives; it stays null in add mode until the first Save stores the new
     * object.
     */
    private T typeToUpdate = null;

    protected TypeOptionsScreen(String fetchModel, String saveModel) {
        this.fetchModel = fetchModel;
        this.saveModel = saveModel;
    }

    /** The option panels, top to bottom. */
    protected abstract Component[] getOptionPanels();

    protected abstract T newType();

    /** Writes the panels' choices into the type Save sends. */
    protected abstract void enrich(T type);

    /** Shows the type (null: the panels' defaults). */
    protected abstract void resetPanels(T type);

    @Override
    public void initializeAndLayoutComponents() {
        FluentGridBagHelper helper = new FluentGridBagHelper(this);
        // The option panels share all the free space; the settings are changed again for the
        // button row below.
        helper.anchorNW().fillBoth().weightX(1.0F).weightY(1.0F);
        for (Component panel : getOptionPanels()) {
            helper.add(panel).newRow();
        }
        SBPanel buttons = new SBPanel();
        buttons.add(new SBNavButton(SAVE, "INIsave"));
        buttons.add(new SBNavButton(RESET, "INIreset"));
        // A weightY of zero gives the button row no extra height, and the row is anchored to the
        // right.
        helper.anchorE().fillNone().weightY(0.0F).add(buttons);
    }

    @Override
    public Object fetchInitializationData() {
        // No query object is sent; the model alone decides what is fetched.
        return FlowFactory.getInstance().getFlowController().getTO(fetchModel, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setInitializationDataOnScreen(Object data) {
        // The data may be null, which is add mode; the panels then show their defaults.
        typeToUpdate = (T) data;
        resetPanels(typeToUpdate);
    }

    @Override
    public void notifyAction(String action) {
        if (SAVE.equals(action)) {
            // In add mode the first Save builds a fresh type, and later Saves update that same
            // object.
            T crudTo = typeToUpdate != null ? typeToUpdate : newType();
            enrich(crudTo);
            // The value this call returns is ignored; the object that was sent is the one kept.
            FlowFactory.getInstance().getFlowController().getTO(saveModel, crudTo);
            // Kept so that a later Reset restores the choices just saved, rather than those first
            // loaded.
            typeToUpdate = crudTo;
        } else if (RESET.equals(action)) {
            // After a Save this holds the enriched object, so Reset returns the panels to the last
            // saved state.
            resetPanels(typeToUpdate);
        }
    }
}
