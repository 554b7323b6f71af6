/*
 * Lists the CGAU documents a user can download and opens the one chosen. The presenter must be set
 * before attach; onViewCreated asks it for the list, it calls back showCgauList, and the fragment
 * builds an adapter holding only the types the presenter enables. A tap on a row sends that type
 * back to the presenter, which answers through showDocument or hideLoading. The binding lives only
 * between onCreateView and onDestroyView.
 */
package com.telmerio.vls.app.offers.cgau

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cgau.CgauAdapter
import cgau.CgauPresenterContract
import cgau.CgauViewContract
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import com.telmerio.vls.databinding.FragmentCgauBinding
import domain.account.Document
import viewer.DocumentViewer

class CgauFragment : CgauBaseFragment<FragmentCgauBinding>(),
    CgauViewContract {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCgauBinding
        get() = FragmentCgauBinding::inflate

    /**
     * This is assigned from outside before onAttach; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CgauPresenterContract

    private lateinit var cgauAdapter: CgauAdapter

    private lateinit var cgauList: List<CGAU>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachPresenter(presenter, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCgauBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes any later hideLoading or list update do nothing, through
        // the safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.fetchCgauList()
    }

    override fun showCgauList(cgauList: List<CGAU>) {
        this.cgauList = cgauList
        updateAdapter()
    }

    /**
     * For example, with VLS and PARKING fetched and parking disabled, the adapter receives only
     * the VLS entry.
     */
    private fun updateAdapter() {
        // Only types enabled for the current contract are listed
        cgauAdapter = CgauAdapter(
            cgauList.filter {
                presenter.isTypeEnabled(it.type)
            },
            this::downloadCgau
        )

        binding?.recyclerView?.adapter = cgauAdapter
    }

    private fun downloadCgau(cgau: CGAU) {
        presenter.downloadCgau(cgau.type)
    }

    override fun showDocument(document: Document) {
        DocumentViewer.open(requireHostActivity(), document)
    }

    override fun hideLoading() {
        binding?.loadingBar?.hide()
    }
}
