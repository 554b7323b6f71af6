/*
 * Dagger bindings for the amount-disagree screen. The presenter interface resolves to
 * SelfCareAmountDisagreePresenterImpl and the view to the injected modify fragment. The open-data
 * and self-care case use cases are bundled into one SelfCareUseCases object that the presenter
 * receives.
 */
package selfcare

import com.telmerio.vls.app.selfcare.amountDisagree.modify.SelfCareAmountDisagreeModifyFragment
import app.usecase.OpenDataUseCase
import domain.selfcare.SelfCareCaseUseCase
import dagger.Module
import dagger.Provides

@Module
class SelfCareModule {

    @Provides
    fun providePresenter(impl: SelfCareAmountDisagreePresenterImpl): SelfCareAmountDisagreePresenter {
        return impl
    }

    @Provides
    fun provideUseCases(loadOpenDataUseCase: OpenDataUseCase,
                        sendSelfCareUseCase: SelfCareCaseUseCase): SelfCareUseCases {
        return SelfCareUseCasesImpl(loadOpenDataUseCase, sendSelfCareUseCase)
    }

    @Provides
    fun provideView(fragment: SelfCareAmountDisagreeModifyFragment): SelfCareAmountDisagreeView {
        return fragment
    }

    private class SelfCareUseCasesImpl(
            override val loadOpenData: OpenDataUseCase,
            override val sendSelfCareUseCase: SelfCareCaseUseCase) : SelfCareUseCases
}
