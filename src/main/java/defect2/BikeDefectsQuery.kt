/*
 * Declares a use case that maps a Long to an observable list of defect types.
 */
package defect2

import defects.DefectType as DefectType2
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable

interface BikeDefectsQuery : UseCase<Long, Observable<List<DefectType2>>>
