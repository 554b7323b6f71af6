/*
 * Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no registry reachable here
 * serves: the listener for SDK events; an app overrides the events it wants.
 */
package io.didomi.sdk.events;

/** Receives SDK events; every method does nothing unless overridden. */
public class EventListener {
  public EventListener() {}

  public void consentChanged(ConsentChangedEvent event) {}
}
