/*
 * Stand-in for Merlin (com.novoda:merlin), which no registry reachable here serves: the callback
 * for a connection coming up.
 */
package com.novoda.merlin;

/** Told when the device has a network connection. */
public interface Connectable {
  void onConnect();
}
