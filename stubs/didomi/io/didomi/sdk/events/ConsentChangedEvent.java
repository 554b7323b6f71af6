/*
 * Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no registry reachable here
 * serves: the event sent when the user's consent choices change.
 */
package io.didomi.sdk.events;

/** The user's consent choices changed; read them again from the SDK. */
public class ConsentChangedEvent {
  public ConsentChangedEvent() {}
}
