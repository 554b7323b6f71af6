/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), whose classes
 * drive the Maps SDK that needs Google Play services: draws each item as its own marker in the manager's marker collection, or a cluster of items as one marker in its cluster collection when shouldRenderAsCluster says so, calling the app's hooks for each.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
  private final Context context;
  private final ClusterManager<T> clusterManager;
  private final Map<T, Marker> itemMarkers = new HashMap<>();
  private final Map<Cluster<T>, Marker> clusterMarkers = new HashMap<>();
  private int minClusterSize = 4;

  public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
    this.context = context;
    this.clusterManager = clusterManager;
  }

  @Override
  public void onAdd() {}

  @Override
  public void onRemove() {
    clusterManager.getMarkerCollection().clear();
    clusterManager.getClusterMarkerCollection().clear();
    itemMarkers.clear();
    clusterMarkers.clear();
  }

  public void setMinClusterSize(int size) {
    minClusterSize = size;
  }

  @Override
  public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
    Map<T, Marker> oldItems = new HashMap<>(itemMarkers);
    itemMarkers.clear();
    clusterManager.getClusterMarkerCollection().clear();
    clusterMarkers.clear();
    for (Cluster<T> cluster : clusters) {
      if (shouldRenderAsCluster(cluster)) {
        MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
        onBeforeClusterRendered(cluster, options);
        Marker marker = clusterManager.getClusterMarkerCollection().addMarker(options);
        clusterMarkers.put(cluster, marker);
        onClusterRendered(cluster, marker);
      } else {
        for (T item : cluster.getItems()) {
          Marker marker = oldItems.remove(item);
          if (marker != null) {
            marker.setPosition(item.getPosition());
            onClusterItemUpdated(item, marker);
          } else {
            MarkerOptions options = new MarkerOptions().position(item.getPosition())
                .title(item.getTitle()).snippet(item.getSnippet());
            onBeforeClusterItemRendered(item, options);
            marker = clusterManager.getMarkerCollection().addMarker(options);
            onClusterItemRendered(item, marker);
          }
          itemMarkers.put(item, marker);
        }
      }
    }
    for (Marker stale : oldItems.values()) {
      clusterManager.getMarkerCollection().remove(stale);
    }
  }

  protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
    return cluster.getSize() >= minClusterSize;
  }

  protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {}

  protected void onClusterItemRendered(T clusterItem, Marker marker) {}

  protected void onClusterItemUpdated(T item, Marker marker) {
    marker.setTitle(item.getTitle());
    marker.setSnippet(item.getSnippet());
  }

  protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    int size = cluster.getSize();
    Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(getColor(size));
    canvas.drawCircle(24, 24, 24, paint);
    paint.setColor(Color.WHITE);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(20);
    // The exact count is drawn. The library's default shows a bucketed label, such as 10+ or 50+,
    // once a cluster has more than ten items.
    canvas.drawText(String.valueOf(size), 24, 31, paint);
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap)).title(String.valueOf(size));
  }

  protected void onClusterRendered(Cluster<T> cluster, Marker marker) {}

  protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {}

  protected int getColor(int clusterSize) {
    // Every size gets the same color here, unlike the library's default, which shifts the hue with
    // the cluster's size.
    return Color.rgb(0x1a, 0x73, 0xe8);
  }

  public Marker getMarker(T clusterItem) {
    return itemMarkers.get(clusterItem);
  }

  public Marker getMarker(Cluster<T> cluster) {
    return clusterMarkers.get(cluster);
  }

  public Cluster<T> getCluster(Marker marker) {
    for (Map.Entry<Cluster<T>, Marker> e : clusterMarkers.entrySet()) {
      if (e.getValue().equals(marker)) {
        return e.getKey();
      }
    }
    return null;
  }

  public T getClusterItem(Marker marker) {
    for (Map.Entry<T, Marker> e : itemMarkers.entrySet()) {
      if (e.getValue().equals(marker)) {
        return e.getKey();
      }
    }
    return null;
  }

  protected Context getContext() {
    return context;
  }
}
