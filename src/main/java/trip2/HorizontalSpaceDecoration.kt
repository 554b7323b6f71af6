/*
 * RecyclerView decoration that gives every item the same left and right offset, read once from a
 * dimension resource.
 */
package trip2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpaceDecoration(context: Context, @DimenRes horizontalMarginInDp: Int) :
  RecyclerView.ItemDecoration() {

  /**
   * getDimension returns pixels as a float and toInt truncates, so 12.75px becomes 12.
   */
  private val horizontalMargin =
    context.resources.getDimension(horizontalMarginInDp).toInt()

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // Apply left and right margin for every child.
    outRect.left = horizontalMargin
    // Top and bottom stay untouched, and two adjacent items end up with twice the margin between
    // them.
    outRect.right = horizontalMargin
  }
}
