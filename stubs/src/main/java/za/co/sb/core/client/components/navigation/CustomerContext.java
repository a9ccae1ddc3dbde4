// Stand-in for the framework's selected customer: the customer.* entries of user.properties.
package za.co.sb.core.client.components.navigation;

import za.co.sb.core.client.authentication.UserSingleton;

public class CustomerContext {

    public String getCustomerId() {
        return UserSingleton.getProperty("customer.id");
    }

    public String getName() {
        return UserSingleton.getProperty("customer.name");
    }

    public String getStatusCode() {
        return UserSingleton.getProperty("customer.status");
    }
}
