/*
 * Dagger module for the supplement step. It reads the Supplement from the fragment's arguments,
 * bundles four use cases into one dependencies object, and exposes the fragment as the view and
 * the presenter through its contract.
 */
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

    class SupplementStepDependenciesImpl(
            override val loadData: SubscribeUseCase,
            override val loadItems: OfferSupplementUseCase,
            override val loadItemLogo: InvoiceListUseCase,
            override val loadPackage: SubscriptionPaymentUseCase
    ) : SupplementStepDependencies {

    }

    @Provides
    fun bindLoadItemLogo(useCase: StationFetchUseCaseImpl): InvoiceListUseCase = useCase
}
