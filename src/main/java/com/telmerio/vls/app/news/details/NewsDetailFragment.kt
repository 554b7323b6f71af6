/*
 * Shows the whole news list in a ListNewsDetailView and scrolls it to the News the presenter was
 * created with. The presenter is bound in onAttach and started in onPrepare. When its load
 * succeeds, showNews fills the list first and only then selects presenter.getNews(), an order that
 * setNews's range check depends on. A loading bar shows loading, empty and exception states, and
 * errors also raise a snackbar.
 */
package com.telmerio.vls.app.news.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.databinding.FragmentNewsDetailBinding
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject
import news.detail.NewsDetailFragmentView
import news.detail.NewsDetailPresenterContract

class NewsDetailFragment : NewsDetailFragmentBase(), NewsDetailFragmentView {

    @Inject
    override lateinit var presenter: NewsDetailPresenterContract

    private var _binding: FragmentNewsDetailBinding? = null

    override fun onPrepare(extras: Bundle?) {
        super.onPrepare(extras)

        presenter.onStart()
    }

    override fun showNews(list: List<News>) {
        // Filling the list first lets setNews find the selected item's position within the new
        // item count.
        binding.listNewsDetailView.setNewsList(list)

        selectNews(presenter.getNews())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Throws NullPointerException if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    private fun selectNews(news: News) {
        binding.listNewsDetailView.setNews(news)
    }

    override fun hideLoading() {
        // Hiding the loading state switches the bar to its empty state rather than removing it.
        binding.loadingBar.showEmptyState()
    }

    override fun showLoading() {
        binding.loadingBar.showLoading()
    }

    override fun showLoadingError(error: Throwable) {
        binding.loadingBar.showException(error)

        // Errors without a message fall back to the generic error title.
        val snackbarMessage = error.message ?: getString(R.string.error_title)
        val snack = Snackbar.make(
            binding.rootLayout,
            snackbarMessage,
            Snackbar.LENGTH_LONG
        )
        val view = snack.view
        // The snackbar background is replaced with the app's background colour.
        val background = ContextCompat.getColor(requireBaseActivity(), R.color.colorBackground)
        view.setBackgroundColor(background)
        snack.show()
    }

}
