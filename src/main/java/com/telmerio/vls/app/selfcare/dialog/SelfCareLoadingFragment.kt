/*
 * Shows a loading dialog that cannot be cancelled, with no frame and a transparent window: an
 * optional title, an optional centered image and an arrow image that spins on an endless rotation.
 * onCreate reads the arguments before onCreateView inflates the binding and pushes the stored
 * values onto the views, so the arguments must be set before the fragment is created.
 * onDestroyView stops the rotation, and every onResume passes the fragment to VLSApplication's
 * register.
 */
package com.telmerio.vls.app.selfcare.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.databinding.FragmentSelfCareLoadingBinding
import com.telmerio.vls.luxembourg.R

class SelfCareLoadingFragment : DialogFragment() {

    private var _binding: FragmentSelfCareLoadingBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding: FragmentSelfCareLoadingBinding
        get() = _binding!!

    private var title: String? = null
    private var iconRes: Int? = null

    /**
     * With this set in the constructor, back presses and outside touches do not dismiss the
     * dialog, so calling code has to dismiss it.
     */
    init {
        isCancelable = false
    }

    /**
     * A title is stored only when it is a non-empty string, and an image only when its id is above
     * zero. For example, ARG_LOADING_IMAGE = 0 leaves iconRes null, and the layout's own image
     * stays.
     */
    private fun readArguments() {
        val args = this.arguments

        if (args != null) {
            if (args.containsKey("ARG_LOADING_TITLE")) {
                if (!requireArguments().getString("ARG_LOADING_TITLE").isNullOrEmpty()) {
                    title = requireArguments().getString("ARG_LOADING_TITLE")
                }
            }

            if (args.containsKey("ARG_LOADING_IMAGE")) {
                if (requireArguments().getInt("ARG_LOADING_IMAGE") > 0) {
                    iconRes = requireArguments().getInt("ARG_LOADING_IMAGE")
                }
            }
        }
    }

    /**
     * Fields left null keep the layout's defaults. The rotation starts again each time a view is
     * created.
     */
    private fun updateViews() {
        val t = title
        if (t != null) {
            _binding!!.title.text = t
        }

        val r = iconRes
        if (r != null) {
            _binding!!.centeredImage.setImageResource(r)
        }

        val animation = AnimationUtils.loadAnimation(activity, R.anim.rotation_infinite)
        _binding!!.arrowImage.startAnimation(animation)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The transparent window background means only the layout's own drawing shows, not the
        // default dialog background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs here in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_LifeStyle)
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSelfCareLoadingBinding.inflateAndAttach(inflater, container, false)
        updateViews()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The animation is cleared only while a dialog exists for this fragment.
        if (dialog != null) {
            _binding?.arrowImage?.clearAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        VLSApplication.getInstance().register(this)
    }

    companion object
}
