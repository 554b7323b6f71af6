/*
 * Lays out a keypad of one TextView per character of the digits attribute, arranged in a grid with
 * the configured column count, and reports the tapped cell's character to a listener. The labels
 * are shuffled with SecureRandom at construction unless the shuffle attribute is false, and again
 * on each shuffle call. Only the labels move; the cells keep their positions. onMeasure sizes the
 * view from the first row and the tallest cell and stores contentWidth and extraSpacing. onLayout
 * then uses these to spread each row and centre a short last row, so layout depends on a preceding
 * measure pass.
 */
package com.telmerio.cyclocity.vls.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.telmerio.vls.luxembourg.R
import java.security.SecureRandom
import java.util.Random
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PinPad
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = R.attr.pinPadStyle
) : ViewGroup(context, attrs, defStyleAttr) {

  private val verticalSpacing: Int
  private val horizontalSpacing: Int
  private val digits: MutableList<Char>
  // Characters in attribute order, copied before any shuffle, so they do not follow the on-screen
  // order.
  val acceptedChars: CharArray
  private val columns: Int
  private val rows: Int
  private val cells: List<TextView>
  // Horizontal spacing between the cells of one row. It is written by onMeasure and shared out
  // among the column gaps in onLayout.
  private var extraSpacing: Int = 0
  private var contentWidth: Int = 0

  private var onTapListener: ((Char) -> Unit)? = null

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.PinPad, defStyleAttr, 0)
    val digits = a.getText(R.styleable.PinPad_digits)
    val shuffle = a.getBoolean(R.styleable.PinPad_shuffle, true)
    verticalSpacing = a.getDimensionPixelSize(R.styleable.PinPad_verticalSpacing, 0)
    horizontalSpacing = a.getDimensionPixelSize(R.styleable.PinPad_horizontalSpacing, 0)
    this.digits = digits.toCollection(ArrayList())
    acceptedChars = this.digits.toCharArray()
    // Columns are at least 1 and at most the digit count. Rows round up, e.g. 10 digits in 3
    // columns give 4 rows, with the last row holding one cell.
    columns = min(this.digits.size, max(1, a.getInt(R.styleable.PinPad_columns, 1)))
    rows = ceil(this.digits.size.toDouble() / columns.toDouble()).toInt()
    val enabled = isEnabled
    val cellStyle = a.getResourceId(R.styleable.PinPad_cellStyle, 0)
    cells = this.digits.map {
      TextView(context).apply {
        text = it.toString()
        isEnabled = enabled
        background = a.getDrawable(R.styleable.PinPad_cellBackground)
        gravity = Gravity.CENTER
        isClickable = true
        // Reads the cell's current text at tap time, so the listener gets the shuffled digit shown
        // on that cell.
        setOnClickListener { _ -> text?.let { cellText -> onTapListener?.invoke(cellText[0]) } }
        TextViewCompat.setTextAppearance(this, cellStyle)
        // Inside apply these calls resolve to the PinPad, so each cell gets MarginLayoutParams,
        // which measure and layout cast to.
        val newParams = generateDefaultLayoutParams()
        newParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        newParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        addView(this, newParams)
      }
    }
    a.recycle()
    if (shuffle) {
      shuffle()
    }

  }

  private fun refreshDigits() {
    cells.forEachIndexed { index, textView -> textView.text = digits[index].toString() }
  }

  private fun shuffleWith(random: Random) {
    digits.shuffle(random)
    refreshDigits()
  }

  fun shuffle() {
    shuffleWith(SecureRandom())
  }

  fun setOnTapListener(onTapListener: ((Char) -> Unit)?) {
    this.onTapListener = onTapListener
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val top = paddingTop
    val leftPadding = paddingLeft
    val rightPadding = paddingRight
    val bottomPadding = paddingBottom
    val availableHeight = b - t - top - bottomPadding
    // Rows split the inner height left after the gaps, e.g. 440 px, 4 rows and 20 px spacing give
    // (440 - 60) / 4 = 95 px per row.
    val singleCellHeight = (availableHeight - verticalSpacing * (rows - 1)) / rows
    val digitsCount = digits.size

    var yOffset = 0
    var xOffset = leftPadding
    val layoutDir = ViewCompat.getLayoutDirection(this)
    // Step through the columns of a row: backwards in right-to-left layouts
    val direction: Int
    var rowStart: Int
    if (layoutDir == LAYOUT_DIRECTION_LTR) {
      rowStart = 0
      direction = 1
    } else {
      rowStart = columns - 1
      direction = -1
    }
    // Spreads extraSpacing over the gaps between columns, e.g. 40 px across 3 columns gives 20 px
    // per gap.
    val extraSpacingPerColumn = if (columns == 1) 0f else extraSpacing / (columns - 1f)
    var rowCellIndex = 0
    var justifyXOffset = xOffset
    for (cellIndex in 0 until digitsCount) {
      val columnIndex = cellIndex % columns
      if (columnIndex == 0) { // We only need to realign X values when we start a row
        // At the last line, if we don't have enough cells to fill the view width: justify center
        val lineWidth = if (cellIndex > 0 && digitsCount - cellIndex < columns) {
          // Example: 10 digits, 3 columns, contentWidth 360, 10 px padding per side and 20 px per
          // gap leave two cells missing in the last row. This gives lineWidth = 360 - (340 + 20) *
          // 2 / 3 = 120.
          val missingCells = columns - (digitsCount - cellIndex)
          (contentWidth - (contentWidth - leftPadding - rightPadding + extraSpacingPerColumn) * missingCells / columns).toInt()
        } else {
          contentWidth
        }
        // Reset X offset
        xOffset = leftPadding + (r - l - lineWidth) / 2
        justifyXOffset = xOffset
        // Advance Y offset
        if (cellIndex > 0) {
          yOffset += singleCellHeight + verticalSpacing
          // Moves rowStart to the next row's first index in layout order. LTR adds the column
          // count, while RTL adds at most the number of remaining cells. With 10 digits and 3
          // columns in RTL, rowStart goes 2, 5, 8, 9, and each row is read backwards from it.
          rowStart += min(columns, cellIndex * direction + digitsCount)
        }
        rowCellIndex = 0
      }
      // Find cell column index
      val cellColumnIndex = (rowStart + columnIndex * direction)
      // Indices outside the cell list are skipped. A skipped or GONE cell does not advance the row
      // position.
      val cell = cells.getOrNull(cellColumnIndex) ?: continue
      if (cell.visibility == GONE) { // We will simply skip the child
        continue
      }
      val actualChildWidth = cell.measuredWidth
      val actualChildHeight = cell.measuredHeight
      val marginLayoutParams = cell.layoutParams as MarginLayoutParams
      // Layout child with the additional horizontal spacing
      justifyXOffset += marginLayoutParams.leftMargin
      // Centres the cell in its row height, offset by the top padding and by the difference
      // between the top and bottom margins.
      val cellVerticalAlignOffset = (singleCellHeight - actualChildHeight) / 2 + top + marginLayoutParams.topMargin - marginLayoutParams.bottomMargin
      val cellLeft = (rowCellIndex * extraSpacingPerColumn).toInt() + justifyXOffset
      val cellTop = cellVerticalAlignOffset + yOffset
      val cellRight = cellLeft + actualChildWidth
      val cellBottom = cellTop + actualChildHeight
      cell.layout(
        cellLeft,
        cellTop,
        cellRight,
        cellBottom
      )
      justifyXOffset += marginLayoutParams.rightMargin + actualChildWidth
      rowCellIndex++
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var measuredWidth = 0
    var measuredHeight = 0
    // Match the numbers with a string to compare
    val widthSpecModeString = View.MeasureSpec.getMode(widthMeasureSpec).toString()
    val heightSpecModeString = View.MeasureSpec.getMode(heightMeasureSpec).toString()
    // Verify that we use all the width available
    val useAllWidth = widthSpecModeString == MeasureSpec.EXACTLY.toString()
    // Initialize common cell measures
    var maxChildHeight = 0
    var allCellsAreMatchParentHeight = true
    var maxHeightWithoutMatchParent = 0
    var combinedMeasuredState = 0
    var maxCellWidth = 0
    var isFirstColumn = true
    var childIndex = 0
    val children = cells
    var measuredExtraSpacing = 0
    for (child in children) {
      // Check if we are on a new line
      if (isFirstColumn && childIndex >= columns) {
        isFirstColumn = false
      }
      // If needed: add horizontal spacing
      if (isFirstColumn && childIndex > 0) {
        measuredExtraSpacing += horizontalSpacing
        maxCellWidth += horizontalSpacing
      }
      // Measure child
      val layoutParams = child.layoutParams as MarginLayoutParams
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
      if (isFirstColumn) {
        if (useAllWidth) {
          maxCellWidth += child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
        } else {
          maxCellWidth =
            max(maxCellWidth, maxCellWidth + child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin)
        }
      }
      val cellHeight: Int = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
      combinedMeasuredState = combineMeasuredStates(combinedMeasuredState, child.measuredState)
      // Find biggest cell height
      maxChildHeight = max(maxChildHeight, cellHeight)
      // Check whether the layouts are all MATCH_PARENT values
      allCellsAreMatchParentHeight = allCellsAreMatchParentHeight && layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT
      // If there are no MATCH_PARENT: we will use this value to reduce the measure
      maxHeightWithoutMatchParent = max(maxHeightWithoutMatchParent, cellHeight)

      ++childIndex
    }
    maxCellWidth += paddingLeft + paddingRight
    measuredWidth = max(maxCellWidth, suggestedMinimumWidth)
    // Measure the whole view width
    measuredWidth = resolveSizeAndState(measuredWidth, widthMeasureSpec, 0)
    // Maybe cell sizes are [too big][ padding][padding]? Cut on width measured size
    val measuredWidthSize = measuredWidth and View.MEASURED_SIZE_MASK
    // When the resolved width is smaller than needed, the shortfall is taken from the spacing.
    // Example: three 100 px cells, 20 px spacing and 10 px padding per side need 360 px. If this
    // resolves to 330, the gap is -30, extraSpacing drops from 40 to 10, and contentWidth becomes
    // 330.
    if (measuredWidthSize < maxCellWidth) {
      val justificationGap = measuredWidthSize - maxCellWidth
      measuredExtraSpacing += justificationGap
      maxCellWidth = measuredWidthSize
    }
    contentWidth = maxCellWidth
    extraSpacing = measuredExtraSpacing
    // If all the layouts are set to MATCH_PARENT: keep the maximum cell height. Else: we can reduce it (except if the
    // view is in fixed height, we keep the max value)
    val singleCellHeight = if (allCellsAreMatchParentHeight || heightSpecModeString == MeasureSpec.EXACTLY.toString()) {
      maxChildHeight
    } else {
      max(maxHeightWithoutMatchParent, 0)
    }
    // Every row gets the same height, e.g. 4 rows of 95 px with 20 px spacing and no padding give
    // 440 px.
    measuredHeight =
      paddingTop + paddingBottom + singleCellHeight * rows + verticalSpacing * (rows - 1)
    measuredHeight = max(measuredHeight, suggestedMinimumHeight)
    measuredHeight = resolveSizeAndState(measuredHeight, heightMeasureSpec, combinedMeasuredState shl View.MEASURED_HEIGHT_STATE_SHIFT)
    measuredWidth = measuredWidth or (combinedMeasuredState and View.MEASURED_STATE_MASK)

    setMeasuredDimension(measuredWidth, measuredHeight)
  }

  override fun setEnabled(enabled: Boolean) {
    // Cells are updated only on an actual change. The superclass call always runs.
    if (enabled != isEnabled) {
      for (i in 0 until childCount) {
        val child = getChildAt(i)
        child?.isEnabled = enabled
      }
    }
    super.setEnabled(enabled)
  }

  // MarginLayoutParams is required because measureChildWithMargins and onLayout cast every cell's
  // params to it.
  override fun generateDefaultLayoutParams(): MarginLayoutParams {
    return MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun generateLayoutParams(attrs: AttributeSet?): MarginLayoutParams {
    return MarginLayoutParams(context, attrs)
  }

}
