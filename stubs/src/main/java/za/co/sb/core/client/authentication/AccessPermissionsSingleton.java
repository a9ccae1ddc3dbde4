// Stand-in for the framework's permission check: the FAP names listed in user.properties "permissions".
package za.co.sb.core.client.authentication;

import java.util.Arrays;

public final class AccessPermissionsSingleton {

    private static final AccessPermissionsSingleton INSTANCE = new AccessPermissionsSingleton();

    private AccessPermissionsSingleton() {
    }

    public static AccessPermissionsSingleton getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(String fap) {
        String granted = UserSingleton.getProperty("permissions");
        return granted != null && Arrays.stream(granted.split(",")).map(String::trim).anyMatch(p -> p.equals(fap));
    }
}
