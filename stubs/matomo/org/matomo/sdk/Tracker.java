/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk:tracker), which no registry reachable here
 * serves: a tracker that queues its events on the device. Nothing is dispatched anywhere.
 */
package org.matomo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

/** Takes tracking requests and keeps them in a bounded queue, oldest dropped first. */
public class Tracker {
  /** At most this many requests wait in the queue. */
  static final int MAX_QUEUED = 1000;

  private final Matomo matomo;
  private final String apiUrl;
  private final int siteId;
  private final String name;
  /**
   * A new visitor id is made for each tracker object, so it is not kept across processes. The SDK
   * instead stores the visitor id in the tracker's preferences and reuses it.
   */
  private final String visitorId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
  private final Deque<TrackMe> queue = new ArrayDeque<>();

  Tracker(Matomo matomo, TrackerBuilder config) {
    this.matomo = matomo;
    this.apiUrl = config.getApiUrl();
    this.siteId = config.getSiteId();
    this.name = config.getTrackerName();
  }

  public Matomo getMatomo() {
    return matomo;
  }

  public String getAPIUrl() {
    return apiUrl;
  }

  public int getSiteId() {
    return siteId;
  }

  public String getName() {
    return name;
  }

  /** Adds the site, visitor and time parameters, then queues the request. */
  public Tracker track(TrackMe trackMe) {
    trackMe.set("idsite", String.valueOf(siteId));
    trackMe.set("rec", "1");
    trackMe.set("_id", visitorId);
    trackMe.set("cdt", String.valueOf(System.currentTimeMillis() / 1000));
    synchronized (queue) {
      if (queue.size() == MAX_QUEUED) {
        queue.removeFirst();
      }
      queue.addLast(trackMe);
    }
    return this;
  }

  /** Stand-in only: the queued requests, oldest first. */
  public List<TrackMe> getQueuedEvents() {
    synchronized (queue) {
      return new ArrayList<>(queue);
    }
  }

  /** This tracker's own stored settings. */
  public SharedPreferences getPreferences() {
    return matomo.getContext().getSharedPreferences(
        "org.matomo.sdk_" + siteId + "_" + name, Context.MODE_PRIVATE);
  }
}
