/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: one item of a line pattern.
 */
package com.google.android.gms.maps.model;

public class PatternItem {
  PatternItem() {}
}
