package app.supplement

import app.mvp.PresenterOwner
import app.supplement.ui.SupplementItem
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import domain.account.Document
import model.offer.PackageInfo as PackageInfo2

interface SupplementStepView : PresenterOwner<SupplementStepPresenterContract> {
    /**
     * Tells whether the view can take updates yet.
     */
    val isReady: Boolean
    /**
     * Show loading indicator.
     */
    fun showLoading()

    /**
     * Hide loading indicator.
     */
    fun hideLoading()

    /**
     * Fill view with source data.
     * @param supplementItems List<SupplementItem> instance to be displayed.
     */
    fun showSupplements(supplementItems: List<SupplementItem>)

    /**
     * Fill view with package info data.
     * @param packageInfo PackageInfo2 instance to be displayed.
     */
    fun showItems(packageInfo: PackageInfo2)

    /**
     * Show details of a supplement item.
     * @param item SupplementItem
     * @param document Document
     */
    fun showSupplementDetails(item: SupplementItem, document: Document)


    /**
     * Show error dialog.
     * @param err Throwable
     */
    fun showErrorDialog(err: Throwable)


    /**
     * Show supplement item as selected.
     * @param supplement Supplement to be highlighted as selected.
     */
    fun showSupplementSelected(supplement: Supplement)

    /**
     * Show supplement item as unselected.
     * @param supplement Supplement to be shown as unselected.
     */
    fun showSupplementRemoved(supplement: Supplement)
}
