/*
 * Contract the park step fragment fulfils for its controller. It shows loading, empty, error and
 * park-list states, a distance and location info, and reports which park the user has selected.
 */
package subscribe.park

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.domain.model.park.Park
import model.offer.PackageInfo as PackageInfo2

interface ParkStepView : PresenterOwner<ParkStepController> {

    fun showErrorDialog(cause: Throwable)

    fun hasSelectedPark(): Boolean

    fun getSelectedPark(): Park

    fun showDistance(meters: Double)

    fun showLocation(location: PackageInfo2)

    fun showParks(parks: List<Park>)

    fun hideLoading()

    fun showLoading()

    fun showEmpty()
}
