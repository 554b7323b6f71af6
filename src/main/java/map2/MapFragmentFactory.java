/*
 * Dagger-style provider that casts a Fragment to MapFragment through MapFragmentCaster and rejects
 * a null result with an exception.
 */
package map2;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.map.MapFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapFragmentFactory {

    /** Proxies {@link MapFragmentModule#provideFragment(Fragment)}. */
    public static MapFragment provideMapFragment(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(MapFragmentCaster.INSTANCE.asMapFragment(fragment));
    }
}
