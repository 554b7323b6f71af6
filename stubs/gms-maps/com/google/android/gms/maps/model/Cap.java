/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: the end of a line.
 */
package com.google.android.gms.maps.model;

public class Cap {
  Cap() {}
}
