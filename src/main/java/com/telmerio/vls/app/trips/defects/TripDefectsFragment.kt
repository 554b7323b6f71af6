/*
 * Lists defect types in a single-select list and lets the user submit one through
 * DefectsPresenter, acting as that presenter's DefectsView. The presenter is bound in onAttach,
 * and the list and validate button are wired in onViewCreated. loadDefect then starts the load,
 * and the presenter calls back into showDefects, showLoading and the error and progress methods.
 * When validate is pressed, the presenter reads the selection, the comment and the blocking
 * switch. Selection and create errors go to the optional listener, and are dropped if it is null.
 */
package com.telmerio.vls.app.trips.defects

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.vls.databinding.FragmentTripDefectBinding
import com.telmerio.vls.luxembourg.R
import defects.DefectType as DefectType2
import tripdefects.DefectsAdapter
import tripdefects.DefectsListener
import tripdefects.DefectsPresenter
import tripdefects.DefectsView
import javax.inject.Inject

class TripDefectsFragment : DefectsFragmentBase(), DefectsView {

    private lateinit var binding: FragmentTripDefectBinding

    private lateinit var mDefectsAdapter: DefectsAdapter

    /**
     * Stays -1 until loadDefect sets it. submitDefect passes it to createDefect as the bike
     * number.
     */
    private var defectId: Long = -1

    var listener: DefectsListener? = null

    @Inject
    lateinit var presenter: DefectsPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter is lateinit, so it must already be injected when this line runs or it throws.
        bindPresenter(presenter, this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripDefectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initViews()
    }

    private fun initAdapter() {
        mDefectsAdapter = DefectsAdapter().apply {
            setSelectionMode(SelectionMode.SINGLE)
            // The validate button follows hasSelection, which is read again on every item click.
            setItemClickListener { _, _, _ ->
                binding.validateButton.isEnabled = mDefectsAdapter.hasSelection
            }
        }
    }

    private fun initViews() {
        binding.blockingDefectSwitch.text = getString(R.string.dialog_trip_defect_bike_blocking)
        binding.defectListView.adapter = mDefectsAdapter
        binding.validateButton.isEnabled = false
        binding.validateButton.setOnClickListener { submitDefect(it) }
    }

    /**
     * Call this only after onViewCreated, because the presenter's callbacks touch binding and the
     * adapter, which are both lateinit.
     */
    fun loadDefect(id: Long, cameFromSelfCare: Boolean) {
        defectId = id
        setPaused(cameFromSelfCare)
        presenter.loadData(defectId)
    }

    override fun showDefects(defects: List<DefectType2>) {
        mDefectsAdapter.setItems(defects)
        binding.loadingBar.showEmptyState(defects.isEmpty())
    }

    private fun submitDefect(view: View) {
        // isPaused is passed where createDefect expects the came-from-self-care flag.
        presenter.createDefect(defectId, isPaused)
    }

    override fun onDefectSelected(defect: DefectType2) {
        listener?.onDefectSelected(defect.cdrCode)
    }

    /**
     * The cast throws if nothing is selected, which is why the validate button stays disabled
     * until hasSelection is true.
     */
    override fun getSelectedDefect(): DefectType2 = mDefectsAdapter.selectedItem as DefectType2

    override fun isBikeBlockingChecked(): Boolean = binding.blockingDefectSwitch.isChecked

    override fun getComment(): String = binding.defectCommentInput.text.toString()

    override fun showLoadDataError(error: Throwable) {
        binding.loadingBar.showException(error)
    }

    override fun showLoading() {
        binding.loadingBar.showLoading()
    }

    override fun showCreateDefectError(error: Throwable) {
        listener?.onError(error)
    }

    override fun showProgressDialog() {
        showProgress(getString(R.string.loading))
    }

    override fun hideProgressDialog() {
        hideLoading()
    }

    companion object
}
