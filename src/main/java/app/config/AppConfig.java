/*
 * Immutable holder for account credentials, client identity, target environment and region,
 * service endpoint and request timeout, all set once by the single constructor and read through
 * public final fields.
 */
package app.config;

import environment.ServiceEnvironment;

public class AppConfig {
    public final String accountId;
    public final String accessToken;
    public final String refreshToken;
    public final String userAgent;
    public final ServiceEnvironment environment;
    public final String region;
    public final String baseUrl;
    public final String apiKey;
    /**
     * Timeout in whole seconds; the constructor stores it without a range check, so zero or
     * negative values pass through unchanged.
     */
    public final int timeoutSeconds;

    public AppConfig(String accountId, String accessToken, String refreshToken, String userAgent,
                     ServiceEnvironment environment, String region, String baseUrl, String apiKey, int timeoutSeconds) {
        this.accountId = accountId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.userAgent = userAgent;
        this.environment = environment;
        this.region = region;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.timeoutSeconds = timeoutSeconds;
    }
}
