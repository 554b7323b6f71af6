/*
 * Horizontal, snapping carousel of News items with a step indicator showing the current page out
 * of the total. setNewsList fills the adapter, and setNews then selects one item, scrolls to it
 * and updates the indicator. Each time a scroll settles, the item under the list's horizontal
 * middle is looked up and its position is reported to the indicator.
 */
package com.telmerio.vls.app.news.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.domain.model.news.News
import com.telmerio.vls.databinding.ListNewDetailsViewBinding
import news.detail.NewsDetailAdapter

class ListNewsDetailView : RelativeLayout {

    private val adapter = NewsDetailAdapter()

    /**
     * Inflated and attached to this layout in the property initializer, which runs before the
     * constructor body below uses binding.
     */
    private var binding = ListNewDetailsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Delegates with a default style of 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val snapHelper = LinearSnapHelper()

        binding.listView.adapter = adapter
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = layoutManager

        snapHelper.attachToRecyclerView(binding.listView)
        binding.listView.onFlingListener = snapHelper

        // With both buttons hidden, the page changes only by swiping or by setNews.
        binding.stepIndicator.setPreviousButtonVisible(false)
        binding.stepIndicator.setNextButtonVisible(false)

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only the idle state is handled, so the indicator updates once per scroll after
                // snapping finishes, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateSelection()
                }
            }
        })
    }

    /**
     * Despite its name, this only updates the indicator with the position and the adapter's item
     * count; it never scrolls the list.
     */
    private fun scrollToPosition(position: Int) {
        val adapter = binding.listView.adapter
        if (adapter != null) {
            val count = adapter.itemCount
            binding.stepIndicator.updatePageIndicator(position, count)
        }
    }

    private fun updateSelection() {
        // Probes at x = half the list width and y = the list's top value. When no child lies
        // there, NO_POSITION (-1) is passed on to the indicator.
        val snappedView = binding.listView.findChildViewUnder(binding.listView.width / 2f, binding.listView.top.toFloat())
        val next = if (snappedView != null) {
            binding.listView.getChildAdapterPosition(snappedView)
        } else {
            RecyclerView.NO_POSITION
        }
        scrollToPosition(next)
    }

    fun setNewsList(list: List<News>) {
        adapter.setItems(list)
    }

    /**
     * The selected position must satisfy 0 <= pos < itemCount. For example, with 5 items a
     * position of 3 scrolls and updates the indicator, while -1 or 5 does nothing. setNewsList
     * therefore has to run first.
     */
    fun setNews(news: News) {
        adapter.setSelectedNews(news)

        val pos = adapter.getSelectedPosition()
        if (pos > -1 && pos < adapter.itemCount) {
            binding.listView.smoothScrollToPosition(pos)
            scrollToPosition(pos)
        }
    }
}
