/*
 * Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no registry reachable here
 * serves: a callback run once the SDK is ready.
 */
package io.didomi.sdk.functionalinterfaces;

/** Work to run once the SDK is ready. */
public interface DidomiCallable {
  void call();
}
