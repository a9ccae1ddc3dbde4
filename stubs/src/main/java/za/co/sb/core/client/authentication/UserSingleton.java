// Stand-in for the framework's logged-in user: read from user.properties in the stand-in data folder.
package za.co.sb.core.client.authentication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import za.co.sb.core.client.shell.StandInServer;

public final class UserSingleton {

    private static Properties user;
    private static File loadedFrom;

    private UserSingleton() {
    }

    /** The raw value of a user.properties entry (e.g. "feature.NAME"), or null. */
    public static synchronized String getProperty(String key) {
        File file = new File(StandInServer.dataFolder(), "user.properties");
        if (user == null || !file.equals(loadedFrom)) {
            Properties read = new Properties();
            if (file.isFile()) {
                try (InputStream in = Files.newInputStream(file.toPath())) {
                    read.load(in);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            user = read;
            loadedFrom = file;
        }
        String value = user.getProperty(key);
        return value == null ? null : value.trim();
    }

    public static String getTimezone() {
        String zone = getProperty("timezone");
        return zone == null || zone.isEmpty() ? TimeZone.getDefault().getID() : zone;
    }

    public static Long getCustomerKey() {
        String key = getProperty("customerKey");
        return key == null || key.isEmpty() ? null : Long.valueOf(key);
    }

    public static boolean isBankUser() {
        return Boolean.parseBoolean(getProperty("bankUser"));
    }

    public static Locale getLocale() {
        String locale = getProperty("locale");
        return locale == null || locale.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(locale.replace('_', '-'));
    }
}
