/*
 * Change-support list on the SubscriptionListFragment base: row taps and item clicks both go to
 * hooks the subclass supplies. The selection listener is backed by subscriptionClickListener, and
 * onPeriodItemClicked forwards to onSubscriptionSelected.
 */
package com.telmerio.vls.app.selfcare.changeSupport

import android.view.View
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import dagger.hilt.internal.GeneratedComponentManagerHolder
import selfcare2.SelfCareChangeSupportComponent
import subscriptions.selfcare.SubscriptionListFragment

/**
 * Base of the change-support list: the subscriptions whose card can be changed. Injects the
 * fragment through SelfCareChangeSupportComponent on first attach.
 */
abstract class SelfCareChangeSupportBaseFragment : SubscriptionListFragment() {

    private var injected = false

    abstract val subscriptionClickListener: (View, PeriodItem, Int) -> Unit

    abstract fun onSubscriptionSelected(periodItem: PeriodItem)

    /**
     * Always non-null here, even though the base type allows null.
     */
    override val selectionListener: ((View, PeriodItem, Int) -> Unit)?
        get() = subscriptionClickListener

    override fun onPeriodItemClicked(item: PeriodItem) {
        onSubscriptionSelected(item)
    }

    /**
     * Injects once. The Kotlin casts throw ClassCastException unless this fragment is a
     * GeneratedComponentManagerHolder and a SelfCareChangeSupportFragment.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            ((this as GeneratedComponentManagerHolder).generatedComponent() as SelfCareChangeSupportComponent)
                .inject(this as SelfCareChangeSupportFragment)
        }
    }
}
