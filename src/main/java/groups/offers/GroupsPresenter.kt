/*
 * Presenter contract for the groups screen, adding a request to load groups.
 */
package groups.offers

import app.mvp.ScreenPresenter

interface GroupsPresenter : ScreenPresenter {
    fun loadGroups()
}
