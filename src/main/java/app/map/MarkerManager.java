package app.map;

import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Collection;

import com.google.android.gms.maps.model.Marker;

/**
 * Receives every map-wide marker callback and forwards it to the group that owns the marker. A
 * marker with no group, or a group without that listener, gets null or false.
 */
public class MarkerManager extends MapObjectManager<Marker, MarkerManager.MarkerGroup> implements
        com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, com.google.android.gms.maps.GoogleMap.OnMarkerDragListener,
        com.google.android.gms.maps.GoogleMap.InfoWindowAdapter, com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener {

    /**
     * Creates a marker manager.
     *
     * @param googleMap the map to add markers to
     */
    public MarkerManager(com.google.android.gms.maps.GoogleMap googleMap) {
        super(googleMap);
    }

    public MarkerGroup createGroup() {
        return new MarkerGroup();
    }

    @Override
    protected void onObjectRemoved(Marker marker) {
        // Runs once for each marker removed through removeObject or clearAll.
        marker.f();
    }

    @Override
    public View a(Marker marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.infoWindowAdapter != null) {
            return collection.infoWindowAdapter.a(marker);
        }
        // Gives null when there is no owning group or that group has no adapter.
        return null;
    }

    @Override
    public void b(Marker marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.clickListener != null) {
            collection.clickListener.b(marker);
        }
    }

    @Override
    public void c(Marker marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        // The c, d and h callbacks all go to infoListener, the i_2 listener. The g callback goes
        // to infoWindowListener instead.
        if (collection != null && collection.infoListener != null) {
            collection.infoListener.c(marker);
        }
    }

    @Override
    public void d(Marker marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.infoListener != null) {
            collection.infoListener.d(marker);
        }
    }

    @Override
    public void e(Marker marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.dragListener != null) {
            collection.dragListener.e(marker);
        }
    }

    @Override
    public View f(Marker marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.infoWindowAdapter != null) {
            return collection.infoWindowAdapter.f(marker);
        }
        return null;
    }

    @Override
    public boolean g(Marker marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.infoWindowListener != null) {
            return collection.infoWindowListener.g(marker);
        }
        // Gives false when no group listener answers g.
        return false;
    }

    @Override
    public void h(Marker marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.infoListener != null) {
            collection.infoListener.h(marker);
        }
    }

    @Override
    void onMapReady() {
        // When the map passed in was null, nothing is registered and no callback ever reaches a
        // group.
        if (googleMap != null) {
            // The manager registers itself once for all five interfaces. Groups never register on
            // the map themselves.
            googleMap.p(this);
            googleMap.r(this);
            googleMap.t(this);
            googleMap.u(this);
            googleMap.j(this);
        }
    }

    /**
     * Each listener stays null until it is set. A null listener turns that callback off for this
     * group only.
     */
    public class MarkerGroup extends ObjectGroup {

        private com.google.android.gms.maps.GoogleMap.InfoWindowAdapter infoWindowAdapter;
        private com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener clickListener;
        private com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener dragListener;
        private com.google.android.gms.maps.GoogleMap.OnMarkerClickListener infoWindowListener;
        private com.google.android.gms.maps.GoogleMap.OnMarkerDragListener infoListener;

        public Marker addMarker(MarkerOptions markerOptions) {
            // The marker is created on the map first, then recorded so its callbacks route to this
            // group.
            Marker marker = googleMap.a(markerOptions);
            add(marker);
            return marker;
        }

        public Collection<Marker> getMarkers() {
            return getObjects();
        }

        /**
         * Sets the adapter that supplies views for markers in this group.
         *
         * @param infoWindowAdapter the adapter for markers in this group
         */
        public void setInfoWindowAdapter(com.google.android.gms.maps.GoogleMap.InfoWindowAdapter infoWindowAdapter) {
            this.infoWindowAdapter = infoWindowAdapter;
        }

        /**
         * Sets the listener that receives {@code b} callbacks for markers in this group.
         *
         * @param infoWindowClickListener the listener for markers in this group
         */
        public void setClickListener(com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener infoWindowClickListener) {
            clickListener = infoWindowClickListener;
        }

        /**
         * Sets the listener that receives {@code e} callbacks for markers in this group.
         *
         * @param dragListener the listener for markers in this group
         */
        public void setDragListener(com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener dragListener) {
            this.dragListener = dragListener;
        }

        /**
         * Sets the listener that answers {@code g} callbacks for markers in this group.
         *
         * @param infoListener the listener for markers in this group
         */
        public void setInfoListener(com.google.android.gms.maps.GoogleMap.OnMarkerClickListener infoListener) {
            this.infoWindowListener = infoListener;
        }

        /**
         * Sets the listener that receives {@code c}, {@code d} and {@code h} callbacks for markers in this group.
         *
         * @param markerDragListener the listener for markers in this group
         */
        public void setMarkerDragListener(com.google.android.gms.maps.GoogleMap.OnMarkerDragListener markerDragListener) {
            this.infoListener = markerDragListener;
        }

        public void showAll() {
            // This iterates the read-only view, so marker.l must not add markers to this group or
            // remove them.
            for (Marker marker : getMarkers()) {
                marker.l(true);
            }
        }
    }

}
