/*
 * Shows a swipe-to-refresh list of News items and forwards user actions to the injected
 * NewsPresenterContract. The presenter is bound in onAttach and starts loading from onPrepare. It
 * then calls back into the NewsView methods here to toggle the refresh spinner, fill the adapter,
 * report errors or open the detail screen. The adapter is built once in onCreate and outlives view
 * recreation, while the view binding exists only between onCreateView and onDestroyView.
 */
package com.telmerio.vls.app.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.app.news.details.NewsDetailActivity
import com.telmerio.vls.databinding.FragmentNewsBinding
import com.telmerio.vls.luxembourg.R
import app.extensions.putNews
import javax.inject.Inject
import app.news.di.NewsAdapter
import app.news.di.NewsPresenterContract
import app.news.di.NewsView

class NewsFragment : NewsFragmentBase(), NewsView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    override lateinit var presenter: NewsPresenterContract

    private lateinit var mAdapter: NewsAdapter
    /**
     * Non-null only while the fragment's view exists.
     */
    private var _binding: FragmentNewsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy; any binding access
        // after this throws.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before any view exists, so the same adapter and its click-to-presenter listener
        // are reattached each time initRecyclerView runs.
        initAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    private fun initAdapter() {
        mAdapter = NewsAdapter()
        mAdapter.setItemClickListener { _, item, _ ->
            presenter.onNewsClicked(item)
        }
    }

    private fun initRecyclerView() {
        binding.apply {
            listView.setHasFixedSize(true)
            listView.adapter = mAdapter
            // The fragment itself handles the pull gesture through onRefresh.
            swipeRefresh.setOnRefreshListener(this@NewsFragment)
        }
    }

    override fun onPrepare(extras: Bundle?) {
        super.onPrepare(extras)

        presenter.onStart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Binds this fragment as the presenter's view as soon as it is attached, before onPrepare
        // triggers the first load.
        bindPresenter(presenter, this)
    }

    /**
     * Throws NullPointerException if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showNewsList(list: List<News>) {
        mAdapter.setItems(list)
    }

    /**
     * Stops the spinner, then offers a Retry action that reloads with refreshing true. The later
     * setDuration call leaves the snackbar at the short duration. When no view exists, it falls
     * back to a plain toast without retry.
     */
    override fun showLoadingError(error: Throwable) {
        binding.swipeRefresh.isRefreshing = false

        view?.let {
            Snackbar.make(it, R.string.loading_error, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry) {
                    presenter.loadNews(true)
                }
                .setDuration(Snackbar.LENGTH_SHORT)
                .show()

        } ?: kotlin.run {
            Toast.makeText(context, R.string.loading_error, Toast.LENGTH_LONG).show()
        }
    }

    override fun openNewsDetail(news: News) {
        // Fade in and out replace the default activity transition.
        val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
            requireBaseActivity(),
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        val intent = Intent(context, NewsDetailActivity::class.java)
        // The clicked item travels to NewsDetailActivity as an intent extra.
        intent.putNews(news)
        startActivity(intent, activityOptions.toBundle())
    }

    override fun onRefresh() {
        presenter.loadNews(true)
    }
}
