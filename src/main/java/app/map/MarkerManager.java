package app.map;

import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Collection;

import p4.c_2;

/**
 * Receives every map-wide marker callback and forwards it to the group that owns the marker. A
 * marker with no group, or a group without that listener, gets null or false.
 */
public class MarkerManager extends MapObjectManager<c_2, MarkerManager.MarkerGroup> implements
        n4.c_2.d_2, n4.c_2.h_2, n4.c_2.i_2,
        n4.c_2.b_2, n4.c_2.f_2 {

    /**
     * Creates a marker manager.
     *
     * @param googleMap the map to add markers to
     */
    public MarkerManager(n4.c_2 googleMap) {
        super(googleMap);
    }

    public MarkerGroup createGroup() {
        return new MarkerGroup();
    }

    @Override
    protected void onObjectRemoved(c_2 marker) {
        // Runs once for each marker removed through removeObject or clearAll.
        marker.f();
    }

    @Override
    public View a(c_2 marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.infoWindowAdapter != null) {
            return collection.infoWindowAdapter.a(marker);
        }
        // Gives null when there is no owning group or that group has no adapter.
        return null;
    }

    @Override
    public void b(c_2 marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.clickListener != null) {
            collection.clickListener.b(marker);
        }
    }

    @Override
    public void c(c_2 marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        // The c, d and h callbacks all go to infoListener, the i_2 listener. The g callback goes
        // to infoWindowListener instead.
        if (collection != null && collection.infoListener != null) {
            collection.infoListener.c(marker);
        }
    }

    @Override
    public void d(c_2 marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.infoListener != null) {
            collection.infoListener.d(marker);
        }
    }

    @Override
    public void e(c_2 marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.dragListener != null) {
            collection.dragListener.e(marker);
        }
    }

    @Override
    public View f(c_2 marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.infoWindowAdapter != null) {
            return collection.infoWindowAdapter.f(marker);
        }
        return null;
    }

    @Override
    public boolean g(c_2 marker) {
        MarkerGroup collection = groupsByObject.get(marker);
        if (collection != null && collection.infoWindowListener != null) {
            return collection.infoWindowListener.g(marker);
        }
        // Gives false when no group listener answers g.
        return false;
    }

    @Override
    public void h(c_2 marker) {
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

        private n4.c_2.b_2 infoWindowAdapter;
        private n4.c_2.d_2 clickListener;
        private n4.c_2.f_2 dragListener;
        private n4.c_2.h_2 infoWindowListener;
        private n4.c_2.i_2 infoListener;

        public c_2 addMarker(MarkerOptions markerOptions) {
            // The marker is created on the map first, then recorded so its callbacks route to this
            // group.
            c_2 marker = googleMap.a(markerOptions);
            add(marker);
            return marker;
        }

        public Collection<c_2> getMarkers() {
            return getObjects();
        }

        /**
         * Sets the adapter that supplies views for markers in this group.
         *
         * @param infoWindowAdapter the adapter for markers in this group
         */
        public void setInfoWindowAdapter(n4.c_2.b_2 infoWindowAdapter) {
            this.infoWindowAdapter = infoWindowAdapter;
        }

        /**
         * Sets the listener that receives {@code b} callbacks for markers in this group.
         *
         * @param infoWindowClickListener the listener for markers in this group
         */
        public void setClickListener(n4.c_2.d_2 infoWindowClickListener) {
            clickListener = infoWindowClickListener;
        }

        /**
         * Sets the listener that receives {@code e} callbacks for markers in this group.
         *
         * @param dragListener the listener for markers in this group
         */
        public void setDragListener(n4.c_2.f_2 dragListener) {
            this.dragListener = dragListener;
        }

        /**
         * Sets the listener that answers {@code g} callbacks for markers in this group.
         *
         * @param infoListener the listener for markers in this group
         */
        public void setInfoListener(n4.c_2.h_2 infoListener) {
            this.infoWindowListener = infoListener;
        }

        public void showAll() {
            // This iterates the read-only view, so marker.l must not add markers to this group or
            // remove them.
            for (c_2 marker : getMarkers()) {
                marker.l(true);
            }
        }
    }

}
