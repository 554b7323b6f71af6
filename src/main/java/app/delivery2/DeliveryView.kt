/*
 * Screen contract for the delivery step: show or hide loading, and display the deliveries, the
 * package, a plain error or an error dialog.
 */
package app.delivery2

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import model.offer.PackageInfo as PackageInfo2

interface DeliveryView : PresenterOwner<DeliveryPresenter> {
    fun showLoading()
    fun showDeliveries(deliveries: List<Delivery>)
    fun showErrorDialog(throwable: Throwable)
    fun showError()
    fun showPackage(pkg: PackageInfo2)
    fun hideLoading()
}
