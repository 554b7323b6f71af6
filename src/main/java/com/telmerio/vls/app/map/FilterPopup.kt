/*
 * Shows the map filters as a multi-select list in a bubble-shaped popup placed above an anchor
 * view. updateFilters builds the filter entries, hides those that the given features do not
 * support, and shows the anchor only when at least one entry remains. Each click settles the
 * opposite pair of filters in the adapter and then reports every selected type to the listener.
 * saveState and restoreState carry the selection through a Bundle. show sets the list width from
 * the anchor's horizontal offset and places the popup above the anchor using the height it
 * computes.
 */
package com.telmerio.vls.app.map

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.cpiz.android.bubbleview.BubbleLinearLayout
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.map.adapter.FilterAdapter
import com.telmerio.vls.app.map.model.Filter
import com.telmerio.vls.luxembourg.R
import app.contract.Features
import app.ui.list.DividerDecoration
import viewbinding.applyVisibility as setVisibilityAnimated

/**
 * The anchor's selected state follows the popup: show sets it to true and dismiss sets it back to
 * false.
 */
class FilterPopup(private val context: Context, private val anchor: View) : PopupWindow(context) {

    private var showCallback: (() -> Unit)? = null

    private val bubbleLayout = View.inflate(context, R.layout.layout_filter_popup, null) as BubbleLinearLayout

    private val adapter = FilterAdapter(context)

    private var filterListener: ((View, List<Filter.Type>, Int) -> Unit)? = null

    init {
        contentView = bubbleLayout
        isOutsideTouchable = true
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        animationStyle = android.R.style.Animation_Dialog
        // A transparent ColorDrawable is used as the window background, so only the bubble layout
        // is visible.
        setBackgroundDrawable(ColorDrawable())

        initAdapter()
    }

    private fun initAdapter() {
        adapter.setSelectionMode(SelectionMode.MULTIPLE)
        // reverseOppositeFilter runs before the listener is called, so the listener gets the
        // selection after the opposite filter has been adjusted, not only the clicked item.
        adapter.setItemClickListener { view, item, position ->
            adapter.reverseOppositeFilter(item)
            filterListener?.invoke(view, collectFilterTypes(), position)
        }
        bubbleLayout.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerDecoration(context))
        bubbleLayout.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Select station item
        adapter.selectWhere { it.type == Filter.Type.STATIONS }
    }

    fun setFilterListener(listener: ((View, List<Filter.Type>, Int) -> Unit)?) {
        this.filterListener = listener
    }

    override fun dismiss() {
        super.dismiss()
        // Every dismissal, including an outside touch, clears the anchor's selected state.
        anchor.isSelected = false
    }

    fun updateFilters(features: Features) {
        val items = mutableListOf<Filter>()

        // STATIONS and BANKING_STATIONS name each other as opposites; PARKS has none.
        items += Filter(
            type = Filter.Type.STATIONS,
            name = R.string.filter_map_station_bike,
            imageResId = R.drawable.ic_marker_open,
            oppositeType = Filter.Type.BANKING_STATIONS
        )

        items += Filter(
            type = Filter.Type.BANKING_STATIONS,
            name = R.string.filter_map_station_banking,
            imageResId = R.drawable.ic_cb,
            oppositeType = Filter.Type.STATIONS
        )

        items += Filter(
            type = Filter.Type.PARKS,
            name = R.string.filter_map_station_parking,
            imageResId = R.drawable.ic_pin_parking,
            oppositeType = null
        )

        adapter.setItems(items)
        // An entry stays visible if it is the banking entry and hasBankingStations is set, or if
        // it is stations or parks and isParkEnabled is set. For example, with parks disabled and
        // banking enabled, only the banking entry remains.
        adapter.setFilter { filter ->
            val banking = filter.type == Filter.Type.BANKING_STATIONS && features.hasBankingStations
            val park = filter.type in listOf(Filter.Type.STATIONS, Filter.Type.PARKS) && features.isParkEnabled
            park || banking
        }

        // The predicate is true only when parks are enabled, and then for stations and parks only;
        // banking is never preselected here.
        adapter.selectWhere { features.isParkEnabled && it.type != Filter.Type.BANKING_STATIONS }

        // With both features off, no entry passes the filter and the anchor is hidden.
        anchor.setVisibilityAnimated(adapter.isEmpty().not())
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle or a missing key gives null, and the current selection is kept.
        val selection = savedInstanceState?.getSerializable(KEY_FILTER_POPUP_STATE) as ArrayList<Filter.Type>?
        if (selection != null) {
            adapter.selectWhere { selection.contains(it.type) }
        }
    }

    fun saveState(outState: Bundle) {
        // ArrayList is used because putSerializable needs a Serializable, and the Kotlin List type
        // is not declared as one.
        outState.putSerializable(KEY_FILTER_POPUP_STATE, ArrayList(collectFilterTypes()))
    }

    fun show() {
        // The arrow and the list width are set before showAtLocation, so the popup is drawn with
        // them.
        bubbleLayout.setArrowTo(anchor)
        bubbleLayout.findViewById<RecyclerView>(R.id.recyclerView).layoutParams = createListLayoutParams()

        val (x, y) = getWindowLocation()
        val h = calculatePopupHeight()
        // Subtracting the height lifts the popup above the anchor. For example, an anchor at y =
        // 1500 with h = 400 gives a popup top at 1100.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y - h)
        anchor.isSelected = true
        showCallback?.invoke()
    }

    private fun collectFilterTypes(): List<Filter.Type> {
        return adapter.getSelectedItems().map { it.type }
    }

    private fun createListLayoutParams(): ViewGroup.LayoutParams {
        val screenBounds = AndroidUtils.getScreenBounds(context)
        val (x, _) = getWindowLocation()
        val lp = bubbleLayout.findViewById<RecyclerView>(R.id.recyclerView).layoutParams
        // The anchor's x is kept as a margin on both sides. For example, a 1080 screen with x = 40
        // gives a width of 1000.
        lp.width = screenBounds.width() - (x * 2)
        return lp
    }

    private fun calculatePopupHeight(): Int {
        val resources = bubbleLayout.context.resources

        val itemHeight = resources.getDimension(R.dimen.filter_item_height)
        // Only selected items are counted, not every visible entry. For example, a 48 item height
        // with 2 selected items gives 96.
        val itemsHeight = itemHeight * adapter.getSelectedCount()
        val arrowHeight = resources.getDimension(R.dimen.margin_filter_button_bubble)

        // toInt truncates the fractional dimensions after they are added together.
        return (anchor.height + itemsHeight + arrowHeight).toInt()
    }

    private fun getWindowLocation(): IntArray {
        val location = IntArray(2)
        // Fills [x, y] with the anchor's position in its window.
        anchor.getLocationInWindow(location)
        return location
    }

    companion object {
        private const val KEY_FILTER_POPUP_STATE = "filterPopup:state"
    }
}
