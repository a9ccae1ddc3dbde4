// Stand-in for a transfer object of the payments server: a plain bean the client and the server stand-in exchange.
package za.co.sb.payments.to.recall;

import java.sql.Timestamp;

import za.co.sb.core.to.TransferObject;

public class RecallAuditTrail implements TransferObject {

    private Timestamp dateAndTime;
    private String userName;
    private String event;
    private String description;

    public Timestamp getDateAndTime() { return dateAndTime; }
    public void setDateAndTime(Timestamp dateAndTime) { this.dateAndTime = dateAndTime; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getEvent() { return event; }
    public void setEvent(String event) { this.event = event; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}
