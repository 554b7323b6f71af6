package app.badgenumber

import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment
import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepPresenter
import dagger.Module
import dagger.Provides

/**
 *
 * Provider for BadgeNumber Step logic
 * @constructor Create empty Badge number step view module
 */
@Module
class BadgeNumberStepModule {

    /**
     * Binds the concrete presenter to StepPresenter.
     */
    @Provides
    fun providePresenter(impl: BadgeNumberStepPresenter): StepPresenter = impl

    /**
     * The fragment doubles as the view and must implement BadgeNumberStepView.
     */
    @Provides
    fun provideView(fragment: BadgeNumberStepFragment): BadgeNumberStepView = fragment
}
