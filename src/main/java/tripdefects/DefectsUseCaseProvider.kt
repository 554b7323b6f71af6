/*
 * Pairs the query that loads defect types with the use case that reports a defect.
 */
package tripdefects

import defect2.BikeDefectsQuery
import defect2.ReportDefectUseCase

/**
 * The use cases of the defect report, injected as one dependency.
 */
interface DefectsUseCaseProvider {
    val loadData: BikeDefectsQuery
    val createDefect: ReportDefectUseCase
}
