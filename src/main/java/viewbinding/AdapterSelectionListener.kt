/*
 * Reports to a ViewValueObserver whether an AdapterView's selection differs from the position it
 * had when this listener was built. It also forwards every event to the listener that was
 * installed before it.
 */
package viewbinding

import android.view.View
import android.widget.AdapterView

class AdapterSelectionListener(
    private val observedView: AdapterView<*>,
    private val observer: ViewValueObserver
) : AdapterView.OnItemSelectedListener {
    private val initialPosition: Int = observedView.selectedItemPosition
    /**
     * Kept so that unbindObserver can put it back on the view.
     */
    val originalListener: AdapterView.OnItemSelectedListener? =
        observedView.onItemSelectedListener
            @JvmName("getOriginalListener")
            get
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        observer.onValueChanged(observedView, initialPosition != position)
        originalListener?.onItemSelected(parent, view, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        observer.onValueChanged(
            observedView, initialPosition != -1
        )
        originalListener?.onNothingSelected(parent)
    }

}
