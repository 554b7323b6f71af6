/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: the map's controls and gestures (kept, not drawn).
 */
package com.google.android.gms.maps;

/**
 * The settings are only stored, and nothing on screen reads them, so turning gestures or controls
 * on or off changes nothing in this stub.
 */
public final class UiSettings {
  private boolean compass = true, mapToolbar = true, myLocationButton = true, rotate = true;
  private boolean tilt = true, zoomControls, zoomGestures = true, scrollGestures = true;

  UiSettings() {}

  public void setAllGesturesEnabled(boolean enabled) {
    rotate = tilt = zoomGestures = scrollGestures = enabled;
  }

  public void setCompassEnabled(boolean enabled) {
    compass = enabled;
  }

  public void setMapToolbarEnabled(boolean enabled) {
    mapToolbar = enabled;
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButton = enabled;
  }

  public void setRotateGesturesEnabled(boolean enabled) {
    rotate = enabled;
  }

  public void setScrollGesturesEnabled(boolean enabled) {
    scrollGestures = enabled;
  }

  public void setTiltGesturesEnabled(boolean enabled) {
    tilt = enabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControls = enabled;
  }

  public void setZoomGesturesEnabled(boolean enabled) {
    zoomGestures = enabled;
  }

  public boolean isCompassEnabled() {
    return compass;
  }

  public boolean isMapToolbarEnabled() {
    return mapToolbar;
  }

  public boolean isMyLocationButtonEnabled() {
    return myLocationButton;
  }

  public boolean isRotateGesturesEnabled() {
    return rotate;
  }

  public boolean isTiltGesturesEnabled() {
    return tilt;
  }

  public boolean isZoomControlsEnabled() {
    return zoomControls;
  }

  public boolean isScrollGesturesEnabled() {
    return scrollGestures;
  }

  public boolean isZoomGesturesEnabled() {
    return zoomGestures;
  }
}
