/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk:tracker), which no registry reachable here
 * serves: an Application that owns one tracker, made on first use from the subclass's
 * configuration.
 */
package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

/** Base class of an application with a Matomo tracker. */
public abstract class MatomoApplication extends Application {
  private Tracker tracker;

  public Matomo getMatomo() {
    return Matomo.getInstance(this);
  }

  /** The application's tracker, made on the first call. */
  public synchronized Tracker getTracker() {
    if (tracker == null) {
      tracker = onCreateTrackerConfig().build(getMatomo());
    }
    return tracker;
  }

  /** Where the tracker reports to; called once, by the first getTracker. */
  public abstract TrackerBuilder onCreateTrackerConfig();
}
