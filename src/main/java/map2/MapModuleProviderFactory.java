/*
 * Static proxy to MapModule.provideView, returning the MapPresenterView that the module derives
 * from the fragment. Preconditions throws if the module returns null.
 */
package map2;

import com.telmerio.vls.app.map.MapFragment;
import com.telmerio.vls.app.map.MapModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapModuleProviderFactory {

    /** Proxies {@link MapModule#provideView(MapFragment)}. */
    public static MapPresenterView proxyProvideMapModuleFragment(MapModule instance, MapFragment mapFragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(mapFragment));
    }
}
