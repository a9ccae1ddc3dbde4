// Stand-in for the framework's time zone choices: SERVER is the zone the server's dates are shown in.
package za.co.sb.core.client.utils.timezone;

public enum SBTimeZones {
    SERVER
}
