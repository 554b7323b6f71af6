/*
 * Spaces list rows and draws dividers in the gaps below them. getItemOffsets reserves
 * bottomSpacing under item and section rows, except under the last adapter item, and reserves
 * topSpacing above every section row after the first. onDraw then fills each bottom gap, choosing
 * a tinted copy of the divider when the next visible row is a section row, which marks the end of
 * a group. The divider comes from the theme's divider attribute; when that cannot be resolved,
 * both drawables are null and no lines are drawn, but the spacing still applies.
 */
package app.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.luxembourg.R.color as SelectedDrawableRes
import com.telmerio.vls.luxembourg.R.dimen as SpacingRes
import app.extensions2.getThemeResourceId
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import android.R.attr as Attrs

internal class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val topSpacing =
            context.resources.getDimensionPixelSize(SpacingRes.topSpacing)
    private val bottomSpacing =
            context.resources.getDimensionPixelSize(SpacingRes.bottomSpacing)
    /**
     * A result of -1 is treated as no resource, which leaves divider null.
     */
    private val divider = context.getThemeResourceId(Attrs.divider)
            .takeIf { it != -1 }
            ?.let { AppCompatResources.getDrawable(context, it) }
    /**
     * Mutated copy so the selected-colour tint stays off the plain divider, which holds the
     * source drawable.
     */
    private val groupEndDivider = divider?.let {
        DrawableCompat.wrap(it.constantState?.newDrawable(context.resources) ?: it)
                .mutate()
                .also { drawable: Drawable ->
                    DrawableCompat.setTintList(
                            drawable,
                            AppCompatResources.getColorStateList(context, SelectedDrawableRes.selectedColor)
                    )
                    // SRC_IN keeps the divider's own shape and alpha but replaces its colours with
                    // the tint.
                    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
                }
    }

    /**
     * The divider spans the parent's width inside its horizontal padding and fills the
     * bottomSpacing gap under the view. It is shifted by translationY so it follows animating
     * rows. For example, bottom 200, translationY 10.5 and spacing 8 give a top of 210 and a
     * bottom of 218. The view's parent must be a ViewGroup.
     */
    private fun drawDivider(canvas: Canvas, view: View, drawable: Drawable) {
        val translationY = view.translationY
        val parent = view.parent as ViewGroup
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        drawable.setBounds(
                left,
                (view.bottom + translationY).toInt(),
                right,
                (view.bottom + translationY + bottomSpacing).toInt(),
        )
        drawable.draw(canvas)
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
    ) {
        val adapter = parent.adapter
        val position = parent.getChildAdapterPosition(view)
        // Without an adapter the type is -1, so no branch below matches and the offsets stay zero.
        val viewType = adapter?.getItemViewType(position) ?: -1
        // Adapter position compared with the item count, so the bottom gap is dropped only
        // for the last item of the list.
        val bottom = if (position == (adapter?.itemCount ?: 0) - 1) 0 else bottomSpacing
        // View types other than plain items and sections get no offsets at all.
        when {
            viewType == RecyclerViewAdapter.ITEM_VIEW_TYPE -> {
                outRect.bottom = bottom
            }

            viewType == SectionedRecyclerViewAdapter.SECTION -> {
                // The first section row gets no top gap, so the list does not open with blank
                // space.
                if (position > 0) {
                    outRect.top = topSpacing
                }
                outRect.bottom = bottom
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val childCount = parent.childCount
        // Only attached children are scanned, so group ends are judged by visible neighbours
        // rather than by adapter order.
        for (i in 0..<childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            val viewType = adapter?.getItemViewType(position)
            if (viewType == RecyclerViewAdapter.ITEM_VIEW_TYPE
                    || viewType == SectionedRecyclerViewAdapter.SECTION
            ) {
                // A row whose next visible neighbour is a section row closes a group and gets the
                // tinted divider instead of the plain one.
                val isEndGroup = (i < childCount - 1
                        && adapter?.getItemViewType(parent.getChildAdapterPosition(parent.getChildAt(i + 1)))
                        == SectionedRecyclerViewAdapter.SECTION)
                if (isEndGroup) {
                    groupEndDivider?.let {
                        drawDivider(canvas, view, it)
                    }
                } else if (i != childCount - 1) {
                    divider?.let {
                        drawDivider(canvas, view, it)
                    }
                }
            }
        }
    }
}
