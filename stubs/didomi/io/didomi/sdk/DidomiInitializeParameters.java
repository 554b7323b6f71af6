/*
 * Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no registry reachable here
 * serves: what the SDK is initialised with.
 */
package io.didomi.sdk;

/** The settings of initialize(); only the API key is kept here. */
public class DidomiInitializeParameters {
  private final String apiKey;

  public DidomiInitializeParameters(String apiKey) {
    this.apiKey = apiKey;
  }

  public String getApiKey() {
    return apiKey;
  }
}
