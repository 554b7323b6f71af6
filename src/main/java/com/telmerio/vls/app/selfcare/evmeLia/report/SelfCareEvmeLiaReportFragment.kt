/*
 * Hosts a defect-report screen whose child fragment in R.id.fragmentContent, if it is a
 * TripDefectsFragment, loads the defect for the bike number taken from this fragment's arguments.
 * Control goes from onViewCreated to attachDefectListener, then to the listener's callbacks, and
 * on to navigateToFinal. A successful report and a failed one both leave for the final self-care
 * screen, each with its own outcome bundle.
 */
package com.telmerio.vls.app.selfcare.evmeLia.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.telmerio.vls.app.selfcare.evmeLia.SelfCareEvmeLiaBaseFragment
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.app.trips.defects.TripDefectsFragment
import com.telmerio.vls.databinding.FragmentSelfCareEvmeLiaReportBinding
import com.telmerio.vls.luxembourg.R
import app.extensions.getBikeNumber
import app.extensions.navigate
import listeners.DefectListener

class SelfCareEvmeLiaReportFragment : SelfCareEvmeLiaBaseFragment() {

    private lateinit var binding: FragmentSelfCareEvmeLiaReportBinding

    /**
     * If the child is missing or of another type, nothing is loaded and no listener is set, so
     * this screen never navigates on its own.
     */
    private fun attachDefectListener() {
        val containedFragment = childFragmentManager.findFragmentById(R.id.fragmentContent)

        if (containedFragment is TripDefectsFragment) {
            val bundle = requireArguments()
            val bikeNumber = bundle.getBikeNumber()
            containedFragment.loadDefect(bikeNumber, true)
            containedFragment.setListener(object : DefectListener {
                override fun onSuccess(cdrCode: String) {
                    showRegistrationComplete()
                }

                override fun onError(error: Throwable) {
                    showTryAgain()
                }
            })
        }
    }

    /**
     * The title is always the DEFECT_BIKE question title. On success the bundle carries
     * RESPONSE=true with no CRC link; on error it carries RESPONSE=false with HAS_CRC_LINK=true.
     */
    private fun navigateToFinal(response: Boolean, text: String, hasCrcLink: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("RESPONSE", response)
        bundle.putInt("TITLE_DISPLAY", SelfCareQuestion.DEFECT_BIKE.titleRes)
        bundle.putString("TEXT_DISPLAY", text)
        bundle.putBoolean("HAS_CRC_LINK", hasCrcLink)

        navigate(findNavController(), R.id.action_selfcare_bikereport_to_final, bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelfCareEvmeLiaReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the view exists, so the child fragment declared in the inflated layout
        // can be found.
        attachDefectListener()
    }

    private fun showRegistrationComplete() {
        val text = getString(R.string.selfcare_registration_complete)
        navigateToFinal(true, text, false)
    }

    private fun showTryAgain() {
        val text = getString(R.string.selfcare_try_again)
        navigateToFinal(false, text, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
