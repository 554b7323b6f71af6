/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
 * registry reachable here serves: holds the collection switch that the consent code sets. No traces
 * are taken and nothing is sent anywhere.
 */
package com.google.firebase.perf;

/** Performance monitoring: one per process. */
public class FirebasePerformance {
  private static final FirebasePerformance INSTANCE = new FirebasePerformance();

  private volatile boolean collectionEnabled = true;

  FirebasePerformance() {}

  public static FirebasePerformance getInstance() {
    return INSTANCE;
  }

  public void setPerformanceCollectionEnabled(boolean enabled) {
    // Kept in memory only. The real setting is stored and outlives a restart.
    collectionEnabled = enabled;
  }

  public boolean isPerformanceCollectionEnabled() {
    return collectionEnabled;
  }
}
