/*
 * View contract the EvmeLia presenter calls for its loading, bike, no-bike and error states.
 */
package evmelia

import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import app.mvp.PresenterOwner

interface EvmeLiaView: PresenterOwner<EvmeLiaPresenter> {
    fun showNoBike()
    fun showBike(bike: Bike)
    fun showLoading()
    fun hideLoading()
    fun showError(e: Throwable)
}
