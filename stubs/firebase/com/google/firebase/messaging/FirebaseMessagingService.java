/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no registry
 * reachable here serves with getToken(): the service that receives messages. It reads the intents
 * that start it, as the messaging transport would deliver them, and calls the app's overrides.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** Base class of the app's messaging service; a subclass overrides what it handles. */
public class FirebaseMessagingService extends Service {
  /** Delivers one message; its extras are the message. */
  public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
  /** Announces a new registration token, in the "token" extra. */
  public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
  static final String EXTRA_TOKEN = "token";

  public FirebaseMessagingService() {}

  public void onMessageReceived(RemoteMessage message) {}

  public void onNewToken(String token) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /** Handles the intent on the calling thread, then lets the service stop. */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Runs on the main thread here, as onStartCommand does. The real service hands each intent to
    // a background thread, so blocking work in an override stalls the UI only here.
    if (intent != null) {
      if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
        String token = intent.getStringExtra(EXTRA_TOKEN);
        if (token != null) {
          onNewToken(token);
        }
      } else if (ACTION_MESSAGE.equals(intent.getAction())) {
        Bundle extras = intent.getExtras();
        onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
      }
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }
}
