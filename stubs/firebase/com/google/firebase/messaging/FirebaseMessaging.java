/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no registry
 * reachable here serves with getToken(): hands out a registration token made on the device. No
 * messaging server is contacted, so no message ever arrives from outside.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** The messaging client: one per process. */
public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private String token;

  FirebaseMessaging() {}

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  /**
   * The registration token, already complete: made once, then the same until the process ends.
   * Listeners added without an executor run on the main thread, as with any completed Task.
   */
  public Task<String> getToken() {
    synchronized (this) {
      if (token == null) {
        // A fresh token is made for each process here. The real token is stored and survives
        // restarts until it is deleted or rotated.
        token = UUID.randomUUID().toString();
      }
      return Tasks.forResult(token);
    }
  }
}
