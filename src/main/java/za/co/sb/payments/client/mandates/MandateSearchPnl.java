/*
 * Pairs the mandate details panel with a search controller and fills its bank combo in two steps.
 * First the names are fetched into the inherited debtorBankSet, then they are copied into the
 * combo.
 */
package za.co.sb.payments.client.mandates;

import java.util.TreeSet;

import za.co.sb.core.client.components.navigation.FlowFactory;
import za.co.sb.core.common.to.ValueDisplayTextTO;
import za.co.sb.core.to.ListQueryTransferObject;

/**
 * The mandate search screen: the mandate details panel with its controller and the participating
 * debtor banks of the bank combo.
 */
public class MandateSearchPnl extends MandateDetailsPnl {

    private static final long serialVersionUID = 1L;

    public MandateSearchPnl() {
        super(new MandateSearchController());
    }

    /** Runs in the background before the first load; each bank's display text is its name. */
    @Override
    public void fetchListOfParticipatingBanks() {
        // Each page entry must be a ValueDisplayTextTO, and only its display text is kept.
        for (Object bank : FlowFactory.getInstance().getFlowController().getPage("fetchParticipatingBanks", new ListQueryTransferObject())) {
            debtorBankSet.add(((ValueDisplayTextTO) bank).getDisplayText());
        }
    }

    @Override
    public void setListOfParticipatingBanks() {
        // Copying into a TreeSet lists the names in natural String order with no duplicates,
        // whatever the type of the inherited set.
        for (String bank : new TreeSet<>(debtorBankSet)) {
            getBankNameComboBox().addItem(bank);
        }
    }
}
