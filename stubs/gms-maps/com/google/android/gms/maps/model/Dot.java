/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: a dot in a line pattern.
 */
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
  public Dot() {}
}
