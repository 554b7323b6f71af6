package cytania

import domain.account.Document
import selfcare.sales.SalesView

/**
 * View of [com.telmerio.vls.app.selfcare.subscription.proof.SelfCareCytaNiaFragment]
 */
interface CytaNiaView : SalesView {

    /**
     * Show the receipt of a subscription
     */
    fun showReceiptFile(document: Document)
}
