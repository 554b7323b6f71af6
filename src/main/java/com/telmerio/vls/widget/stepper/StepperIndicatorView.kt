/*
 * Draws stepper navigation: previous and next buttons, a row of dots and a page label. The init
 * block reads styled attributes and applies them through the same public setters callers use, then
 * rotates both buttons for the chosen direction. updatePageIndicator rebuilds every dot on each
 * call with the drawable stored at that moment, so setIndicatorDrawable affects only later
 * rebuilds.
 */
package com.telmerio.vls.widget.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.databinding.StepIndicatorBinding
import viewbinding.applyVisibility

class StepperIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Direction {
        HORIZONTAL,
        VERTICAL;

        companion object {
            /**
             * Maps the direction attribute by ordinal, 0 to HORIZONTAL and 1 to VERTICAL. Any
             * other value throws from the array lookup.
             */
            fun fromIndex(index: Int) = values()[index]
        }
    }

    /**
     * Holds -1 only until init stores the attribute value or the default stepper_indicator
     * drawable.
     */
    private var indicatorDrawable: Int = -1

    /**
     * Set before the init block, because properties and init blocks run in declaration order, so
     * init can already reach the buttons.
     */
    private val binding = StepIndicatorBinding.bind(inflate(context, R.layout.step_indicator, this).let { getChildAt(0) })
    private val nextButton get() = binding.nextButton
    private val previousButton get() = binding.previousButton
    private val indicatorLayout get() = binding.dotsContainer
    private val pageText get() = binding.pageTextView

    init {
        val a = context.theme.obtainStyledAttributes(
                attrs, com.telmerio.vls.luxembourg.R.styleable.StepperIndicatorView, defStyleAttr, 0)

        val indicatorDrawable = a.getResourceId(R.styleable.StepperIndicatorView_indicator, R.drawable.stepper_indicator)
        val stepIndicatorDirection = Direction.fromIndex(a.getInt(R.styleable.StepperIndicatorView_direction, 0))
        val previousButtonEnabled = a.getBoolean(R.styleable.StepperIndicatorView_previousButtonEnabled, true)
        val nextButtonEnabled = a.getBoolean(R.styleable.StepperIndicatorView_nextButtonEnabled, true)
        val previousButtonVisible = a.getBoolean(R.styleable.StepperIndicatorView_previousButtonVisible, true)
        val nextButtonVisible = a.getBoolean(R.styleable.StepperIndicatorView_nextButtonVisible, true)
        val pageNumberVisible = a.getBoolean(R.styleable.StepperIndicatorView_pageNumberVisible, true)

        a.recycle()

        setIndicatorDrawable(indicatorDrawable)
        setPreviousButtonEnabled(previousButtonEnabled)
        setNextButtonEnabled(nextButtonEnabled)
        setPreviousButtonVisible(previousButtonVisible)
        setNextButtonVisible(nextButtonVisible)
        setPageTextEnabled(pageNumberVisible)

        // Horizontal leaves next at 0 degrees and previous at -180, and vertical turns them to 90
        // and -90.
        val orientation = if (stepIndicatorDirection == Direction.HORIZONTAL) 0f else 90f
        nextButton.rotation = orientation
        previousButton.rotation = orientation - 180
    }

    /**
     * index is zero-based. With index 1 and stepCount 4, dots 0 and 1 are activated, dot 1
     * bounces, and the label receives 2 and 4. A stepCount of 0 leaves no dots.
     */
    fun updatePageIndicator(index: Int, stepCount: Int) {
        // Clearing first keeps the number of dots equal to stepCount across calls.
        indicatorLayout.removeAllViews()
        for (position in 0 until stepCount) {
            val dot = ImageView(context)
            dot.setBackgroundResource(indicatorDrawable)
            dot.isActivated = position <= index
            if (position == index) {
                dot.startAnimation(AnimationUtils.loadAnimation(context, R.anim.step_indicator_bounce))
            }

            indicatorLayout.addView(dot)
        }

        pageText.text = context.getString(R.string.step_indicator_page, (index + 1), stepCount)
    }

    fun setNextButtonEnabled(enabled: Boolean) {
        nextButton.apply {
            isEnabled = enabled
            // A disabled button stays in place but is dimmed to 40% opacity.
            alpha = if (enabled) 1.0f else 0.4f
        }
    }

    fun setNextButtonVisible(visible: Boolean) {
        nextButton.applyVisibility(visible)
    }

    fun setPageTextEnabled(enabled: Boolean) {
        pageText.applyVisibility(enabled)
    }

    /**
     * Follows the same enabled and opacity rule as the next button.
     */
    fun setPreviousButtonEnabled(enabled: Boolean) {
        previousButton.apply {
            isEnabled = enabled
            alpha = if (enabled) 1.0f else 0.4f
        }
    }

    fun setPreviousButtonVisible(visible: Boolean) {
        previousButton.applyVisibility(visible)
    }

    fun setIndicatorDrawable(drawable: Int) {
        indicatorDrawable = drawable
    }

    fun setOnNextButtonClickListener(onClickListener: View.OnClickListener) {
        nextButton.setOnClickListener(onClickListener)
    }

    fun setOnPreviousButtonClickListener(onClickListener: View.OnClickListener) {
        previousButton.setOnClickListener(onClickListener)
    }

}
