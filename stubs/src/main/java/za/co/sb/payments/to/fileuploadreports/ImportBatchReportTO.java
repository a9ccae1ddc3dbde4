// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.fileuploadreports;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class ImportBatchReportTO implements TransferObject {

    private String instrTotal;
    private String transTotal;
    private List<InstructionItemTO> instructionItems = new ArrayList<>();

    public String getInstrTotal() { return instrTotal; }
    public void setInstrTotal(String instrTotal) { this.instrTotal = instrTotal; }
    public String getTransTotal() { return transTotal; }
    public void setTransTotal(String transTotal) { this.transTotal = transTotal; }
    public List<InstructionItemTO> getInstructionItems() { return instructionItems; }
    public void setInstructionItems(List<InstructionItemTO> instructionItems) { this.instructionItems = instructionItems; }
}
