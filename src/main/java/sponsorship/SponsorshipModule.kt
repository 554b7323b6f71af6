/*
 * Dagger module for the sponsorship screen. It binds SponsorshipPresenterImpl and
 * SponsorshipFragment to their interfaces and binds SponsorshipAction.SponsorshipImpl as the
 * SponsorshipAction. That action is wrapped in SponsorshipUseCasesImpl, which the presenter
 * receives as SponsorshipUseCases.
 */
package sponsorship

import com.telmerio.vls.app.account.sponsorship.SponsorshipFragment
import dagger.Module
import dagger.Provides
import sponsorship2.SponsorshipAction

@Module
class SponsorshipModule {

  @Provides
  fun bindPresenter(impl: SponsorshipPresenterImpl): SponsorshipPresenter {
    return impl
  }

  @Provides
  fun provideUseCases(createSponsorship: SponsorshipAction): SponsorshipUseCases {
    return SponsorshipUseCasesImpl(createSponsorship)
  }

  @Provides internal fun provideCreateSponsorship(impl: SponsorshipAction.SponsorshipImpl): SponsorshipAction {
    return impl
  }

  @Provides
  fun bindView(fragment: SponsorshipFragment): SponsorshipView {
    return fragment
  }

  /**
   * Returns the same injected action on every call.
   */
  class SponsorshipUseCasesImpl constructor(
    private val createSponsorship: SponsorshipAction
  ) : SponsorshipUseCases {

    override fun createSponsorship() = createSponsorship
  }
}
