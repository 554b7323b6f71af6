/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), whose classes
 * drive the Maps SDK that needs Google Play services: keeps markers in collections, each with its own listeners, and dispatches the map's marker events to the collection that owns the marker.
 */
package com.google.maps.android.collections;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's MarkerManager, which also handles marker drag events, this stub implements
 * no drag listener, so drags are not passed to any collection.
 */
public class MarkerManager implements GoogleMap.OnMarkerClickListener, GoogleMap.InfoWindowAdapter,
    GoogleMap.OnInfoWindowClickListener, GoogleMap.OnInfoWindowLongClickListener {
  private final GoogleMap map;
  private final Map<Marker, Collection> owners = new HashMap<>();

  /**
   * Only stores the map, unlike the library, whose manager sets itself on the map as the marker
   * click, info window click and long click listener and as the info window adapter. Here the map
   * sends these events to the owning collection only if this manager is registered on the map for
   * them.
   */
  public MarkerManager(GoogleMap map) {
    this.map = map;
  }

  public Collection newCollection() {
    return new Collection();
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    Collection owner = owners.get(marker);
    return owner != null && owner.markerClickListener != null && owner.markerClickListener.onMarkerClick(marker);
  }

  @Override
  public View getInfoWindow(Marker marker) {
    Collection owner = owners.get(marker);
    return owner != null && owner.infoWindowAdapter != null ? owner.infoWindowAdapter.getInfoWindow(marker) : null;
  }

  @Override
  public View getInfoContents(Marker marker) {
    Collection owner = owners.get(marker);
    return owner != null && owner.infoWindowAdapter != null ? owner.infoWindowAdapter.getInfoContents(marker) : null;
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    Collection owner = owners.get(marker);
    if (owner != null && owner.infoWindowClickListener != null) {
      owner.infoWindowClickListener.onInfoWindowClick(marker);
    }
  }

  @Override
  public void onInfoWindowLongClick(Marker marker) {
    Collection owner = owners.get(marker);
    if (owner != null && owner.infoWindowLongClickListener != null) {
      owner.infoWindowLongClickListener.onInfoWindowLongClick(marker);
    }
  }

  public class Collection {
    private final List<Marker> markers = new ArrayList<>();
    private GoogleMap.OnMarkerClickListener markerClickListener;
    private GoogleMap.InfoWindowAdapter infoWindowAdapter;
    private GoogleMap.OnInfoWindowClickListener infoWindowClickListener;
    private GoogleMap.OnInfoWindowLongClickListener infoWindowLongClickListener;

    public Marker addMarker(MarkerOptions options) {
      Marker marker = map.addMarker(options);
      markers.add(marker);
      owners.put(marker, this);
      return marker;
    }

    public boolean remove(Marker marker) {
      if (markers.remove(marker)) {
        owners.remove(marker);
        marker.remove();
        return true;
      }
      return false;
    }

    public void clear() {
      for (Marker marker : markers) {
        owners.remove(marker);
        marker.remove();
      }
      markers.clear();
    }

    public java.util.Collection<Marker> getMarkers() {
      return Collections.unmodifiableList(markers);
    }

    public void showAll() {
      for (Marker marker : markers) {
        marker.setVisible(true);
      }
    }

    public void hideAll() {
      for (Marker marker : markers) {
        marker.setVisible(false);
      }
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
      markerClickListener = listener;
    }

    public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
      infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
      infoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(GoogleMap.OnInfoWindowLongClickListener listener) {
      infoWindowLongClickListener = listener;
    }
  }
}
