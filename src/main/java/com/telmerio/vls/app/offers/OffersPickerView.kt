/*
 * Shows offers as a horizontally paged carousel with a step indicator beneath it, and tracks which
 * offer sits at the carousel's focus. Scroll events from the RecyclerView and callbacks from the
 * OffersAdapter both lead to updateSelection. That method enlarges the focused item's text,
 * shrinks the text of the item focused before, and refreshes the indicator's arrows and page dots.
 * All these paths share selectedPosition, which starts one below NO_POSITION so that the first
 * scroll or adapter callback is swallowed. Child views are fetched through findCachedView, which
 * memoizes findViewById results.
 */
package com.telmerio.vls.app.offers

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepperIndicatorView
import app.offers3.OffersAdapter
import java.util.LinkedHashMap

class OffersPickerView : RelativeLayout {

    // Stays at -2 until the first scroll or click event, which is skipped and only resets it to NO_POSITION
    private var selectedPosition: Int = RecyclerView.NO_POSITION - 1
    /**
     * Receives the view, offer and position the adapter reports as selected, before the focus
     * styling is re-evaluated.
     */
    private var offerSelectedListener: ((View, Offer, Int) -> Unit)? = null
    /**
     * Receives each non-negative focused position from updateSelection.
     */
    private var positionListener: ((Int) -> Unit)? = null

