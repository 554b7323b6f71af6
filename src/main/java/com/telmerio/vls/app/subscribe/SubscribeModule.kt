/*
 * Supplies the subscribe screen's dependencies from the current activity. The action and view come
 * from the activity's type; the offer, period and self-care flag come from its launching intent.
 * Only ChangeBadgeActivity selects the change-badge action, and every other activity is treated as
 * the subscription screen. It also binds the presenter to the contract and bundles the two use
 * cases bound in SubscribeDataModule into one holder.
 */
package com.telmerio.vls.app.subscribe

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import app.extensions.isComeFromSelfcare
import app.extensions.getOffer
import app.extensions.getSubscriptionPeriod
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ActivityContext

@Module(includes = [SubscribeDataModule::class])
class SubscribeModule {

    @Provides
    fun provideSubscribeAction(@ActivityContext activity: SubscribeBaseActivity): SubscribeAction =
        if (activity is ChangeBadgeActivity) SubscribeAction.CHANGE_BADGE
        else SubscribeAction.SUBSCRIBE

    /**
     * Any activity other than ChangeBadgeActivity must be a SubscribeActivity, or this cast throws
     * ClassCastException.
     */
    @Provides
    fun provideView(@ActivityContext activity: SubscribeBaseActivity): SubscribeView = when (activity) {
        is ChangeBadgeActivity -> activity
        else -> activity as SubscribeActivity
    }

    /**
     * The self-care flag is read from the intent on every injection, not cached.
     */
    @Provides
    @IsSubscribing
    fun provideIsSubscribing(@ActivityContext activity: SubscribeBaseActivity): Boolean = activity.intent.isComeFromSelfcare()

    @Provides
    fun provideOffer(@ActivityContext activity: SubscribeBaseActivity): Offer = activity.intent.getOffer()

    @Provides
    fun providePeriodItem(@ActivityContext activity: SubscribeBaseActivity): PeriodItem? = activity.intent.getSubscriptionPeriod()

    @Provides
    fun provideContract(
        impl: SubscribePresenter
    ): SubscribeContract = impl

    @Provides
    fun provideUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionPaymentUseCase,
    ): SubscribeUseCases {
        // Each call builds a new holder around the use case instances injected for that call.
        return object : SubscribeUseCases {
            override val loadData: SubscribeUseCase = loadData
            override val loadPackage: SubscriptionPaymentUseCase = loadPackage
        }
    }

}
