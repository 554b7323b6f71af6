/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: a marker on the map.
 */
package com.google.android.gms.maps.model;

/**
 * Unlike the public class, a Marker can be built directly with a Host, which hears of removal and
 * info-window calls. Nothing draws an info window.
 */
public final class Marker {
  /** Told when a marker is removed or asks for its info window. */
  public interface Host {
    void onRemove(Marker marker);

    void onShowInfoWindow(Marker marker);

    void onHideInfoWindow(Marker marker);
  }

  private static int nextId;

  private final String id = "m" + (nextId++);
  private final Host host;
  private LatLng position;
  private String title;
  private String snippet;
  private BitmapDescriptor icon;
  private float zIndex;
  private boolean visible;
  private boolean infoWindowShown;
  private boolean removed;
  private Object tag;

  public Marker(Host host, MarkerOptions options) {
    this.host = host;
    position = options.getPosition();
    title = options.getTitle();
    snippet = options.getSnippet();
    icon = options.getIcon();
    zIndex = options.getZIndex();
    visible = options.isVisible();
  }

  public String getId() {
    return id;
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public void setIcon(BitmapDescriptor icon) {
    this.icon = icon;
  }

  public float getZIndex() {
    return zIndex;
  }

  public void setZIndex(float zIndex) {
    this.zIndex = zIndex;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public boolean isRemoved() {
    return removed;
  }

  public void remove() {
    if (!removed) {
      removed = true;
      host.onRemove(this);
    }
  }

  public void showInfoWindow() {
    infoWindowShown = true;
    host.onShowInfoWindow(this);
  }

  public void hideInfoWindow() {
    if (infoWindowShown) {
      infoWindowShown = false;
      host.onHideInfoWindow(this);
    }
  }

  public boolean isInfoWindowShown() {
    return infoWindowShown;
  }

  @Override
  public String toString() {
    return "Marker{" + title + " at " + position + "}";
  }
}
