/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: a fragment that holds a MapView.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the public fragment, this one adds getMap and forwards no lifecycle call but onCreate to
 * its MapView.
 */
public class SupportMapFragment extends Fragment {
  private MapView mapView;
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();

  public static SupportMapFragment newInstance() {
    return new SupportMapFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mapView = new MapView(requireContext());
    mapView.onCreate(savedInstanceState);
    for (OnMapReadyCallback callback : waiting) {
      mapView.getMapAsync(callback);
    }
    waiting.clear();
    return mapView;
  }

  /** The callback runs on the main thread once the map's view exists. */
  public void getMapAsync(OnMapReadyCallback callback) {
    if (mapView != null) {
      mapView.getMapAsync(callback);
    } else {
      waiting.add(callback);
    }
  }

  /** The map, once the view exists (for tests; the app gets it through getMapAsync). */
  public GoogleMap getMap() {
    return mapView == null ? null : mapView.getMap();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mapView = null;
  }
}
