package app.map;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.maps.GoogleMap;

/**
 * Keeps each object in one group; groupsByObject lets removal and callbacks find the group that
 * owns an object.
 */
public abstract class MapObjectManager<O, C extends MapObjectManager.ObjectGroup> {

    protected final GoogleMap googleMap;
    private final Map<String, C> groupsByName = new HashMap<>();
    protected final Map<O, C> groupsByObject = new HashMap<>();

    /**
     * Creates an object manager.
     *
     * @param markerManager the map that objects are added to
     */
    public MapObjectManager(GoogleMap markerManager) {
        this.googleMap = markerManager;
        // Registers the map listeners later on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posting keeps onMapReady out of the constructor, so it runs later, after subclass fields
        // have been assigned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onMapReady();
            }
        });
    }

    /**
     * Removes an object through the group it belongs to.
     *
     * @param object the object to remove
     * @return whether the object was removed
     */
    public boolean remove(O object) {
        C groupMarkerCollection = groupsByObject.get(object);
        // Objects never added through a group give false, and onObjectRemoved is not called for
        // them.
        return groupMarkerCollection != null && groupMarkerCollection.removeObject(object);
    }

    protected abstract void onObjectRemoved(O object);

    abstract void onMapReady();

    public class ObjectGroup {

        private final Set<O> objects = new LinkedHashSet<O>();

        protected void add(O object) {
            objects.add(object);
            // Adding an object already held by another group moves its lookup entry here, while
            // the other group's set still holds it.
            groupsByObject.put(object, (C)this);
        }

        /**
         * Removes all objects from this group, calling {@link #onObjectRemoved} for each.
         */
        public void clearAll() {
            // The set is cleared after the loop because removing from it during the for-each would
            // throw ConcurrentModificationException.
            for (O object : objects) {
                onObjectRemoved(object);
                groupsByObject.remove(object);
            }
            objects.clear();
        }

        protected boolean removeObject(O object) {
            if (objects.remove(object)) {
                groupsByObject.remove(object);
                onObjectRemoved(object);
                return true;
            }
            return false;
        }

        protected Collection<O> getObjects() {
            // This is a read-only view of the live set, in insertion order.
            return Collections.unmodifiableCollection(objects);
        }

    }

}
