package app.supplement

import app.mvp.PresenterOwner
import app.supplement.ui.SupplementItem
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import domain.account.Document
import model.offer.PackageInfo as PackageInfo2

interface SupplementStepView : PresenterOwner<SupplementStepPresenterContract> {
    /**
     * Tells whether an item of the list is selected.
     */
    val hasSelection: Boolean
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
    fun showPackage(packageInfo: PackageInfo2)

    /**
     * Show the logo of a supplement item.
     * @param item SupplementItem
     * @param document Document
     */
    fun showItemLogo(item: SupplementItem, document: Document)


    /**
     * Show error dialog.
     * @param err Throwable
     */
    fun showErrorDialog(err: Throwable)


    /**
     * Show the dialog saying the step cannot pass yet.
     * @param supplement Supplement whose label titles the dialog.
     */
    fun showValidationError(supplement: Supplement)

    /**
     * Show the supplement's label and description, and the selection its count allows.
     * @param supplement Supplement to be shown.
     */
    fun showSupplement(supplement: Supplement)
}
