/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk:tracker), which no registry reachable here
 * serves: the configuration a tracker is made from.
 */
package org.matomo.sdk;

/** Where a tracker would send its events, and for which site. */
public class TrackerBuilder {
  private final String apiUrl;
  private final int siteId;
  private final String trackerName;

  public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
    if (apiUrl == null || apiUrl.isEmpty()) {
      throw new IllegalArgumentException("apiUrl is empty");
    }
    this.apiUrl = apiUrl;
    this.siteId = siteId;
    this.trackerName = trackerName;
  }

  /** A builder for the default tracker of one site. */
  public static TrackerBuilder createDefault(String apiUrl, int siteId) {
    return new TrackerBuilder(apiUrl, siteId, "Default Tracker");
  }

  public String getApiUrl() {
    return apiUrl;
  }

  public int getSiteId() {
    return siteId;
  }

  public String getTrackerName() {
    return trackerName;
  }

  public Tracker build(Matomo matomo) {
    return new Tracker(matomo, this);
  }
}
