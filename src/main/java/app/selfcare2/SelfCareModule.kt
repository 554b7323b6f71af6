/*
 * Dagger bindings for the self-care amount-disagree screen: the fragment is the SalesView,
 * app.selfcare2.SalesPresenter fills the selfcare.sales presenter, and the two use cases it needs
 * come from concrete implementations bundled into one SalesUseCases.
 */
package app.selfcare2

import app.invoice.SaleListUseCase
import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl
import com.telmerio.vls.app.selfcare.amountDisagree.SelfCareAmountDisagreeFragment
import dagger.Module
import dagger.Provides
import domain.selfcare.SelfCareCaseUseCase
import domain.selfcare.SelfCareCaseUseCase.SelfCareCaseUseCaseImpl
import selfcare.sales.SalesUseCases
import selfcare.sales.SalesView
import selfcare.sales.SalesPresenter as SelfCareSalesPresenter

@Module
internal class SelfCareModule {
    @Provides
    fun provideUseCases(loadSalesUseCase: SaleListUseCase, sendSelfCareUseCase: SelfCareCaseUseCase): SalesUseCases {
        return UseCasesHolder(loadSalesUseCase, sendSelfCareUseCase)
    }

    /**
     * Both properties return the injected use cases unchanged, and the send use case can be
     * reached only through the getter.
     */
    class UseCasesHolder(
            override val loadSalesUseCase: SaleListUseCase,
            private val sendSelfCareUseCase: SelfCareCaseUseCase
    ) : SalesUseCases {
        override val sendCaseUseCase: SelfCareCaseUseCase
            get() = sendSelfCareUseCase
    }

    @Provides
    fun provideView(fragment: SelfCareAmountDisagreeFragment): SalesView {
        return fragment
    }

    /**
     * The parameter is this package's SalesPresenter, while the return type is the aliased
     * selfcare.sales one.
     */
    @Provides
    fun provideSalesPresenter(impl: SalesPresenter): SelfCareSalesPresenter {
        return impl
    }

    @Provides
    fun provideSendSelfCareUseCase(impl: SelfCareCaseUseCaseImpl): SelfCareCaseUseCase {
        return impl
    }

    @Provides
    fun provideLoadSalesUseCase(impl: LoadSalesUseCaseImpl): SaleListUseCase {
        return impl
    }
}
