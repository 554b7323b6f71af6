/*
 * Declares fetching one Campaign by its Long id as an Observable.
 */
package app.service

import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign

interface CampaignService {
    fun get(id: Long, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<Campaign>
}
