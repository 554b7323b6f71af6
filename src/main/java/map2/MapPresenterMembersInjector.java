/*
 * Assigns the AppBehavior straight into MapPresenter's public behavior field, bypassing any
 * setter.
 */
package map2;

import app.behavior.AppBehavior;

import com.telmerio.vls.app.map.MapPresenter;

public final class MapPresenterMembersInjector {

    public static void injectBehavior(MapPresenter instance, AppBehavior appBehavior) {
        instance.behavior = appBehavior;
    }
}
