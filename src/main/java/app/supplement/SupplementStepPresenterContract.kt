package app.supplement

import app.mvp.ScreenPresenter
import app.supplement.ui.SupplementItem
import io.reactivex.rxjava3.core.Completable

interface SupplementStepPresenterContract : ScreenPresenter {

    /**
     * Completes when the step may pass; otherwise shows the validation error and fails.
     */
    val validation: Completable

    val isValid: Boolean

    fun loadItemLogo(item: SupplementItem)

    /**
     * Update supplement item selection state.
     * @param item SupplementItem to be updated.
     * @param selected true if supplement item is selected, false otherwise.
     */
    fun setSelected(item: SupplementItem, selected: Boolean)
}