    /**
     * Id-to-view memo filled by findCachedView; it is publicly mutable, so an entry put here from
     * outside is returned instead of searching the hierarchy.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflation must come first, because every findCachedView call below needs the layout's
        // children to be attached to this view.
        inflate(context, R.layout.offer_pickerview_layout, this)
        (findCachedView(R.id.listView) as RecyclerView).apply {
            // Item changes don't alter the list's own size, so RecyclerView can skip relaying
            // itself out on adapter updates.
            setHasFixedSize(true)
            setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            // Add snap helper
            val snapHelper: SnapHelper = PagerSnapHelper()
            // PagerSnapHelper settles each fling or drag with one item centred, which lets the
            // centre probe in updateSelection land on a single child.
            snapHelper.attachToRecyclerView(this)
            this.setOnFlingListener(snapHelper)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // While the -2 sentinel is set, exactly one event is swallowed; after that,
                    // each scroll step re-evaluates the focus.
                    if (selectedPosition != RecyclerView.NO_POSITION - 1) {
                        updateSelection()
                    } else {
                        selectedPosition = RecyclerView.NO_POSITION
                    }
                }
            })
        }
        (findCachedView(R.id.stepIndicator) as StepperIndicatorView).apply {
            setOnPreviousButtonClickListener(::onPreviousClicked)
            this.setOnNextButtonClickListener(::onNextClicked)
            // Both arrows start hidden; the code here only toggles their enabled state afterwards.
            this.setPreviousButtonVisible(false)
            this.setNextButtonVisible(false)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Probes the list at half its width and at the y given by its top offset. If the item found
     * there differs from selectedPosition, it swaps the focused text sizes, stores the new
     * position and refreshes the stepper. A miss yields NO_POSITION, which is still stored but not
     * reported to positionListener.
     */
    private fun updateSelection() {
        val recyclerView: RecyclerView = findCachedView(R.id.listView) as RecyclerView
        val centreX = recyclerView.width / 2f
        val centreY = recyclerView.top
        val child = recyclerView.findChildViewUnder(centreX, centreY.toFloat())
        val itemPosition = if (child != null) recyclerView.getChildAdapterPosition(child) else RecyclerView.NO_POSITION
        if (selectedPosition != itemPosition) {
            // For an off-screen item, or for -2 or -1, findViewByPosition gives null and no text
            // reset is done.
            val oldSelected = recyclerView.layoutManager?.findViewByPosition(selectedPosition)
            oldSelected?.apply {
                val oldTv = this.findViewById<TextView>(R.id.titleTextView)
                val oldTv2 = this.findViewById<TextView>(R.id.descriptionTextView)
                oldTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@OffersPickerView.resources.getDimension(R.dimen.badge_item_name)
                )
                oldTv2.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@OffersPickerView.resources.getDimension(R.dimen.badge_item_description)
                )
            }
            child?.apply {
                val newTv = this.findViewById<TextView>(R.id.titleTextView)
                val newTv2 = this.findViewById<TextView>(R.id.descriptionTextView)
                newTv?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@OffersPickerView.resources.getDimension(R.dimen.badge_item_name_focused)
                )
                newTv2?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@OffersPickerView.resources.getDimension(R.dimen.badge_item_description_focused)
                )
            }
            selectedPosition = itemPosition
            recyclerView.adapter?.apply {
                val itemCount = this.itemCount
                val stepperIndicatorView: StepperIndicatorView = findCachedView(R.id.stepIndicator) as StepperIndicatorView
                // With 3 items, position 0 enables only next, position 1 enables both arrows and
                // position 2 enables only previous; with a single item both arrows are disabled.
                stepperIndicatorView.setPreviousButtonEnabled(itemCount > 1 && itemPosition > 0)
                stepperIndicatorView.setNextButtonEnabled(itemCount > 1 && itemPosition < itemCount - 1)
                stepperIndicatorView.updatePageIndicator(itemPosition, itemCount)
            }
            if (itemPosition >= 0) {
                positionListener?.invoke(itemPosition)
            }
        }
    }

    /**
     * Targets outside 0 to itemCount-1 are ignored, so an empty or missing adapter makes every
     * call a no-op; the scroll itself is animated and finishes later.
     */
    private fun scrollToPosition(targetPosition: Int) {
        val recyclerView: RecyclerView = findCachedView(R.id.listView) as RecyclerView
        val count = recyclerView.adapter?.itemCount ?: 0
        if (targetPosition > -1 && targetPosition < count) {
            recyclerView.smoothScrollToPosition(targetPosition)
        }
    }

    private fun scrollToNext() {
        val skipped = 1
        val recyclerView: RecyclerView = findCachedView(R.id.listView) as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Steps from the first visible item, which is the current page when one item fills each
        // page. If nothing is visible, the first visible position is -1, so next goes to 0 and
        // previous goes to -2, which scrollToPosition rejects.
        scrollToPosition(layoutManager.findFirstVisibleItemPosition() + skipped)
    }

    private fun scrollToPrevious() {
        val skipped = 1
        val recyclerView: RecyclerView = findCachedView(R.id.listView) as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        scrollToPosition(layoutManager.findFirstVisibleItemPosition() - skipped)
    }

    fun selectItem(position: Int) {
        // The smooth scroll hasn't moved yet, so this call reads the current layout and also
        // replaces the -2 sentinel; onScrolled then refines the focus as the animation runs.
        scrollToPosition(position)
        updateSelection()
    }

    fun setAdapter(adapter: OffersAdapter) {
        // Tapping an item scrolls it into focus, and the focus styling follows from onScrolled;
        // while the sentinel is set, the tap only clears it.
        adapter.setItemClickListener { _, _, position ->
            if (selectedPosition != RecyclerView.NO_POSITION - 1) {
                scrollToPosition(position)
            } else {
                selectedPosition = RecyclerView.NO_POSITION
            }
        }
        // Selection callbacks go to the external listener first and then re-evaluate focus; while
        // the sentinel is set, both steps are skipped.
        adapter.setListener { view, offer, position ->
            if (selectedPosition != RecyclerView.NO_POSITION - 1) {
                offerSelectedListener?.invoke(view, offer, position)
                updateSelection()
            } else {
                selectedPosition = RecyclerView.NO_POSITION
            }
        }
        val recyclerView: RecyclerView = findCachedView(R.id.listView) as RecyclerView
        // Both adapter listeners are installed before the adapter is attached.
        recyclerView.adapter = adapter
    }

    private fun onPreviousClicked(view: View) {
        scrollToPrevious()
    }

    private fun onNextClicked(view: View) {
        scrollToNext()
    }

    /**
     * Returns the cached view if present; otherwise it searches the hierarchy and caches only
     * non-null hits, so an absent id is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var cv: View?
        cv = viewCache[id]
        if (cv == null) {
            cv = findViewById<View>(id)
            if (cv != null) {
                viewCache[id] = cv
            }
        }
        return cv
    }

    /**
     * Requests position 0; with an empty adapter the scroll is skipped, but the selection is still
     * re-evaluated.
     */
    fun selectFirst() {
        selectItem(0)
    }

    fun setOnOfferSelectedListener(listener: (View, Offer, Int) -> Unit) {
        offerSelectedListener = listener
    }
}
