/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), whose classes
 * drive the Maps SDK that needs Google Play services: draws clusters and items.
 */
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
  void onClustersChanged(Set<? extends Cluster<T>> clusters);

  void onAdd();

  void onRemove();
}
