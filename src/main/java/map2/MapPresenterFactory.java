/*
 * Builds a new MapPresenter on every call from the view, the ObservingVeldeVan state, the use-case
 * bundle, the session view, the schedulers and the defect and trip event callbacks, with no
 * caching or null checks.
 */
package map2;

import com.telmerio.vls.app.map.MapPresenter;

import javax.inject.Provider;

import app.mvp.SchedulerProvider;
import app.mvp.SessionView;
import defect.callback.DefectCallback;
import trip3.TripEventListener;

public final class MapPresenterFactory {

    public static MapPresenter provideMapPresenter(MapPresenterView view, ObservingVeldeVan observingVeldeVan, MapComponent useCaseDependencies, SessionView sessionView, SchedulerProvider schedulers, DefectCallback defectCallback, TripEventListener tripEventListener) {
        return new MapPresenter(view, observingVeldeVan, useCaseDependencies, sessionView, schedulers, defectCallback, tripEventListener);
    }
}
