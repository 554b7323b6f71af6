/*
 * Stand-in for Stetho (com.facebook.stetho:stetho), which no registry reachable here serves: the
 * debug bridge to Chrome DevTools. No inspector or dumpapp server is opened; initialisation is only
 * remembered.
 */
package com.facebook.stetho;

import android.content.Context;

/** Entry point of the debug bridge. */
public final class Stetho {
  private static volatile boolean initialized;

  private Stetho() {}

  public static void initializeWithDefaults(Context context) {
    if (context == null) {
      throw new NullPointerException("context");
    }
    // Only sets a flag; real Stetho starts inspector and dumpapp servers.
    initialized = true;
  }

  /** Stand-in only: whether initializeWithDefaults has run in this process. */
  public static boolean isInitialized() {
    return initialized;
  }
}
