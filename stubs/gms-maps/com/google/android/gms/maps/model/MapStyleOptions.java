/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: a map style (kept, not drawn).
 */
package com.google.android.gms.maps.model;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The JSON is only stored, and MapView's drawing never reads it.
 */
public final class MapStyleOptions {
  private final String json;

  public MapStyleOptions(String json) {
    this.json = json;
  }

  public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
    try (InputStream in = context.getResources().openRawResource(resourceId);
         Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
      return new MapStyleOptions(scanner.hasNext() ? scanner.next() : "");
    } catch (java.io.IOException e) {
      throw new android.content.res.Resources.NotFoundException("style " + resourceId);
    }
  }

  public String getJson() {
    return json;
  }
}
