/*
 * Adds a PIN mode to a Material text field: digits go into a private buffer instead of the
 * editable text, and onDraw paints one mask character per digit followed by placeholders up to the
 * maximum length. Turning pinMode on saves the input type, text, transformation and focus flags
 * and disables them. Turning it off restores them, and the overridden setters keep them off in
 * between. appendDigit, deleteLastChar and clearPin edit the buffer and re-render, which leaves
 * only hidden filler text that keeps onDraw painting.
 */
package com.telmerio.cyclocity.vls.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.GetChars
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.telmerio.vls.luxembourg.R
import com.google.android.material.textfield.TextInputEditText
import viewbinding.getMaxLength
import kotlin.math.max

private typealias SavedStateCreator = android.os.Parcelable.Creator<
  com.telmerio.cyclocity.vls.core.widget.PinEnabledTextInputEditText.SavedState
>

class PinEnabledTextInputEditText
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

  // Shows any text as an equal-length run of U+FEFF, so the filler set by renderPins leaves no
  // visible glyphs and only the cells painted in onDraw appear.
  private class ZeroWidthTransformation: TransformationMethod {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
      return source?.let { MaskedCharSequence(it.length, '\uFEFF') }
    }

    override fun onFocusChanged(
      view: View?,
      sourceText: CharSequence?,
      focused: Boolean,
      direction: Int,
      previouslyFocusedRect: Rect?
    ) {
    }
  }

  // Reports a fixed length and the same character at every index, with no backing array.
  // subSequence clamps a reversed range to length 0, and getChars fills the requested slice of
  // dest.
  private class MaskedCharSequence(private val maskLength: Int, private val maskChar: Char): CharSequence, GetChars {
    override val length get(): Int = maskLength
    override fun get(index: Int): Char = maskChar
    override fun subSequence(startIndex: Int, endIndex: Int): MaskedCharSequence =
      MaskedCharSequence(max(0, endIndex - startIndex), maskChar)
    override fun getChars(sourceStart: Int, sourceEnd: Int, dest: CharArray, destStart: Int) {
      dest.fill(maskChar, destStart, destStart + (sourceEnd - sourceStart))
    }
  }

  private var savedInputType = 0
  private var savedText: Editable? = null
  private var savedFocusable = false
  private var savedFocusableInTouchMode = false
  private var savedTextSelectable = false
  private var savedTransformationMethod: TransformationMethod? = null
  private var pinHintColorValue: Int? = null
  private var pinTextSizeValue: Float? = null
  // -1 means no limit: appendDigit then accepts any count, and onDraw sizes the cells from the
  // buffer length.
  private var maxPinLength = -1
  private var pendingInputFocus = false
  private var initialized = false
  private var pinInputFocused = false
  private val pinBuffer = StringBuilder()
  private val maskChar: String
  private val placeholderChar: String

  // Only a real change runs applyPinMode, so setting the same value again never overwrites the
  // saved state with PIN-mode values.
  var pinMode: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        applyPinMode(value)
      }
    }

  init {
    val a = getContext().obtainStyledAttributes(
      attrs,
      R.styleable.PinEnabledTextInputEditText,
      defStyleAttr,
      0
    )
    maskChar = a.getString(R.styleable.PinEnabledTextInputEditText_maskChar) ?: "•"
    placeholderChar =
      a.getString(R.styleable.PinEnabledTextInputEditText_placeholderChar) ?: "_"
    a.recycle()
    // Read again here because setFilters can run from the superclass constructor before this
    // class's property initializers, which then reset maxPinLength to -1.
    maxPinLength = filters.getMaxLength(-1)
    initialized = true
    if (pendingInputFocus && pinMode) {
      renderPins(getPinInputFocused())
    }
  }

  private fun applyPinInputFocus(focused: Boolean) {
    if (initialized) {
      renderPins(focused)
    } else {
      pendingInputFocus = true
    }
  }

  private fun applyPinMode(enabled: Boolean) {
    // Switching in either direction discards any digits already in the buffer.
    pinBuffer.setLength(0)
    if (enabled) {
      savedInputType = inputType
      inputType = InputType.TYPE_NULL
      savedText = text
      setText(null)
      savedTransformationMethod = transformationMethod
      transformationMethod = ZeroWidthTransformation()
      savedFocusable = isFocusable
      super.setFocusable(false)
      savedFocusableInTouchMode = isFocusableInTouchMode
      super.setFocusableInTouchMode(false)
      savedTextSelectable = isTextSelectable
      super.setTextIsSelectable(false)
    } else {
      inputType = savedInputType
      setText(savedText)
      transformationMethod = savedTransformationMethod
      super.setFocusable(savedFocusable)
      super.setFocusableInTouchMode(savedFocusableInTouchMode)
      super.setTextIsSelectable(savedTextSelectable)
    }
  }

  // onDraw only paints when the text is non-empty. So the text is set to maxPinLength filler
  // characters (at least one) while PIN-focused or holding digits, and to null otherwise. For
  // example, a limit of 4 gives four characters when focused and null when unfocused and empty.
  private fun renderPins(focusedTabIndex: Boolean) {
    val textLength = if (focusedTabIndex || pinBuffer.isNotEmpty()) {
      maxPinLength.coerceAtLeast(1)
    } else {
      0
    }
    setText(
      if (textLength > 0) {
        SpannableStringBuilder(MaskedCharSequence(textLength, '?'))
      } else {
        null
      }
    )
  }

  fun setPinInputFocused(pinInputFocused: Boolean) {
    if (pinMode) {
      this.pinInputFocused = pinInputFocused
      renderPins(pinInputFocused)
    }
  }

  var pinHintColor: Int?
    get() = pinHintColorValue
    set(value) {
      pinHintColorValue = value
      if (pinMode) invalidate()
    }

  var pinOverrideFontFamily: Boolean = false
    set(value) {
      field = value
      if (pinMode) invalidate()
    }

  var pinTextSize: Float?
    get() = pinTextSizeValue
    set(value) {
      pinTextSizeValue = value
      if (pinMode) invalidate()
    }

  // In PIN mode a digit beyond maxPinLength is dropped, e.g. a fifth digit with a limit of 4.
  // Outside PIN mode the character is appended to the text.
  fun appendDigit(char: Char) {
    if (pinMode) {
      if (maxPinLength == -1 || pinBuffer.length < maxPinLength) {
        pinBuffer.append(char)
        renderPins(pinInputFocused)
      }
    } else {
      append(char.toString())
    }
  }

  fun deleteLastChar() {
    if (pinMode) {
      val length = pinBuffer.length
      if (length > 0) {
        pinBuffer.deleteCharAt(length - 1)
        renderPins(pinInputFocused)
      }
    } else {
      setText(text?.dropLast(1))
    }
  }

  fun clearPin() {
    if (pinMode) {
      pinBuffer.setLength(0)
      renderPins(pinInputFocused)
    } else {
      setText(null)
    }
  }

  fun getContent(): CharSequence? {
    if (pinMode) return pinBuffer.toString()
    return text
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (pinMode) {
      if (text == null || text!!.isEmpty()) return

      val drawables = compoundDrawables
      val compoundDrawablePadding = compoundDrawablePadding

      // Each inset is the padding plus, when a compound drawable is present on that side, its
      // bounds and the drawable padding. The array order is left, top, right, bottom.
      val drawableWidthLeft = drawables[0]?.run { bounds.width() + compoundDrawablePadding + paddingLeft } ?: paddingLeft
      val drawableHeightTop = drawables[1]?.run { bounds.height() + compoundDrawablePadding + paddingTop } ?: paddingTop
      val drawableWidthRight = drawables[2]?.run { bounds.width() + compoundDrawablePadding + paddingRight } ?: paddingRight
      val drawableHeightBottom = drawables[3]?.run { bounds.height() + compoundDrawablePadding + paddingBottom } ?: paddingBottom

      val availableWidth = width - drawableWidthLeft - drawableWidthRight
      val availableHeight = height - drawableHeightTop - drawableHeightBottom

      // Cells span the larger of the buffer length and the limit, so with no limit each digit gets
      // its own cell. Example: 400 px with a limit of 4 gives 100 px cells, and a 20 px glyph then
      // starts 40 px into each cell.
      val numberOfCells = pinBuffer.length.coerceAtLeast(maxPinLength)
      val cellWidth = if (numberOfCells <= 0) 0f else availableWidth.toFloat() / numberOfCells.toFloat()
      val pinTextSize = pinTextSize
      val pinOverrideFontFamily = pinOverrideFontFamily
      val paint = paint
      val typeface = paint.typeface
      val textSize = paint.textSize

      // The paint is shared with the superclass text rendering, so the typeface and size are
      // swapped only for the cells and restored below.
      if (pinOverrideFontFamily) {
        paint.typeface = null
      }
      if (pinTextSize != null) {
        paint.textSize = pinTextSize!!
      }
      val textSizeFromPaint = pinTextSize ?: textSize

      val targetCharWidth = paint.measureText(maskChar)
      val padL = drawableWidthLeft
      val startX = padL + (cellWidth - targetCharWidth) / 2f
      // Centres the baseline by treating the text size as the glyph height within the inner
      // height.
      val baseLineY = drawableHeightTop + (availableHeight + textSizeFromPaint) / 2f
      for (i in 0 until pinBuffer.length) {
        canvas.drawText(maskChar, startX + i * cellWidth, baseLineY, paint)
      }
      // Placeholders fill the positions left up to the limit. The range is empty when the buffer
      // is full or when there is no limit.
      val placeholderCharRange = pinBuffer.length until maxPinLength

      if (!placeholderCharRange.isEmpty()) {
        val originalColor = paint.color
        paint.color = pinHintColor ?: hintTextColors.getColorForState(drawableState, 0)
        val textWidth = paint.measureText(placeholderChar)
        val startWithPlaceholderX = padL + (cellWidth - textWidth) / 2f
        placeholderCharRange.forEach {
          canvas.drawText(placeholderChar, startWithPlaceholderX + it * cellWidth, baseLineY, paint)
        }
        paint.color = originalColor
      }

      if (pinOverrideFontFamily) {
        paint.typeface = typeface
      }
      if (pinTextSize != null) {
        paint.textSize = textSize
      }
    }
  }

  override fun onSaveInstanceState(): Parcelable? {
    return super.onSaveInstanceState().let {
      val state = SavedState(it)
      // Only the PIN digits are stored. Outside PIN mode savedText stays null.
      state.savedText = if (pinMode) pinBuffer.toString() else null
      state
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state is SavedState) {
      super.onRestoreInstanceState(state.superState)
      // Appends to the current buffer. renderPins is not called here.
      state.savedText?.let {
        pinBuffer.append(it)
      }
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  // While pinMode is on, these setters force the off value, so nothing can re-enable editing.
  // applyPinMode calls the super versions directly to restore the saved values.
  override fun setTextIsSelectable(selectable: Boolean) {
    if (pinMode) {
      super.setTextIsSelectable(false)
    } else {
      super.setTextIsSelectable(selectable)
    }
  }

  @SuppressLint("InlinedApi")
  override fun setFocusable(focusable: Int) {
    if (pinMode) {
      super.setFocusable(NOT_FOCUSABLE)
    } else {
      super.setFocusable(focusable)
    }
  }

  override fun setFocusable(focusable: Boolean) {
    if (pinMode) {
      super.setFocusable(false)
    } else {
      super.setFocusable(focusable)
    }
  }

  override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) {
    if (pinMode) {
      super.setFocusableInTouchMode(false)
    } else {
      super.setFocusableInTouchMode(focusableInTouchMode)
    }
  }

  // The limit is recorded before the superclass applies the filters. In PIN mode the filler length
  // is re-rendered to match it.
  override fun setFilters(filters: Array<InputFilter>?) {
    this.maxPinLength = filters.getMaxLength(-1)
    if (pinMode) {
      applyPinInputFocus(pinInputFocused)
    }
    super.setFilters(filters)
  }

  fun getPinInputFocused(): Boolean = pinMode && pinInputFocused

  // Reports focus while PIN input focus is set, even though PIN mode makes the view itself
  // unfocusable.
  override fun isFocused(): Boolean = super.isFocused() || getPinInputFocused()

  // Adds the PIN string to the view state. The parcel constructor reads in the same order
  // writeToParcel writes, with the superclass state first.
  class SavedState : BaseSavedState {

    var savedText: String? = null

    constructor(superState: Parcelable?): super(superState)

    constructor(parcel: Parcel) : super(parcel) {
      this.savedText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      super.writeToParcel(parcel, flags)
      parcel.writeString(savedText)
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField
      val CREATOR: SavedStateCreator = object : SavedStateCreator {
        override fun createFromParcel(parcel: Parcel): SavedState {
          return SavedState(parcel)
        }

        override fun newArray(size: Int): Array<SavedState?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

}
