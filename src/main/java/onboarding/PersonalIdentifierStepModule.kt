package onboarding

import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepFragment
import com.telmerio.vls.app.account.complete.step.personalIdentifier.PersonalIdentifierStepPresenter
import dagger.Module
import dagger.Provides

/**
 * Module for Account Complete step
 */
@Module
class PersonalIdentifierStepModule {

  /**
   * Provide the presenter for the Account Complete step
   */
  @Provides
  fun providePresenter(impl: PersonalIdentifierStepPresenter): PersonalIdentifierStepContract {
    // Binds the concrete presenter to the contract so the view depends only on the interface.
    return impl
  }

  /**
   * Provide the view
   */
  @Provides
  fun provideView(fragment: PersonalIdentifierStepFragment): PersonalIdentifierStepView {
    // The fragment itself implements the view, so the same instance is returned rather than a new
    // object.
    return fragment
  }
}
