/*
 * Exposes a MapPresenter as the MapContract by delegating to MapModule.providePresenter, and
 * throws if the module returns null.
 */
package map2;

import com.telmerio.vls.app.map.MapModule;
import com.telmerio.vls.app.map.MapPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapPresenterProviderFactory {

    public static MapContract proxyProvideMapPresenterDependency(MapModule instance, MapPresenter mapPresenter) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(mapPresenter));
    }
}
