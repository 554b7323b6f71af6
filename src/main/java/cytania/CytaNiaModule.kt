package cytania

import com.telmerio.cyclocity.vls.domain.sales.usecase.impl.LoadSalesUseCaseImpl
import com.telmerio.vls.app.selfcare.subscription.proof.SelfCareCytaNiaFragment
import dagger.Module
import dagger.Provides
import app.invoice.SaleListUseCase
import domain.selfcare.SelfCareCaseUseCase
import app.subscription.RepositoryBackedUseCase
import app.subscriptions2.PeriodQuery

/**
 * Dependency injection module for [com.telmerio.vls.app.selfcare.subscription.proof.SelfCareCytaNiaFragment]
 */
@Module
class CytaNiaModule {
    /**
     * The fragment itself serves as the CytaNiaView.
     */
    @Provides
    fun provideView(
        fragment: SelfCareCytaNiaFragment
    ): CytaNiaView = fragment

    /**
     * Arguments are positional, so their order must match CytaNiaUseCasesImpl's
     * constructor.
     */
    @Provides
    fun provideUseCases(
        loadSalesUseCase: SaleListUseCase,
        downloadReceipt: PeriodQuery,
        sendSelfCareUseCase: SelfCareCaseUseCase
    ): CytaNiaUseCases =
        CytaNiaUseCasesImpl(
            loadSalesUseCase,
            downloadReceipt,
            sendSelfCareUseCase
        )

    /**
     * Bind presenter implementation
     */
    @Provides
    fun bindPresenter(
        impl: CytaNiaPresenterImpl
    ): CytaNiaPresenter = impl

    /**
     * Bind the implementation of the repository backed receipt download use case
     */
    @Provides
    fun bindDownloadReceipt(
        impl: RepositoryBackedUseCase
    ): PeriodQuery = impl

    /**
     * Maps the sale list contract to LoadSalesUseCaseImpl.
     */
    @Provides
    fun bindLoadSalesUseCase(
        impl: LoadSalesUseCaseImpl
    ): SaleListUseCase = impl

    /**
     * Maps the self-care case contract to its nested implementation.
     */
    @Provides
    fun bindSendSelfCareUseCase(
        impl: SelfCareCaseUseCase.SelfCareCaseUseCaseImpl
    ): SelfCareCaseUseCase = impl

    /**
     * Plain holder of the injected use cases; sendCaseUseCase comes from SalesUseCases.
     */
    class CytaNiaUseCasesImpl(
        override val loadSalesUseCase: SaleListUseCase,
        override val downloadReceipt: PeriodQuery,
        override val sendCaseUseCase: SelfCareCaseUseCase
    ) : CytaNiaUseCases
}
