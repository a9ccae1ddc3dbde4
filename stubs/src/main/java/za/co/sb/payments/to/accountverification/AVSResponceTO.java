// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.accountverification;

import java.util.Locale;
import java.util.Map;

import za.co.sb.core.to.TransferObject;

public class AVSResponceTO implements TransferObject {

    private Long interchangeKey;
    private boolean verificationReport;
    private Locale locale;
    private Map<String,String> statusCodeToDescriptionMapping;
    private String timeZone;
    private String contentOfResponse;

    public Long getInterchangeKey() { return interchangeKey; }
    public void setInterchangeKey(Long interchangeKey) { this.interchangeKey = interchangeKey; }
    public boolean isVerificationReport() { return verificationReport; }
    public void setVerificationReport(boolean verificationReport) { this.verificationReport = verificationReport; }
    public Locale getLocale() { return locale; }
    public void setLocale(Locale locale) { this.locale = locale; }
    public Map<String,String> getStatusCodeToDescriptionMapping() { return statusCodeToDescriptionMapping; }
    public void setStatusCodeToDescriptionMapping(Map<String,String> statusCodeToDescriptionMapping) { this.statusCodeToDescriptionMapping = statusCodeToDescriptionMapping; }
    public String getTimeZone() { return timeZone; }
    public void setTimeZone(String timeZone) { this.timeZone = timeZone; }
    public String getContentOfResponse() { return contentOfResponse; }
    public void setContentOfResponse(String contentOfResponse) { this.contentOfResponse = contentOfResponse; }
}
