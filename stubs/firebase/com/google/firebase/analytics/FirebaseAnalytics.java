/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry
 * reachable here serves: keeps the events the app logs in memory and sends nothing anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** The analytics logger: one per process. */
public final class FirebaseAnalytics {
  /** The oldest events are dropped beyond this many, as a device keeps a bounded backlog. */
  static final int MAX_EVENTS = 500;

  private static FirebaseAnalytics instance;

  private final Deque<Object[]> events = new ArrayDeque<>();
  private boolean collectionEnabled = true;

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /** Records an event by name with its parameters (null for none); nothing while collection is off. */
  public void logEvent(String name, Bundle params) {
    // No name check is made here, so any name is kept. The real logger drops names longer than 40
    // characters or with reserved prefixes such as firebase_.
    synchronized (events) {
      if (!collectionEnabled) {
        return;
      }
      if (events.size() == MAX_EVENTS) {
        events.removeFirst();
      }
      events.addLast(new Object[] {name, params == null ? null : new Bundle(params)});
    }
  }

  public void setAnalyticsCollectionEnabled(boolean enabled) {
    synchronized (events) {
      collectionEnabled = enabled;
    }
  }

  /** Stand-in only: the names of the logged events, oldest first. */
  public List<String> getLoggedEventNames() {
    List<String> names = new ArrayList<>();
    synchronized (events) {
      for (Object[] event : events) {
        names.add((String) event[0]);
      }
    }
    return names;
  }

  /** The standard event names the app logs. */
  public static class Event {
    public static final String APP_OPEN = "app_open";

    private Event() {}
  }
}
