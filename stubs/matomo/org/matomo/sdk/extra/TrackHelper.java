/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk:tracker), which no registry reachable here
 * serves: the fluent helper that builds tracking requests and hands them to a tracker.
 */
package org.matomo.sdk.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

/** Start with track(), pick what to track, finish with with(tracker). */
public class TrackHelper {
  private TrackHelper() {}

  public static TrackHelper track() {
    return new TrackHelper();
  }

  /** An event of the given category and action. */
  public EventBuilder event(String category, String action) {
    return new EventBuilder(category, action);
  }

  /** The app's installation, tracked once per app version. */
  public Download download() {
    return new Download();
  }

  /** Builds an event request (e_c, e_a, e_n). */
  public static class EventBuilder {
    private final String category;
    private final String action;
    private String name;

    EventBuilder(String category, String action) {
      this.category = category;
      this.action = action;
    }

    public EventBuilder name(String name) {
      this.name = name;
      return this;
    }

    public TrackMe build() {
      if (category == null || action == null) {
        throw new IllegalArgumentException("An event needs a category and an action");
      }
      return new TrackMe().set("e_c", category).set("e_a", action).set("e_n", name);
    }

    public void with(Tracker tracker) {
      tracker.track(build());
    }
  }

  /** Builds the download request of the installed app version. */
  public static class Download {
    Download() {}

    /** Tracks the download unless this app version was tracked before on this device. */
    @SuppressWarnings("deprecation")
    public void with(Tracker tracker) {
      Context context = tracker.getMatomo().getContext();
      String packageName = context.getPackageName();
      long version;
      try {
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
        version = info.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        version = 0;
      }
      String key = "downloaded:" + packageName + ":" + version;
      SharedPreferences preferences = tracker.getPreferences();
      if (preferences.getBoolean(key, false)) {
        return;
      }
      String url = "http://" + packageName + ":" + version;
      tracker.track(new TrackMe()
          .set("url", url)
          .set("download", url)
          .set("action_name", "application/downloaded"));
      preferences.edit().putBoolean(key, true).apply();
    }
  }
}
