/*
 * Sets isChecked; a real change of state also reaches the checked-change listener.
 */
package viewbinding

import android.widget.CompoundButton

/**
 * Sets the checked state of a check box or switch (BaseDialogFragment's "do not ask again").
 */
fun CompoundButton.setCheckedState(checked: Boolean) {
    isChecked = checked
}
