/*
 * Shows a frameless dialog fragment with a transparent window and no cancel, telling the user that
 * a booking is in progress. setStyle in onCreate picks the frame style before onCreateDialog
 * builds the window and clears its background. onCreateView inflates the layout, and onViewCreated
 * fills the subtitle and shows the image. Views are looked up through a per-id cache that fills
 * lazily and is emptied in onDestroyView, so a later view hierarchy never gets views from a
 * destroyed one.
 */
package app.booking.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility

class BookingProgressDialog : DialogFragment() {

    /**
     * Holds the views already found, keyed by resource id; it is only valid for the current view
     * hierarchy.
     */
    private val viewsById = mutableMapOf<Int, View>()

    init {
        isCancelable = false
    }

    fun clearViews() {
        viewsById.clear()
    }

    /**
     * Returns the cached view, or searches the current root view and caches the result only if it
     * is found. It returns null before onCreateView has run or when the layout lacks the id.
     */
    fun findCachedView(id: Int): View? {
        val cached = viewsById[id]
        if (cached != null) return cached

        val view = view?.findViewById<View?>(id)
        if (view != null) viewsById[id] = view

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before onCreateDialog creates the dialog.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_LifeStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val product = getString(R.string.product_name)
        // The cast throws if the layout has no txtSubtitle, because findCachedView then returns
        // null.
        val txtSubtitle = findCachedView(R.id.txtSubtitle) as TextView
        txtSubtitle.text = getString(R.string.booking_bike_in_progress, product)
        (findCachedView(R.id.messageImageView) as ImageView).applyVisibility(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.booking_bike_dialog_progress, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared so the next view creation looks views up again instead of reusing
        // detached ones.
        clearViews()
    }

    companion object {

    }
}
