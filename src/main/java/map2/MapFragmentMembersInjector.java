/*
 * Field injection helper that assigns the MapContract straight to the fragment's public presenter
 * field.
 */
package map2;

import com.telmerio.vls.app.map.MapFragment;

public final class MapFragmentMembersInjector {

    public static void injectPresenter(MapFragment instance, MapContract mapContract) {
        instance.presenter = mapContract;
    }
}
