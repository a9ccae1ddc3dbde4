// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.fileuploadreports;

import za.co.sb.core.to.TransferObject;

public class TransactionRecallItemTO implements TransferObject {

    private String msgDomain;
    private String msgNumber;
    private String[] msgParams;
    private String errorDescr;

    public String getMsgDomain() { return msgDomain; }
    public void setMsgDomain(String msgDomain) { this.msgDomain = msgDomain; }
    public String getMsgNumber() { return msgNumber; }
    public void setMsgNumber(String msgNumber) { this.msgNumber = msgNumber; }
    public String[] getMsgParams() { return msgParams; }
    public void setMsgParams(String[] msgParams) { this.msgParams = msgParams; }
    public String getErrorDescr() { return errorDescr; }
    public void setErrorDescr(String errorDescr) { this.errorDescr = errorDescr; }
}
