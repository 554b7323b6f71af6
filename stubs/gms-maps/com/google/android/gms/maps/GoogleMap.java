/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: the map. It keeps its markers, lines and camera, calls the app's listeners for real, and lets a test click a marker (clickMarker) or a line (clickPolyline).
 */
package com.google.android.gms.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Host, Polyline.Host {
  public static final int MAP_TYPE_NONE = 0;
  public static final int MAP_TYPE_NORMAL = 1;

  public interface OnCameraIdleListener { void onCameraIdle(); }
  public interface OnCameraMoveStartedListener { void onCameraMoveStarted(int reason); }
  public interface OnCameraMoveListener { void onCameraMove(); }
  public interface OnMapClickListener { void onMapClick(LatLng point); }
  public interface OnMapLoadedCallback { void onMapLoaded(); }
  public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
  public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
  public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
  public interface OnInfoWindowCloseListener { void onInfoWindowClose(Marker marker); }
  public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }
  public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }

  public interface OnMarkerDragListener {
    void onMarkerDragStart(Marker marker);

    void onMarkerDrag(Marker marker);

    void onMarkerDragEnd(Marker marker);
  }

  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  public interface CancelableCallback {
    void onFinish();

    void onCancel();
  }

  public static final int REASON_GESTURE = 1;
  public static final int REASON_DEVELOPER_ANIMATION = 3;

  private final View view;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
  private int mapType = MAP_TYPE_NORMAL;
  private MapStyleOptions style;
  private LocationSource locationSource;
  private boolean myLocationEnabled;
  private Location myLocation;
  private Marker infoWindowMarker;
  private View infoWindow;

  private OnCameraIdleListener cameraIdleListener;
  private OnCameraMoveStartedListener cameraMoveStartedListener;
  private OnCameraMoveListener cameraMoveListener;
  private OnMapClickListener mapClickListener;
  private OnMarkerClickListener markerClickListener;
  private OnInfoWindowClickListener infoWindowClickListener;
  /**
   * Stored but never called, as is the drag listener below: this map offers no long click or drag.
   */
  private OnInfoWindowLongClickListener infoWindowLongClickListener;
  private OnInfoWindowCloseListener infoWindowCloseListener;
  private OnMarkerDragListener markerDragListener;
  private OnPolylineClickListener polylineClickListener;
  private OnMyLocationChangeListener myLocationChangeListener;
  private InfoWindowAdapter infoWindowAdapter;

  GoogleMap(View view) {
    this.view = view;
  }

  // ---- drawing ----

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options);
    markers.add(marker);
    invalidate();
    return marker;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(this, options);
    polylines.add(polyline);
    invalidate();
    return polyline;
  }

  public void clear() {
    markers.clear();
    polylines.clear();
    infoWindowMarker = null;
    infoWindow = null;
    invalidate();
  }

  @Override
  public void onRemove(Marker marker) {
    markers.remove(marker);
    if (marker == infoWindowMarker) {
      infoWindowMarker = null;
      infoWindow = null;
    }
    invalidate();
  }

  /**
   * With no adapter, or one that returns null from both methods, the view stays null here. The
   * real map then draws its default window with the title and snippet.
   */
  @Override
  public void onShowInfoWindow(Marker marker) {
    infoWindowMarker = marker;
    infoWindow = null;
    if (infoWindowAdapter != null) {
      infoWindow = infoWindowAdapter.getInfoWindow(marker);
      if (infoWindow == null) {
        infoWindow = infoWindowAdapter.getInfoContents(marker);
      }
    }
    invalidate();
  }

  @Override
  public void onHideInfoWindow(Marker marker) {
    if (marker == infoWindowMarker) {
      infoWindowMarker = null;
      infoWindow = null;
      if (infoWindowCloseListener != null) {
        infoWindowCloseListener.onInfoWindowClose(marker);
      }
    }
    invalidate();
  }

  @Override
  public void onRemove(Polyline polyline) {
    polylines.remove(polyline);
    invalidate();
  }

  /** The markers on the map, in the order they were added. */
  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  public List<Polyline> getPolylines() {
    return new ArrayList<>(polylines);
  }

  /** The marker whose info window shows, if any. */
  public Marker getInfoWindowMarker() {
    return infoWindowMarker;
  }

  /** The view the info window adapter gave for the shown marker. */
  public View getInfoWindowView() {
    return infoWindow;
  }

  // ---- the user's actions (what a finger on the map would do) ----

  /** Clicks the first visible marker with this title; false when there is none. */
  public boolean clickMarker(String title) {
    for (Marker marker : getMarkers()) {
      if (marker.isVisible() && title != null && title.equals(marker.getTitle())) {
        clickMarker(marker);
        return true;
      }
    }
    return false;
  }

  /** Clicks the marker; when no listener consumes it, centres on it and shows its info window. */
  public void clickMarker(Marker marker) {
    boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
    if (!consumed) {
      moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
      marker.showInfoWindow();
    }
  }

  public void clickInfoWindow() {
    if (infoWindowMarker != null && infoWindowClickListener != null) {
      infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
    }
  }

  public void clickPolyline(Polyline polyline) {
    if (polylineClickListener != null && polyline.isClickable()) {
      polylineClickListener.onPolylineClick(polyline);
    }
  }

  public void clickMap(LatLng point) {
    if (infoWindowMarker != null) {
      infoWindowMarker.hideInfoWindow();
    }
    if (mapClickListener != null) {
      mapClickListener.onMapClick(point);
    }
  }

  // ---- camera ----

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public void moveCamera(CameraUpdate update) {
    applyCamera(update, REASON_DEVELOPER_ANIMATION);
  }

  public void animateCamera(CameraUpdate update) {
    animateCamera(update, null);
  }

  public void animateCamera(CameraUpdate update, CancelableCallback callback) {
    // The move is applied at once and onFinish is called before returning, so onCancel never runs.
    // The real animation takes time, reports onCameraMove along the way and calls onCancel when
    // another move interrupts it.
    applyCamera(update, REASON_DEVELOPER_ANIMATION);
    if (callback != null) {
      callback.onFinish();
    }
  }

  /** A camera move as a drag of the user's finger would make it. */
  public void dragCamera(CameraUpdate update) {
    applyCamera(update, REASON_GESTURE);
  }

  private void applyCamera(CameraUpdate update, int reason) {
    if (cameraMoveStartedListener != null) {
      cameraMoveStartedListener.onCameraMoveStarted(reason);
    }
    camera = update.move.apply(camera);
    if (cameraMoveListener != null) {
      cameraMoveListener.onCameraMove();
    }
    invalidate();
    if (cameraIdleListener != null) {
      cameraIdleListener.onCameraIdle();
    }
  }

  // ---- my location ----

  public void setLocationSource(LocationSource source) {
    if (myLocationEnabled && locationSource != null) {
      locationSource.deactivate();
    }
    locationSource = source;
    if (myLocationEnabled) {
      activateLocation();
    }
  }

  public void setMyLocationEnabled(boolean enabled) {
    if (enabled == myLocationEnabled) {
      return;
    }
    // No permission check is made, and with no location source set nothing is shown. The real map
    // throws SecurityException without a location permission and uses its own provider when no
    // source is set.
    myLocationEnabled = enabled;
    if (enabled) {
      activateLocation();
    } else if (locationSource != null) {
      locationSource.deactivate();
    }
    invalidate();
  }

  private void activateLocation() {
    if (locationSource != null) {
      locationSource.activate(location -> {
        myLocation = location;
        if (myLocationChangeListener != null) {
          myLocationChangeListener.onMyLocationChange(location);
        }
        invalidate();
      });
    }
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  /** The last location the location source gave while the layer was on. */
  public Location getMyLocation() {
    return myLocation;
  }

  // ---- settings and listeners ----

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public int getMapType() {
    return mapType;
  }

  public void setMapType(int type) {
    mapType = type;
    invalidate();
  }

  public boolean setMapStyle(MapStyleOptions style) {
    // Always true here, and the style is never parsed. The real method returns false when the
    // style cannot be parsed.
    this.style = style;
    return true;
  }

  /**
   * Ignored here. The real map moves its controls and the camera's centre inside the padding.
   */
  public void setPadding(int left, int top, int right, int bottom) {}

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    cameraIdleListener = listener;
  }

  public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    cameraMoveStartedListener = listener;
  }

  public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    cameraMoveListener = listener;
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    mapClickListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    infoWindowClickListener = listener;
  }

  public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
    infoWindowLongClickListener = listener;
  }

  public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
    infoWindowCloseListener = listener;
  }

  public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    markerDragListener = listener;
  }

  public void setOnPolylineClickListener(OnPolylineClickListener listener) {
    polylineClickListener = listener;
  }

  public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    myLocationChangeListener = listener;
  }

  /** The map has no tiles to load: the callback runs on the next main-loop turn. */
  public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    if (callback != null) {
      main.post(callback::onMapLoaded);
    }
  }

  private void invalidate() {
    if (view != null) {
      view.postInvalidate();
    }
  }
}
