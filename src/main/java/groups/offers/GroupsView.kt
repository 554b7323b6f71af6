/*
 * View contract for the groups screen, covering the loading indicator, the loaded groupings and
 * load errors.
 */
package groups.offers

import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import app.mvp.PresenterOwner

interface GroupsView : PresenterOwner<GroupsPresenter> {
    fun showLoading()
    fun hideLoading()
    fun showGroups(groups: List<Grouping>)
    fun showError(throwable: Throwable)
}
