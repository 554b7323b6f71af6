/*
 * Maps SubscriptionListFragment's two hooks onto abstract callbacks that each concrete screen
 * supplies. A row tap goes to the returned click listener, and an item click goes to
 * onSubscriptionSelected.
 */
package subscriptions.selfcare

import android.view.View
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem

/**
 * A self-care list of subscriptions to choose from (terminate a subscription, stop its tacit
 * renewal): a tap on a row goes through the subscription click listener, and a list of one is
 * chosen at once through onSubscriptionSelected.
 */
abstract class BaseSelfCareFragment : SubscriptionListFragment() {

    abstract fun getSubscriptionClickListener(): (View, PeriodItem, position: Int) -> Unit

    abstract fun onSubscriptionSelected(periodItem: PeriodItem)

    /**
     * Read through a getter, so getSubscriptionClickListener is called on every access rather than
     * once.
     */
    override val selectionListener: ((View, PeriodItem, Int) -> Unit)?
        get() = getSubscriptionClickListener()

    override fun onPeriodItemClicked(item: PeriodItem) {
        onSubscriptionSelected(item)
    }
}
