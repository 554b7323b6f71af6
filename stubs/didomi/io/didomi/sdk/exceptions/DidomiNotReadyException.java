/*
 * Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no registry reachable here
 * serves: the error of a call made before the SDK is ready.
 */
package io.didomi.sdk.exceptions;

/** The SDK has not finished initialising. */
public class DidomiNotReadyException extends Exception {
  public DidomiNotReadyException() {
    super("Didomi SDK is not ready. Call this method after the onReady callback.");
  }
}
