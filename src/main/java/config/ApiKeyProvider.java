/*
 * A static holder: getApiKey returns whatever the last setApiKey call stored, or null before the
 * first.
 */
package config;

/**
 * Holds the routing service's API key, set once at start by maps.MapsInitializer.
 */
public final class ApiKeyProvider {

    private static String apiKey;

    private ApiKeyProvider() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static String getApiKey() {
        return apiKey;
    }
}
