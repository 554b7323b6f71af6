/*
 * Shows one FAQ's question and answer in a non-cancelable dialog, reading the FAQ from the
 * fragment arguments once its view is created.
 */
package com.telmerio.vls.app.faqs

import android.os.Bundle
import android.view.View
import app.extensions.getFaqsDetail
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.databinding.DialogFaqDetailBinding

class FaqDetailDialogFragment : BaseDialogFragment() {

    private var _binding: DialogFaqDetailBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private fun bindFaq() {
        // Expects a Faq stored by putFaqsDetail; the cast throws if the arguments hold none.
        val faq = arguments?.getFaqsDetail() as Faq
        val contentFaq = faq.contents.firstOrNull()
        binding.titleFaq.text = contentFaq?.question
        binding.descriptionFaq.text = contentFaq?.response
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogFaqDetailBinding.inflate(layoutInflater)
        setDialogView(binding.root)
        isCancelable = false
        bindFaq()
    }
}
