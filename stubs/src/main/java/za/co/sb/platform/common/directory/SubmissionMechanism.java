// Stand-in for the platform's submission mechanisms: how a record reached the system, with its text key.
package za.co.sb.platform.common.directory;

public enum SubmissionMechanism {
    ONLINE("Online", "PAY_INIsubmissionMechanismOnline"),
    ONLINE_UPLOAD("Online upload", "PAY_INIsubmissionMechanismOnlineUpload"),
    HOST_TO_HOST("Host to Host", "PAY_INIsubmissionMechanismHostToHost");

    private final String value;
    private final String i18nKey;

    SubmissionMechanism(String value, String i18nKey) {
        this.value = value;
        this.i18nKey = i18nKey;
    }

    /** The mechanism whose value or constant name is the text (ignoring case). */
    public static SubmissionMechanism valueOfEnum(String text) {
        for (SubmissionMechanism mechanism : values()) {
            if (mechanism.value.equalsIgnoreCase(text) || mechanism.name().equalsIgnoreCase(text)) {
                return mechanism;
            }
        }
        throw new IllegalArgumentException("Unknown submission mechanism: " + text);
    }

    public String getI18nKey() {
        return i18nKey;
    }
}
