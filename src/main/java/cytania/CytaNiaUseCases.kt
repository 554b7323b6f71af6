package cytania

import selfcare.sales.SalesUseCases
import app.subscriptions2.PeriodQuery

/**
 * Use cases list for [com.telmerio.vls.app.selfcare.subscription.proof.SelfCareCytaNiaFragment]
 */
interface CytaNiaUseCases : SalesUseCases {
    /**
     * This is where we download the proof of a subscription
     */
    val downloadReceipt: PeriodQuery
}
