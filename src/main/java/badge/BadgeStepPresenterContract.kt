package badge

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import fo.a_2

/**
 * Screen presenter for the badge step of the subscription flow.
 */
interface BadgeStepPresenterContract : ScreenPresenter {

    val badgeFlow: a_2

    val hasBadge: Boolean

    fun showBadge(badge: Badge)
}
