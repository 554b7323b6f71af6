/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk:tracker), which no registry reachable here
 * serves: the per-process handle that trackers are built from.
 */
package org.matomo.sdk;

import android.content.Context;

/** Holds the application context for the trackers. */
public class Matomo {
  private static Matomo instance;

  private final Context context;

  private Matomo(Context context) {
    this.context = context;
  }

  public static synchronized Matomo getInstance(Context context) {
    if (instance == null) {
      instance = new Matomo(context.getApplicationContext());
    }
    return instance;
  }

  public Context getContext() {
    return context;
  }
}
