package domain.repository

import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import defects.DefectType as DefectType2
import io.reactivex.rxjava3.core.Observable

/**
 * Abstraction layer over the defect types cache and remote sources.
 */
interface DefectTypeRepository {

    /**
     * @param bikeType see [Bike.Type]
     * @param refresh get data from remote server if `true`
     *
     * @return all the defect types
     */
    fun getAllValidDefectTypes(
        bikeType: Bike.Type,
        refresh: Boolean = true
    ): Observable<List<DefectType2>>
}
