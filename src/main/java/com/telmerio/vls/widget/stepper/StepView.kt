/*
 * Hosts one stepper step as a FrameLayout, with settings taken from XML attributes or from
 * constructor arguments. The init block reads the attributes and builds the step descriptor. It
 * then either inflates a static layout or creates a StepFragmentHost for the named fragment.
 * start, reset and stop forward to that host and do nothing for layout-based steps.
 */
package com.telmerio.vls.widget.stepper

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telmerio.vls.luxembourg.R
import app.stepper.Step
import app.stepper.StepFragmentHost

class StepView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    stepId: Int,
    viewId: Int,
    fragment: String?,
    bundle: Bundle?
) : FrameLayout(context, attrs, defStyleAttr) {

    val step: Step

    /**
     * Null exactly when a step layout was inflated instead of a fragment host.
     */
    private val delegate: StepFragmentHost?

    constructor(context: Context, stepId: Int, fragment: String?, bundle: Bundle?) : this(
        context,
        null,
        0,
        viewId = View.generateViewId(),
        stepId = stepId,
        fragment = fragment,
        bundle = bundle
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The XML path passes NO_ID for both ids, so the step takes the id set in XML. Fragment and
     * bundle are null, so the fragment name comes from the stepFragment attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        View.NO_ID,
        View.NO_ID,
        null,
        null
    )

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.StepView, defStyleAttr, 0)

        val isInitial = a.getBoolean(R.styleable.StepView_initial, true)
        val isChanneled = a.getBoolean(R.styleable.StepView_channeled, false)
        val isBackLocked = a.getBoolean(R.styleable.StepView_backLocked, false)
        val layoutRes = a.getResourceId(R.styleable.StepView_stepLayout, View.NO_ID)
        // A fragment name from XML wins over the constructor argument.
        val agileFragment = a.getString(R.styleable.StepView_stepFragment) ?: fragment

        // The id is set before the step is built, so the NO_ID fallbacks below read the generated
        // id.
        if (viewId != View.NO_ID) {
            id = viewId
        }

        a.recycle()

        step = Step(
            stepId = if (stepId == View.NO_ID) id else stepId,
            viewId = if (viewId == View.NO_ID) id else viewId,
            isEnabled = isInitial,
            isChild = isChanneled,
            isLockBack = isBackLocked,
            tag = agileFragment
        )

        when {
            // A missing stepLayout attribute yields NO_ID, which fails this check and selects the
            // fragment host.
            layoutRes > 0 -> {
                addView(
                    View.inflate(context, layoutRes, null),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                delegate = null
            }
            else -> delegate = StepFragmentHost(step, this, context, attrs, agileFragment, bundle)
        }
    }

    fun start() {
        delegate?.attachFragment()
    }

    fun reset() {
        delegate?.pauseFragment()
    }

    fun stop() {
        delegate?.resumeFragment()
    }
}
