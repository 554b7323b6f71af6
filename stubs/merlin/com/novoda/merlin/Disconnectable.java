/*
 * Stand-in for Merlin (com.novoda:merlin), which no registry reachable here serves: the callback
 * for a connection going down.
 */
package com.novoda.merlin;

/** Told when the device has lost its network connection. */
public interface Disconnectable {
  void onDisconnect();
}
