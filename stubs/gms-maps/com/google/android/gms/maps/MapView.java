/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: a plain view that draws the markers, lines and my-location dot of its GoogleMap around the camera target.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the public MapView, the lifecycle calls after onCreate do nothing, and getMap is a public
 * method only in this stub. The drawing also differs: there are no tiles, and tilt and bearing are
 * ignored. Latitude and longitude are both scaled linearly rather than by Web Mercator, so at zoom
 * 0 and density 1 a point 90 degrees east of the target lands 64 pixels right of centre.
 */
public class MapView extends FrameLayout {
  private final GoogleMap map = new GoogleMap(this);
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean created;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    setBackgroundColor(Color.rgb(0xe8, 0xea, 0xe6));
  }

  public void onCreate(Bundle state) {
    created = true;
    flush();
  }

  public void onStart() {}

  public void onResume() {}

  public void onPause() {}

  public void onStop() {}

  public void onDestroy() {}

  public void onLowMemory() {}

  public void onSaveInstanceState(Bundle outState) {}

  /** The callback runs on the main thread once the view was created. */
  public void getMapAsync(OnMapReadyCallback callback) {
    waiting.add(callback);
    if (created) {
      flush();
    }
  }

  private void flush() {
    main.post(() -> {
      List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
      waiting.clear();
      for (OnMapReadyCallback callback : ready) {
        callback.onMapReady(map);
      }
    });
  }

  /** The map of this view (for tests; the app gets it through getMapAsync). */
  public GoogleMap getMap() {
    return map;
  }

  private float[] project(LatLng point) {
    CameraPosition camera = map.getCameraPosition();
    double scale = 256 * Math.pow(2, camera.zoom) / 360.0 * getResources().getDisplayMetrics().density;
    float x = (float) (getWidth() / 2.0 + (point.longitude - camera.target.longitude) * scale);
    float y = (float) (getHeight() / 2.0 - (point.latitude - camera.target.latitude) * scale);
    return new float[] {x, y};
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (map.getMapType() == GoogleMap.MAP_TYPE_NONE) {
      return;
    }
    paint.setStyle(Paint.Style.STROKE);
    for (Polyline line : map.getPolylines()) {
      paint.setColor(line.getColor());
      paint.setStrokeWidth(line.getWidth());
      float[] last = null;
      for (LatLng point : line.getPoints()) {
        float[] p = project(point);
        if (last != null) {
          canvas.drawLine(last[0], last[1], p[0], p[1], paint);
        }
        last = p;
      }
    }
    paint.setStyle(Paint.Style.FILL);
    for (Marker marker : map.getMarkers()) {
      if (!marker.isVisible() || marker.getPosition() == null) {
        continue;
      }
      float[] p = project(marker.getPosition());
      BitmapDescriptor icon = marker.getIcon();
      if (icon != null && icon.getBitmap() != null) {
        canvas.drawBitmap(icon.getBitmap(), p[0] - icon.getBitmap().getWidth() / 2f, p[1] - icon.getBitmap().getHeight(), null);
      } else {
        paint.setColor(Color.rgb(0xd3, 0x2f, 0x2f));
        canvas.drawCircle(p[0], p[1], 12, paint);
      }
    }
    Location me = map.isMyLocationEnabled() ? map.getMyLocation() : null;
    if (me != null) {
      float[] p = project(new LatLng(me.getLatitude(), me.getLongitude()));
      paint.setColor(Color.rgb(0x19, 0x76, 0xd2));
      canvas.drawCircle(p[0], p[1], 14, paint);
    }
  }
}
