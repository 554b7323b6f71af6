/*
 * Lets RecyclerView items be swiped in one direction and paints a bitmap of a given view in the
 * strip the item uncovers. onChildDraw gets that bitmap through prepareBitmap, which caches it in
 * swipeBackground unless canBeDifferent asks for a fresh render on each frame. movedListener is
 * told the position whenever a render happens. A finished swipe in the configured direction
 * reports the item's adapter position to swipedListener. Empty views, section headers and empty
 * items return no movement flags, so they cannot be swiped.
 */
package ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import viewbinding.toBitmap

/**
 * Swipe callback for [RecyclerView] items that draws a bitmap of [view] behind the swiped item.
 *
 * @param view the [View] rendered behind the swiped item
 * @param direction the direction of the swipe
 * @param canBeDifferent if true, the bitmap is rendered again on every draw instead of being reused
 */
open class SwipeToActionCallback(
    private val view: View,
    private val direction: Int,
    private val canBeDifferent: Boolean = false
) : ItemTouchHelper.SimpleCallback(0, direction) {

    /**
     * Receives the adapter position after a completed swipe; while it is unset, swipes are
     * ignored.
     */
    private var swipedListener: ((position: Int) -> Unit)? = null

    private var movedListener: ((position: Int) -> Unit)? = null

    /**
     * Drag reordering is never accepted, and the drag flags passed to the super constructor are 0
     * as well.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // NO_POSITION occurs when the holder is no longer bound, for example when its item was
        // removed before the swipe ended.
        if (this.direction == direction && position != RecyclerView.NO_POSITION) {
            swipedListener?.invoke(position)
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val viewType = recyclerView.adapter?.getItemViewType(viewHolder.bindingAdapterPosition)
        // Items of these view types cannot be swiped
        return if (viewType == RecyclerViewAdapter.EMPTY_VIEW_TYPE ||
            viewType == SectionedRecyclerViewAdapter.SECTION ||
            viewType == SectionedRecyclerViewAdapter.EMPTY_ITEM
        ) {
            0
        } else {
            super.getMovementFlags(recyclerView, viewHolder)
        }
    }

    /**
     * Rendered once and then reused for every item and frame, including later swipes, unless
     * canBeDifferent is set.
     */
    private var swipeBackground: Bitmap? = null

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val position = viewHolder.bindingAdapterPosition
            val itemView = viewHolder.itemView
            // The bitmap is rendered at the item's size, so the source and destination rectangles
            // below share its height.
            val height = itemView.bottom - itemView.top
            val width = itemView.right - itemView.left

            var bitmap = swipeBackground

            when (direction) {
                // dX is negative while swiping left. The uncovered strip runs from right+dX to
                // right, and the matching slice of the bitmap is copied there. For an item at x 0
                // with width 400 and dX -120, both rectangles span x 280..400.
                ItemTouchHelper.LEFT -> if (dX < 0) {
                    bitmap = prepareBitmap(bitmap, position, width, height)

                    c.drawBitmap(
                        bitmap,
                        Rect(
                            itemView.right + dX.toInt(),
                            0,
                            itemView.right,
                            height
                        ),
                        Rect(
                            itemView.right + dX.toInt(),
                            itemView.top,
                            itemView.right,
                            itemView.bottom
                        ),
                        null
                    )
                }
                // Mirror case: a positive dX uncovers left..left+dX, and the bitmap's left slice
                // is copied there.
                ItemTouchHelper.RIGHT -> if (dX > 0) {
                    bitmap = prepareBitmap(bitmap, position, width, height)

                    c.drawBitmap(
                        bitmap,
                        Rect(
                            itemView.left,
                            0,
                            itemView.left + dX.toInt(),
                            height
                        ),
                        Rect(
                            itemView.left,
                            itemView.top,
                            itemView.left + dX.toInt(),
                            itemView.bottom
                        ),
                        null
                    )
                }
            }

            swipeBackground = bitmap
            // super applies the dX translation to the item view, and it is called only in the
            // swipe state.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    private fun prepareBitmap(bitmap: Bitmap?, position: Int, width: Int, height: Int): Bitmap {
        // Renders on first use, or on every call when canBeDifferent is set. Only a fresh render
        // notifies movedListener, and only for a bound position.
        if (bitmap == null || canBeDifferent) {
            if (position != RecyclerView.NO_POSITION) {
                movedListener?.invoke(position)
            }
            return view.toBitmap(width, height)
        }
        return bitmap
    }

    fun setOnSwipedListener(listener: (position: Int) -> Unit) {
        this.swipedListener = listener
    }

    fun setOnMovedListener(listener: (position: Int) -> Unit) {
        this.movedListener = listener
    }
}
