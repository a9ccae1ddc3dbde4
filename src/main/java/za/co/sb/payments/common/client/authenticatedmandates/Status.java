/*
 * Lists mandate instruction status codes, each tied to an internationalisation key. resolve finds
 * a constant by exact, case-sensitive name and returns null for unknown or null input. getValue
 * looks up the translated text on every call, so it follows the current language. REJ and RJCT use
 * the same key, so both show the same text.
 */
package za.co.sb.payments.common.client.authenticatedmandates;

import za.co.sb.core.client.internationalizer.Internationalizer;

public enum Status
{
    ACI("INIawaitingCustomerAudit"),
    ACA("INIawaitingCustomerAuthorise"),
    ACR("INIawaitingCustomerRepair"),
    PEN("INIpendingFeedback"),
    SAV("INIdraft"),
    PR("INIprocessing"),
    FAIL("INIpartiallyFailed"),
    FUP("INIfullyProcessed"),
    PF("INIprocessingFailed"),
    PAP("INIpartiallyProcessed"),
    PPF("INIpartiallyProcessedFailed"),
    NRSP("ININoResponse"),
    ACTC("INIsentToDebtor"),
    REJ("INIrejected"),
    ACC("INIaccepted"),
    RJCT("INIrejected");

    private String iniKey;

    private Status(String iniKey)
    {
        this.iniKey = iniKey;
    }

    public String getValue()
    {
        return Internationalizer.getInstance().retrieveValue(iniKey);
    }

    public static Status resolve(String value)
    {
        for ( Status status : Status.values() )
        {
            if ( status.name().equals(value) )
            {
                return status;
            }
        }
        return null;
    }
}
