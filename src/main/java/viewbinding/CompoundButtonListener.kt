/*
 * Tells the observer whether a compound button's checked state differs from the state read when
 * this listener was created.
 */
package viewbinding

import android.widget.CompoundButton

class CompoundButtonListener(
    private val observedButton: CompoundButton,
    private val observer: ViewValueObserver
) : CompoundButton.OnCheckedChangeListener {
    private val initialChecked = observedButton.isChecked

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        observer.onValueChanged(observedButton, initialChecked != isChecked)
    }
}
