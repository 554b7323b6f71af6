/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: a line on the map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The pattern and caps set in PolylineOptions are not copied here, so lines always draw solid with
 * plain ends.
 */
public final class Polyline {
  /** Told when a line is removed. */
  public interface Host {
    void onRemove(Polyline polyline);
  }

  private final Host host;
  private List<LatLng> points;
  private int color;
  private float width;
  private float zIndex;
  private boolean clickable;
  private Object tag;

  public Polyline(Host host, PolylineOptions options) {
    this.host = host;
    points = new ArrayList<>(options.points);
    color = options.color;
    width = options.width;
    zIndex = options.zIndex;
    clickable = options.clickable;
  }

  public void remove() {
    host.onRemove(this);
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public void setPoints(List<LatLng> points) {
    this.points = new ArrayList<>(points);
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public float getWidth() {
    return width;
  }

  public void setWidth(float width) {
    this.width = width;
  }

  public float getZIndex() {
    return zIndex;
  }

  public void setZIndex(float zIndex) {
    this.zIndex = zIndex;
  }

  public boolean isClickable() {
    return clickable;
  }

  public void setClickable(boolean clickable) {
    this.clickable = clickable;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }
}
