/*
 * Maps each implementation to the interface the defect screen asks for. The fragment is its view
 * and TripDefectsPresenter its presenter. The two use case implementations are bound to their
 * interfaces and grouped into one provider.
 */
package tripdefects

import com.telmerio.vls.app.trips.defects.TripDefectsFragment
import com.telmerio.vls.app.trips.defects.TripDefectsPresenter
import defect.usecase.BikeDefectTypesProvider
import defect.usecase.CreateDefectInteractor
import defect2.BikeDefectsQuery
import defect2.ReportDefectUseCase

/**
 * Provides the dependencies of the defect report fragment.
 */
class TripDefectsModule {

    fun provideView(fragment: TripDefectsFragment): DefectsView = fragment

    fun providePresenter(impl: TripDefectsPresenter): DefectsPresenter = impl

    /**
     * The provider only holds the two references it receives.
     */
    fun provideUseCases(loadData: BikeDefectsQuery, createDefect: ReportDefectUseCase): DefectsUseCaseProvider =
        object : DefectsUseCaseProvider {
            override val loadData = loadData
            override val createDefect = createDefect
        }

    fun bindLoadData(impl: BikeDefectTypesProvider): BikeDefectsQuery = impl

    fun bindCreateDefect(impl: CreateDefectInteractor): ReportDefectUseCase = impl
}
