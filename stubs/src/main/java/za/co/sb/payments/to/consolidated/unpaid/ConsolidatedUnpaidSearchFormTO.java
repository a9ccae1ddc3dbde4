// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.consolidated.unpaid;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class ConsolidatedUnpaidSearchFormTO implements TransferObject {

    private List<ConsolidatedUnpaidReasonCodeTO> codes = new ArrayList<>();
    private List<String> channels = new ArrayList<>();

    public List<ConsolidatedUnpaidReasonCodeTO> getCodes() { return codes; }
    public void setCodes(List<ConsolidatedUnpaidReasonCodeTO> codes) { this.codes = codes; }
    public List<String> getChannels() { return channels; }
    public void setChannels(List<String> channels) { this.channels = channels; }
}
