/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
 * reachable here serves: keeps the exceptions the app records in memory and sends nothing anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** The crash reporter: one per process. */
public class FirebaseCrashlytics {
  private static final String TAG = "FirebaseCrashlytics";
  /** The oldest reports are dropped beyond this many, as a device keeps a bounded backlog. */
  static final int MAX_REPORTS = 100;

  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private final Deque<Throwable> reports = new ArrayDeque<>();
  private boolean collectionEnabled = true;

  FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() {
    // Always gives the instance here. The real call throws IllegalStateException until the default
    // FirebaseApp is initialised.
    return INSTANCE;
  }

  /** Records a non-fatal exception; a null one is ignored, as by the real reporter. */
  public void recordException(Throwable throwable) {
    if (throwable == null) {
      Log.w(TAG, "A null value was passed to recordException; ignoring it");
      return;
    }
    synchronized (reports) {
      if (reports.size() == MAX_REPORTS) {
        reports.removeFirst();
      }
      reports.addLast(throwable);
    }
  }

  /** Reports are kept either way; with collection off they would simply never be sent. */
  public void setCrashlyticsCollectionEnabled(boolean enabled) {
    synchronized (reports) {
      // Held only in memory here. The real value is stored and still applies after a restart.
      collectionEnabled = enabled;
    }
  }

  /** Stand-in only: whether collection is on. */
  public boolean isCrashlyticsCollectionEnabled() {
    synchronized (reports) {
      return collectionEnabled;
    }
  }

  /** Stand-in only: the recorded exceptions, oldest first. */
  public List<Throwable> getRecordedExceptions() {
    synchronized (reports) {
      return new ArrayList<>(reports);
    }
  }
}
