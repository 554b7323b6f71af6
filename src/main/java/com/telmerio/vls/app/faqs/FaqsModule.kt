/*
 * Supplies the FAQ screen's dependencies. The fragment acts as its own view, and the presenter and
 * interactor implementations are returned as their contract types. A data provider wraps the
 * interactor. The remaining functions read optional objects from the fragment's arguments bundle,
 * and each returns null when there are no arguments or the bundle lacks the value.
 */
package com.telmerio.vls.app.faqs

import app.extensions.getBadge
import app.extensions.getPark
import app.extensions.getSubscriptionPeriod
import app.extensions.getTransaction
import app.extensions.getTrip
import app.extensions.getTripEndStationName
import app.extensions.getTripStartStationName
import app.faq.FaqInteractor
import app.faq2.FaqProvider
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.app.faqs.FaqsUseCases as FaqsDataProvider

class FaqsModule {

    fun provideFaqsView(fragment: FaqsFragment): FaqsView {
        return fragment
    }

    fun provideFaqsPresenter(impl: FaqsPresenter): FaqsPresenterContract {
        return impl
    }

    fun provideFaqsDataProvider(loadFaqsData: FaqInteractor): FaqsDataProvider {
        // The anonymous provider returns the same injected interactor on every read of
        // loadFaqsData; FaqsDataProvider is an import alias of FaqsUseCases.
        return object : FaqsDataProvider {
            override val loadFaqsData: FaqInteractor
                get() = loadFaqsData
        }
    }

    fun provideLoadFaqsData(impl: FaqProvider): FaqInteractor {
        return impl
    }

    fun provideTrip(fragment: FaqsFragment): Trip? {
        // Returns null when the fragment was created without arguments.
        return fragment.arguments?.getTrip()
    }

    fun providePeriodItem(fragment: FaqsFragment): PeriodItem? {
        return fragment.arguments?.getSubscriptionPeriod()
    }

    fun providePark(fragment: FaqsFragment): Park? {
        return fragment.arguments?.getPark()
    }

    fun provideTransaction(fragment: FaqsFragment): Transaction? {
        return fragment.arguments?.getTransaction()
    }

    fun provideBadge(fragment: FaqsFragment): Badge? {
        return fragment.arguments?.getBadge()
    }

    fun provideTitle(fragment: FaqsFragment): String? {
        // Despite the name, this reads the trip's start station name from the arguments.
        return fragment.arguments?.getTripStartStationName()
    }

    fun provideHeading(fragment: FaqsFragment): String? {
        // Despite the name, this reads the trip's end station name from the arguments.
        return fragment.arguments?.getTripEndStationName()
    }
}
