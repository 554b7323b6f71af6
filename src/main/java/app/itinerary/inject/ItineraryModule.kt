/*
 * Dagger module for the itinerary screen. It reads the arrival and departure points from the
 * launching ItineraryActivity's intent, binds the interactors, presenter and fragment to their
 * interfaces, and wraps the two loaders into an ItineraryDependencies. No provider here has a
 * scope annotation, so Dagger calls each one again for every injection.
 */
package app.itinerary.inject

import app.extensions.getItineraryArrivalItem
import app.extensions.getItineraryDepartureItem
import app.itinerary.InstructionsInteractor
import app.itinerary.ItinerariesInteractor
import com.telmerio.vls.app.itinerary.ItineraryActivity
import com.telmerio.vls.app.itinerary.ItineraryFragment
import com.telmerio.vls.app.itinerary.ItineraryPresenter
import com.telmerio.vls.app.map.model.MapItem
import dagger.Module
import dagger.Provides
import itinerary.ItineraryInstructions
import itinerary.Itineraries
import javax.inject.Named

@Module
class ItineraryModule {

    @Provides
    @Named(value = "arrival")
    fun provideArrivalPoint(activity: ItineraryActivity): MapItem {
        return activity.intent.getItineraryArrivalItem()
    }

    @Provides
    @Named(value = "departure")
    fun provideDeparturePoint(activity: ItineraryActivity): MapItem {
        return activity.intent.getItineraryDepartureItem()
    }

    @Provides
    fun bindLoadInstructions(impl: InstructionsInteractor): ItineraryInstructions {
        return impl
    }

    @Provides
    fun bindLoadItineraries(impl: ItinerariesInteractor): Itineraries {
        return impl
    }

    @Provides
    fun bindItineraryPresenterView(impl: ItineraryPresenter): ItineraryPresenterView {
        return impl
    }

    /**
     * Builds an anonymous holder over the two bindings above, so it resolves to
     * InstructionsInteractor and ItinerariesInteractor.
     */
    @Provides
    fun provideItineraryDependencies(
        loadItineraries: Itineraries,
        loadInstructions: ItineraryInstructions
    ): ItineraryDependencies = object : ItineraryDependencies {
        override val loadItineraries: Itineraries = loadItineraries
        override val loadInstructions: ItineraryInstructions = loadInstructions
    }

    /**
     * The fragment itself serves as the view, which requires ItineraryFragment to implement
     * ItineraryView.
     */
    @Provides
    fun bindItineraryView(fragment: ItineraryFragment): ItineraryView {
        return fragment
    }
}
