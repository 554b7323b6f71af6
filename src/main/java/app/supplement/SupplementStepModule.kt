package app.supplement

import app.extensions.getSupplement
import app.offers2.InvoiceListUseCase
import app.offers2.OfferSupplementUseCase
import app.stations.query.StationFetchUseCaseImpl
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepPresenter
import dagger.Module
import dagger.Provides

@Module
internal class SupplementStepModule {

    @Provides
    fun provideSupplement(fragment: SupplementStepFragment): Supplement = fragment.arguments?.getSupplement() as Supplement

    @Provides
    fun provideDependencies(
            loadData: SubscribeUseCase,
            loadItems: OfferSupplementUseCase,
            loadItemLogo: InvoiceListUseCase,
            loadPackage: SubscriptionPaymentUseCase
    ): SupplementStepDependencies =
            SupplementStepDependenciesImpl(loadData, loadItems, loadItemLogo, loadPackage)

    @Provides
    fun bindView(fragment: SupplementStepFragment): SupplementStepView = fragment

    @Provides
    fun bindPresenter(presenter: SupplementStepPresenter): SupplementStepPresenterContract = presenter

    /**
     * Holds the injected use cases as given and hands back the same instances on each call.
     */
    class SupplementStepDependenciesImpl(
            private val loadData: SubscribeUseCase,
            private val loadItems: OfferSupplementUseCase,
            private val loadItemLogo: InvoiceListUseCase,
            private val loadPackage: SubscriptionPaymentUseCase
    ) : SupplementStepDependencies {
        override fun getLoadData(): SubscribeUseCase = loadData

        override fun getLoadPackage(): SubscriptionPaymentUseCase = loadPackage

        override fun getLoadItems(): OfferSupplementUseCase = loadItems

        override fun getLoadItemLogo(): InvoiceListUseCase = loadItemLogo

    }

    /**
     * Any InvoiceListUseCase request is met with StationFetchUseCaseImpl, including the
     * loadItemLogo dependency above.
     */
    @Provides
    fun bindLoadItemLogo(useCase: StationFetchUseCaseImpl): InvoiceListUseCase = useCase
}
