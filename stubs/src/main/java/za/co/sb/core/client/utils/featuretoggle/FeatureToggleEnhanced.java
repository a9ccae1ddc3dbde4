// Stand-in for the framework's feature toggles: a feature is on when the user's "feature.<NAME>" entry is true.
package za.co.sb.core.client.utils.featuretoggle;

import za.co.sb.core.client.authentication.UserSingleton;

public final class FeatureToggleEnhanced {
    private static final FeatureToggleEnhanced INSTANCE = new FeatureToggleEnhanced();

    private FeatureToggleEnhanced() {
    }

    public static FeatureToggleEnhanced getInstance() {
        return INSTANCE;
    }

    public boolean isFeatureEnabled(String name) {
        return Boolean.parseBoolean(UserSingleton.getProperty("feature." + name));
    }
}
