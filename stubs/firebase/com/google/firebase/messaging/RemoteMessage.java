/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no registry
 * reachable here serves with getToken(): a message as the messaging service hands it over, read
 * from the extras of the delivering intent.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** One received message: its data payload and, if it has one, its notification part. */
public final class RemoteMessage {
  private final Bundle extras;
  private Map<String, String> data;

  public RemoteMessage(Bundle extras) {
    this.extras = new Bundle(extras);
  }

  /** The data payload: every string extra except the transport's own keys. */
  @SuppressWarnings("deprecation")
  public Map<String, String> getData() {
    if (data == null) {
      Map<String, String> map = new HashMap<>();
      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        if (value instanceof String && !isReserved(key)) {
          map.put(key, (String) value);
        }
      }
      data = map;
    }
    return data;
  }

  /** The notification part, or null when the message carries data only. */
  public Notification getNotification() {
    for (String key : extras.keySet()) {
      if (key.startsWith(Notification.PREFIX) || key.startsWith(Notification.SHORT_PREFIX)) {
        return new Notification(extras);
      }
    }
    return null;
  }

  private static boolean isReserved(String key) {
    return key.startsWith("google.") || key.startsWith("gcm.")
        || key.equals("from") || key.equals("message_type") || key.equals("collapse_key");
  }

  /** The displayable part of a message. */
  public static class Notification {
    static final String PREFIX = "gcm.notification.";
    static final String SHORT_PREFIX = "gcm.n.";

    /**
     * Only the title, body and click action are read. The real Notification also gives icon,
     * sound, channel id, image URL, tag and colour.
     */
    private final String title;
    private final String body;
    private final String clickAction;

    Notification(Bundle extras) {
      title = read(extras, "title");
      body = read(extras, "body");
      clickAction = read(extras, "click_action");
    }

    private static String read(Bundle extras, String name) {
      String value = extras.getString(PREFIX + name);
      return value != null ? value : extras.getString(SHORT_PREFIX + name);
    }

    public String getTitle() {
      return title;
    }

    public String getBody() {
      return body;
    }

    public String getClickAction() {
      return clickAction;
    }
  }
}
