/*
 * Presenter operations for the badge step: a Completable step check, a badge-presence query and
 * logo loading for a badge.
 */
package badge

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import io.reactivex.rxjava3.core.Completable

interface BadgeStepPresenterContract : ScreenPresenter {

    fun validateStep(): Completable

    fun hasBadge(): Boolean

    fun loadBadgeLogo(badge: Badge)
}
