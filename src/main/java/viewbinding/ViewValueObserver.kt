package viewbinding

import android.view.View

interface ViewValueObserver {
    fun onValueChanged(view: View, changed: Boolean)

    // Tag keys for the bound listener and for a flag that suppresses change callbacks
    companion object TagKeys {
        val listenerTagKey: Int = -2073293102
        val changeTagKey: Int = 515709229
    }
}
