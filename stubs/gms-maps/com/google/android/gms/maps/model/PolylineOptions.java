/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: the options of a new line.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
  final List<LatLng> points = new ArrayList<>();
  boolean clickable;
  int color = 0xff000000;
  float width = 10f;
  float zIndex;
  /**
   * Unlike the Maps SDK's PolylineOptions, which returns these through getPattern, getStartCap and
   * getEndCap, this stub stores the pattern and both caps but has no getters for them.
   */
  List<PatternItem> pattern;
  Cap startCap;
  Cap endCap;

  public PolylineOptions add(LatLng point) {
    points.add(point);
    return this;
  }

  public PolylineOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      this.points.add(point);
    }
    return this;
  }

  public PolylineOptions clickable(boolean clickable) {
    this.clickable = clickable;
    return this;
  }

  public PolylineOptions color(int color) {
    this.color = color;
    return this;
  }

  public PolylineOptions width(float width) {
    this.width = width;
    return this;
  }

  public PolylineOptions zIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  public PolylineOptions pattern(List<PatternItem> pattern) {
    this.pattern = pattern;
    return this;
  }

  public PolylineOptions startCap(Cap cap) {
    startCap = cap;
    return this;
  }

  public PolylineOptions endCap(Cap cap) {
    endCap = cap;
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public int getColor() {
    return color;
  }

  public float getWidth() {
    return width;
  }

  public float getZIndex() {
    return zIndex;
  }

  public boolean isClickable() {
    return clickable;
  }
}
