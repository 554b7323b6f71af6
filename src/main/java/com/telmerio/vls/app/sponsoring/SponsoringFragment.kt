/*
 * Shows the sponsoring image that its injected presenter supplies, and closes the screen when
 * asked. The presenter is hooked to this fragment's lifecycle in onAttach, and the view binding
 * only exists between onCreateView and onDestroyView.
 */
package com.telmerio.vls.app.sponsoring

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.FragmentSponsoringBinding
import com.telmerio.vls.luxembourg.R
import sc.Document
import app.extensions.addObserverIfLifecycleOwner
import javax.inject.Inject

class SponsoringFragment : SponsoringBaseFragment(), SponsoringView {

    /**
     * Null outside the view's lifetime; it is cleared in onDestroyView so the destroyed view
     * hierarchy is not held.
     */
    private var binding: FragmentSponsoringBinding? = null

    @Inject
    override lateinit var presenter: SponsoringPresenterContract

    override fun showSponsoringImage(document: Document) {
        val bitmap = AndroidUtils.decodeBitmap(document.content)

        getBinding().rootImageView.setImageBitmap(bitmap)
    }

    override fun showLoadSponsoringError(error: Throwable) {

    }

    /**
     * Leaves the screen through the activity's back handling, then applies the fast fade
     * animations to that transition.
     */
    override fun finish() {
        activity?.onBackPressed()
        activity?.overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        presenter.addObserverIfLifecycleOwner(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSponsoringBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, for
     * example from a presenter callback that arrives late.
     */
    private fun getBinding(): FragmentSponsoringBinding = binding!!
}
