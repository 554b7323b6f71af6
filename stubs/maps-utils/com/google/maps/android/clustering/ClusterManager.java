/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), whose classes
 * drive the Maps SDK that needs Google Play services: keeps the items, groups those at the same spot at this zoom into clusters, hands them to the renderer and turns marker clicks into item or cluster clicks.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
  public interface OnClusterClickListener<T extends ClusterItem> {
    boolean onClusterClick(Cluster<T> cluster);
  }

  public interface OnClusterItemClickListener<T extends ClusterItem> {
    boolean onClusterItemClick(T item);
  }

  public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
    void onClusterItemInfoWindowClick(T item);
  }

  private final GoogleMap map;
  private final MarkerManager markerManager;
  private final MarkerManager.Collection markers;
  private final MarkerManager.Collection clusterMarkers;
  private final List<T> items = new ArrayList<>();
  private ClusterRenderer<T> renderer;
  private OnClusterClickListener<T> clusterClickListener;
  private OnClusterItemClickListener<T> clusterItemClickListener;
  private OnClusterItemInfoWindowClickListener<T> infoWindowClickListener;

  public ClusterManager(Context context, GoogleMap map) {
    this(context, map, new MarkerManager(map));
  }

  public ClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
    this.map = map;
    this.markerManager = markerManager;
    markers = markerManager.newCollection();
    clusterMarkers = markerManager.newCollection();
    markers.setOnMarkerClickListener(marker -> {
      T item = itemOf(marker);
      return item != null && clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
    });
    clusterMarkers.setOnMarkerClickListener(marker -> {
      Cluster<T> cluster = renderer instanceof DefaultClusterRenderer ? ((DefaultClusterRenderer<T>) renderer).getCluster(marker) : null;
      return cluster != null && clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    });
    markers.setOnInfoWindowClickListener(marker -> {
      T item = itemOf(marker);
      if (item != null && infoWindowClickListener != null) {
        infoWindowClickListener.onClusterItemInfoWindowClick(item);
      }
    });
    renderer = new DefaultClusterRenderer<>(context, map, this);
    map.setOnMarkerClickListener(this);
  }

  private T itemOf(Marker marker) {
    return renderer instanceof DefaultClusterRenderer ? ((DefaultClusterRenderer<T>) renderer).getClusterItem(marker) : null;
  }

  public MarkerManager getMarkerManager() {
    return markerManager;
  }

  public MarkerManager.Collection getMarkerCollection() {
    return markers;
  }

  public MarkerManager.Collection getClusterMarkerCollection() {
    return clusterMarkers;
  }

  public ClusterRenderer<T> getRenderer() {
    return renderer;
  }

  public void setRenderer(ClusterRenderer<T> renderer) {
    if (this.renderer != null) {
      this.renderer.onRemove();
    }
    this.renderer = renderer;
    renderer.onAdd();
    cluster();
  }

  public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
    clusterClickListener = listener;
  }

  public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
    clusterItemClickListener = listener;
  }

  public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
    infoWindowClickListener = listener;
  }

  public boolean addItem(T item) {
    return items.add(item);
  }

  public boolean addItems(Collection<T> items) {
    return this.items.addAll(items);
  }

  public boolean removeItem(T item) {
    return items.remove(item);
  }

  public void clearItems() {
    items.clear();
  }

  /** Items at the same position (to 4 decimals at zooms above 12, to 2 below) make one cluster. */
  public void cluster() {
    // Groups at once on the calling thread by rounding coordinates to a fixed grid, unlike the
    // library, which clusters on a background thread with a distance-based algorithm measured in
    // screen pixels. Items close together but on either side of a grid line stay apart here.
    float zoom = map.getCameraPosition().zoom;
    double cell = zoom > 12 ? 1e-4 : 1e-2;
    Map<String, StaticCluster<T>> groups = new LinkedHashMap<>();
    for (T item : items) {
      LatLng p = item.getPosition();
      String key = Math.round(p.latitude / cell) + ":" + Math.round(p.longitude / cell);
      StaticCluster<T> group = groups.get(key);
      if (group == null) {
        group = new StaticCluster<>(p);
        groups.put(key, group);
      }
      group.items.add(item);
    }
    Set<Cluster<T>> clusters = new LinkedHashSet<>(groups.values());
    renderer.onClustersChanged(clusters);
  }

  @Override
  public void onCameraIdle() {
    if (renderer instanceof GoogleMap.OnCameraIdleListener) {
      ((GoogleMap.OnCameraIdleListener) renderer).onCameraIdle();
    }
    cluster();
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    return markerManager.onMarkerClick(marker);
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    markerManager.onInfoWindowClick(marker);
  }

  private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final LatLng position;
    final List<T> items = new ArrayList<>();

    StaticCluster(LatLng position) {
      this.position = position;
    }

    @Override
    public LatLng getPosition() {
      return position;
    }

    @Override
    public Collection<T> getItems() {
      return items;
    }

    @Override
    public int getSize() {
      return items.size();
    }
  }
}
