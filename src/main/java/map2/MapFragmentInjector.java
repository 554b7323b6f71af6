/*
 * Injection entry point that fills a MapFragment's dependencies.
 */
package map2;

import com.telmerio.vls.app.map.MapFragment;

public interface MapFragmentInjector {

    void injectFragment(MapFragment fragment);
}
