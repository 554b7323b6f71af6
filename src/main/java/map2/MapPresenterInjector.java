/*
 * Injection entry point that supplies an AbstractMapFragment with its presenter.
 */
package map2;

import com.telmerio.vls.app.map.AbstractMapFragment;

public interface MapPresenterInjector {

    void injectPresenter(AbstractMapFragment fragment);
}
