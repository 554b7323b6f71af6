package domain.repository

import com.telmerio.cyclocity.vls.domain.model.sponsoring.Sponsoring
import io.reactivex.rxjava3.core.Observable

/**
 * Abstraction layer of the sponsoring repository
 */
interface SponsoringRepository {

    /**
     * Returns the sponsoring for the given type.
     *
     * @param type see [Sponsoring.Type]
     * @param refresh get data from remote server if `true`
     *
     * @return an [Observable] with a [Sponsoring]
     */
    fun getSponsoring(type: Sponsoring.Type, refresh: Boolean = true): Observable<Sponsoring>
}
