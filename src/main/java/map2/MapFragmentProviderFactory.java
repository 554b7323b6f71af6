/*
 * Delegates to MapModule.state for the given fragment to yield an ObservingVeldeVan, and fails if
 * the module returns null.
 */
package map2;

import com.telmerio.vls.app.map.MapFragment;
import com.telmerio.vls.app.map.MapModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapFragmentProviderFactory {

    public static ObservingVeldeVan proxyProvideMapFragmentDependency(MapModule instance, MapFragment mapFragment) {
        return Preconditions.checkNotNullFromProvides(instance.state(mapFragment));
    }
}
