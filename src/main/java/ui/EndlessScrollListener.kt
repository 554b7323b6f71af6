/*
 * Requests pages from a scroll listener that switches between two states. While loading, it waits
 * for the item count to pass previousTotal. Once ready, it asks for the next page as the end comes
 * near.
 */
package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore with the next page number when the list is scrolled to within a few items of
 * its end, once per page (the count of items must grow before the next call).
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true
    private var currentPage = 0

    abstract fun onLoadMore(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // With 20 items, 8 on screen and the first visible at 7: 20 - 8 = 12 <= 7 + 5, so page 1
        // is requested. A load that adds no items never clears loading.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + VISIBLE_THRESHOLD) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
