// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.fileuploadreports;

import java.util.ArrayList;
import java.util.List;

import za.co.sb.core.to.TransferObject;

public class InstructionItemTO implements TransferObject {

    private String instructionRef;
    private List<FileUploadError> errors = new ArrayList<>();
    private List<TransactionItemTO> transactionList = new ArrayList<>();
    private String errorDescr;

    public String getInstructionRef() { return instructionRef; }
    public void setInstructionRef(String instructionRef) { this.instructionRef = instructionRef; }
    public List<FileUploadError> getErrors() { return errors; }
    public void setErrors(List<FileUploadError> errors) { this.errors = errors; }
    public List<TransactionItemTO> getTransactionList() { return transactionList; }
    public void setTransactionList(List<TransactionItemTO> transactionList) { this.transactionList = transactionList; }
    public String getErrorDescr() { return errorDescr; }
    public void setErrorDescr(String errorDescr) { this.errorDescr = errorDescr; }
}
