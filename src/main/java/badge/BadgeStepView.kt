/*
 * Screen callbacks the badge presenter drives: reading the current badge, possibly null, and
 * showing items, package, errors, or badge with logo.
 */
package badge

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import domain.account.Document
import model.offer.PackageInfo

interface BadgeStepView : PresenterOwner<BadgeStepPresenterContract> {

    fun getBadge(): Badge?

    fun showBadgeItems(items: List<BadgeItem>)

    fun showPackage(packageInfo: PackageInfo)

    fun showValidationError()

    fun showErrorDialog(e: Throwable)

    fun showBadgeAndLogo(badge: Badge, logo: Document)
}
