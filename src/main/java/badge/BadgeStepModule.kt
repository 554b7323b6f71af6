/*
 * Dagger module wiring the badge step: it bundles the subscribe, payment and badge-detail use
 * cases into one BadgeStepUseCases holder, and binds the fragment as the view and
 * BadgeStepPresenter as the presenter contract. The graph must supply a BadgeStepFragment instance
 * for bindView to resolve.
 */
package badge

import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment
import com.telmerio.vls.app.subscribe.step.badge.BadgeStepPresenter
import dagger.Module
import dagger.Provides
import app.badges.GetBadgeDetails as LoadBadgeLogoUseCase

@Module
class BadgeStepModule {

    class BadgeStepUseCasesImpl(
        override val loadDataUseCase: SubscribeUseCase,
        override val loadPackageUseCase: SubscriptionPaymentUseCase,
        override val loadBadgeLogoUseCase: LoadBadgeLogoUseCase
    ) : BadgeStepUseCases

    @Provides
    fun provideBadgeStepUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionPaymentUseCase,
        loadBadgeLogo: LoadBadgeLogoUseCase
    ): BadgeStepUseCases {
        return BadgeStepUseCasesImpl(loadData, loadPackage, loadBadgeLogo)
    }

    @Provides
    fun bindBadgeLogo(impl: LoadBadgeLogoUseCase.GetBadgeDetailsImpl): LoadBadgeLogoUseCase = impl

    @Provides
    fun bindView(fragment: BadgeStepFragment): BadgeStepView = fragment

    @Provides
    fun bindPresenter(impl: BadgeStepPresenter): BadgeStepPresenterContract = impl
}
