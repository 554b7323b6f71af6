/*
 * Shows badges as a horizontal, snapping carousel with previous and next arrows, and keeps the
 * selected badge in BadgesAdapter. The selection changes in three ways: a scroll that settles on a
 * snapped item, a tap on an arrow button, or a call to setItems, which selects the first badge.
 * Logo requests and loaded logos pass straight through this view to the adapter, and badgeSelected
 * reads back whatever the adapter holds as selected.
 */
package com.telmerio.vls.app.subscribe.step.badge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import badge.BadgeItem
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.LinearLayoutCustomManager
import domain.account.Document
import android.widget.ImageView

class BadgePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set to single selection mode in init, and every selection change in this view goes through
     * it.
     */
    private val adapter: BadgesAdapter

    // Selects the badge the snap helper settled on once scrolling stops
    private class ScrollListener(
        private val snapHelper: LinearSnapHelper,
        private val picker: BadgePickerView
    ) : RecyclerView.OnScrollListener() {

        /**
         * Acts only on SCROLL_STATE_IDLE, so the selection changes once per settled scroll rather
         * than on every frame of a fling.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The child the snap helper aligned is the one the user sees as current, so its
                // adapter position becomes the selection.
                val view = snapHelper.findSnapView(picker.badgesRecyclerView.layoutManager)
                if (view != null) {
                    val pos = picker.badgesRecyclerView.getChildAdapterPosition(view)
                    picker.adapter.selectPosition(pos)
                }
            }
        }
    }

    init {

        View.inflate(context, R.layout.badge_pickerview_layout, this)

        // The custom manager receives the screen width and the badge item width in pixels. The
        // arrow methods below cast it to LinearLayoutManager, so it must stay one.
        badgesRecyclerView.layoutManager = LinearLayoutCustomManager(
            context,
            RecyclerView.HORIZONTAL,
            resources.displayMetrics.widthPixels,
            resources.getDimension(R.dimen.badge_item_width).toInt()
        )
        val snapHelper = LinearSnapHelper()
        // This same snap helper is handed to ScrollListener, so snapping and selecting agree on
        // which child is current.
        snapHelper.attachToRecyclerView(badgesRecyclerView)
        adapter = BadgesAdapter()
        adapter.setSelectionMode(SelectionMode.SINGLE)
        badgesRecyclerView.adapter = adapter
        badgesRecyclerView.setHasFixedSize(true)
        badgesRecyclerView.addOnScrollListener(ScrollListener(snapHelper, this))

        previousBadgeButton.setOnClickListener(::onPreviousClicked)
        nextBadgeButton.setOnClickListener(::onNextClicked)
    }

    private fun selectNextBadge() {
        // Next and previous step from the first visible position, not from the current selection.
        // For example, with position 2 first visible, next asks for 3 and previous asks for 1.
        setSelectedBadge((badgesRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1)
    }

    private fun selectPreviousBadge() {
        setSelectedBadge((badgesRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() - 1)
    }

    private fun setSelectedBadge(selectedPos: Int) {
        // Tapping previous at position 0 gives -1, and tapping next on the last item gives
        // itemCount; both are ignored. With an empty list, every call does nothing.
        if (selectedPos > -1 && selectedPos < adapter.itemCount) {
            // The item is scrolled to and selected at once; when the scroll stops, the scroll
            // listener selects the snapped item again.
            badgesRecyclerView.smoothScrollToPosition(selectedPos)
            badgesRecyclerView.offsetChildrenHorizontal(0)
            adapter.selectPosition(selectedPos)
        }
    }

    fun setItems(badges: List<BadgeItem>) {
        adapter.setItems(badges)
        // Every new list resets the selection to the first badge. An empty list leaves nothing
        // selected.
        setSelectedBadge(0)
    }

    private fun onPreviousClicked(view: View) {
        selectPreviousBadge()
    }

    private fun onNextClicked(view: View) {
        selectNextBadge()
    }

    /**
     * Null while nothing is selected, which the step treats as a validation failure.
     */
    val badgeSelected: BadgeItem? get() = adapter.getSelectedItemOrNull()

    fun showLogo(badge: Badge, document: Document) {
        adapter.showLogo(badge, document)
    }

    fun setOnLoadImageListener(loader: BadgesAdapter.OnLoadImageListener) {
        adapter.setOnLoadImageListener(loader)
    }
}

// The views of badge_pickerview_layout, under the names the picker reads them by.
private val BadgePickerView.badgesRecyclerView get() = findViewById<RecyclerView>(R.id.listView)
/**
 * Each access runs findViewById, so these properties work only after init has inflated the layout.
 */
private val BadgePickerView.previousBadgeButton get() = findViewById<ImageView>(R.id.previousBadges)
private val BadgePickerView.nextBadgeButton get() = findViewById<ImageView>(R.id.nextBadges)
