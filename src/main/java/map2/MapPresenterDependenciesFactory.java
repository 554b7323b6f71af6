/*
 * Static proxy that passes twelve use cases and queries to MapModule.provideUseCases, which
 * bundles them into the MapComponent that MapPresenter receives. Preconditions throws if the
 * module returns null, so callers never get an empty bundle.
 */
package map2;

import com.telmerio.vls.app.map.MapModule;

import app.usecase.AlertUseCase;
import app.usecase.EnableBluetoothGardeVik;
import app.usecase.OpenDataUseCase;
import app.usecase.StartGardeVik;
import app.usecase.SubscriptionPeriodUseCase;
import app.usecase.ToggleBluetoothGardeVik;
import app.usecase.TripCheckUseCase;
import app.usecase.TripCounterUseCase;
import app.usecase.TripStateUseCase;
import app.usecase.TripSubscriptionUseCase;
import offer.OfferQuery;
import trip.TripQuery;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapPresenterDependenciesFactory {

    public static MapComponent proxyProvide(
            MapModule instance,
            AlertUseCase alertControl,
            OpenDataUseCase openDataControl,
            TripCounterUseCase ongoingControl,
            EnableBluetoothGardeVik tripControl,
            StartGardeVik startTripControl,
            TripStateUseCase tripStateControl,
            TripCheckUseCase tripCheckControl,
            ToggleBluetoothGardeVik bluetoothControl,
            SubscriptionPeriodUseCase periodControl,
            TripSubscriptionUseCase subscriptionControl,
            OfferQuery offerQuery,
            TripQuery tripQuery) {
        // Arguments are forwarded in their declared order. The ten use case parameters match the
        // return types of the Provided*Factory proxies in this package, for example AlertUseCase
        // from ProvidedMapperFactory and TripCheckUseCase from ProvidedStoreFactory.
        return Preconditions.checkNotNullFromProvides(instance.provideUseCases(
                alertControl,
                openDataControl,
                ongoingControl,
                tripControl,
                startTripControl,
                tripStateControl,
                tripCheckControl,
                bluetoothControl,
                periodControl,
                subscriptionControl,
                offerQuery,
                tripQuery));
    }
}
