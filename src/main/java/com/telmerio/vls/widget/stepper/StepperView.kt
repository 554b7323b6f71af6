/*
 * StepperView is a RelativeLayout that holds one ViewAnimator page per step and an optional
 * indicator with Previous and Next buttons. A move request goes through the private show: it may
 * first run VALIDATE work on the current step, then goToStep checks the target and handleStep
 * switches the page, notifies the listener, refreshes the indicator and runs SHOW work. doWork
 * drives each Step's lifecycle through the Completables from StepCallbacks, and runs any required
 * earlier work first. addStep and insertStepView keep mSteps at the same positions as the
 * animator's children, and the index arithmetic relies on that. Call startStepping after the steps
 * are added, so that enabled steps are created and the first page is shown.
 */
package com.telmerio.vls.widget.stepper

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ViewAnimator
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle.Work
import app.stepper.Step
import app.stepper.StepEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.extensions.addTo

/**
 * Shows its steps one at a time, moves between them and runs each step's lifecycle work.
 */
class StepperView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Holds one child per step page; a child's position here is the index used by show, goToStep
     * and handleStep.
     */
    private val mViewAnimator: StepperViewAnimator
    /**
     * Set only when a StepperIndicatorView is added as a child; while it is null, every indicator
     * update is skipped.
     */
    private var indicatorView: StepperIndicatorView? = null
    private val mSteps = ArrayList<Step>()
    private var stepListener: StepEvent.StepListener? = null
    /**
     * Collects the work subscriptions made by doWork; onDetachedFromWindow clears them, so pending
     * work callbacks stop once the view leaves the window.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Resource ids read in init; the forward pair is used when moving to a higher index and the
     * reverse pair when moving to a lower one.
     */
    private var inAnimRes: Int = 0
    private var outAnimRes: Int = 0
    private var reverseInAnimRes: Int = 0
    private var reverseOutAnimRes: Int = 0

    internal var mSwipe: Boolean = false

    init {
        // Each animation attribute falls back to a slide resource and swipe falls back to false;
        // the typed array is recycled once read.
        context.theme.obtainStyledAttributes(attrs, com.telmerio.vls.luxembourg.R.styleable.StepperView, defStyleAttr, 0).apply {

            inAnimRes = getResourceId(R.styleable.StepperView_inAnim, R.anim.slide_in_bottom)
            outAnimRes = getResourceId(R.styleable.StepperView_outAnim, R.anim.slide_out_top)
            reverseInAnimRes = getResourceId(R.styleable.StepperView_reverseInAnim, R.anim.slide_in_top)
            reverseOutAnimRes = getResourceId(R.styleable.StepperView_reverseOutAnim, R.anim.slide_out_bottom)
            mSwipe = getBoolean(R.styleable.StepperView_swipe, false)

            recycle()
        }

        // The animator is created before any inflated children arrive, so the overridden addView
        // can route step pages into it.
        mViewAnimator = StepperViewAnimator(context, attrs)
        addView(mViewAnimator, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Forward animations stay in place until handleStep picks a set for a particular move.
        applyForwardAnimations()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setOnStepChangedListener(listener: StepEvent.StepListener) {
        this.stepListener = listener
    }

    /**
     * The index goes through indexOfStepView, so it may be a viewId, a stepId or a plain child
     * position.
     */
    fun show(index: Int, validate: Boolean = false, animate: Boolean = true, onComplete: (() -> Unit)? = null) {
        show({ indexOfStepView(index) }, validate, animate, onComplete)
    }

    /**
     * The next index is computed only after the current step validates, so enabling or disabling
     * steps during validation is taken into account.
     */
    fun showNext(animate: Boolean = true, onComplete: (() -> Unit)? = null) {
        show({ nextStepIndex() }, true, animate, onComplete)
    }

    /**
     * Moving back skips validation.
     */
    fun showPrevious(animate: Boolean = true, onComplete: (() -> Unit)? = null) {
        show({ previousStepIndex() }, false, animate, onComplete)
    }

    fun startStepping(viewId: Int = currentViewId) {
        // initialize all steps in terms of lifecycle
        mSteps.forEach { it.lifecycle.moveTo(StepLifecycle.State.DESTROYED) }
        val enabledSteps = mSteps.filter { it.isEnabled }
        enabledSteps.forEach { step ->
            doWork(step, Work.CREATE) {
                // Only the step whose viewId matches is shown without animation; the rest are just
                // created and refresh the indicator.
                // (unless the screen has meanwhile shown another step, as a deep link does)
                if (step.viewId == viewId && currentViewId == viewId) {
                    doWork(step, Work.SHOW) {
                        invalidateIndicator()
                    }
                    // Jumps without validation or animation; goToStep does nothing when the
                    // resolved index equals the displayed one.
                    show(viewId, false, false)
                } else {
                    invalidateIndicator()
                }
            }
        }
    }



    /**
     * Routes children by type: the animator and plain views go to this layout. An indicator is
     * wired to showPrevious and showNext, and the animator is placed above it, which needs the
     * indicator to have an id. A StepView is checked before the ViewParent case. Any other
     * ViewGroup becomes a step whose two ids both equal its position in the animator.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        when (child) {
            is ViewAnimator -> super.addView(child, index, params)
            is StepperIndicatorView -> {
                super.addView(child, index, params)
                indicatorView = child
                child.setOnPreviousButtonClickListener { showPrevious() }
                child.setOnNextButtonClickListener { showNext() }
                (mViewAnimator.layoutParams as RelativeLayout.LayoutParams)
                        .addRule(RelativeLayout.ABOVE, child.id)
            }
            is StepView -> addStep(child.step, child, params)
            is ViewParent -> addStep(Step(mViewAnimator.childCount, mViewAnimator.childCount), child, params)
            else -> super.addView(child, index, params)
        }
    }

    /**
     * Adds to mSteps and to the animator at the same index so that they stay aligned; an index
     * beyond the current size makes ArrayList.add throw.
     */
    fun insertStepView(stepView: StepView, index: Int) {
        mSteps.add(index, stepView.step)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mViewAnimator.addView(stepView, index, layoutParams)
        invalidateIndicator()
    }

    /**
     * Appends to both lists, so the step's position in mSteps equals its child position.
     */
    fun addStep(step: Step, view: View, params: ViewGroup.LayoutParams) {
        mSteps.add(step)
        mViewAnimator.addView(view, params)
        invalidateIndicator()
    }

    /**
     * When no step matches the id, indexOfStepView returns the id itself, and that value is then
     * used as the position.
     */
    fun insertStepViewById(stepView: StepView, id: Int) {
        insertStepView(stepView, indexOfStepView(id))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * Runs after the inflated children are added, so the indicator reflects them before it slides
     * in.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        invalidateIndicator()

        indicatorView?.apply {
            val animation = AnimationUtils.loadAnimation(this@StepperView.context, R.anim.slide_in_bottom)
            startAnimation(animation)
        }
    }

    /**
     * Searches by viewId first and then by stepId, so a viewId match wins even over an earlier
     * stepId match. When nothing matches, the argument is returned as a position; with no StepView
     * matching 3, the result is 3.
     */
    private fun indexOfStepView(viewId: Int): Int {
        mViewAnimator.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is StepView && child.step.viewId == viewId) {
                    return i
                }
            }

            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is StepView && child.step.stepId == viewId) {
                    return i
                }
            }
        }

        return viewId
    }

    /**
     * Matches by Step equality; otherwise it falls back to the child at step.viewId, which equals
     * the position for steps made in the ViewParent branch.
     */
    fun getViewAt(step: Step): View {
        mViewAnimator.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is StepView && child.step == step) {
                    return child
                }
            }
        }

        return mViewAnimator.getChildAt(step.viewId)
    }

    /**
     * For a non-StepView page this reports the displayed position instead of a stepId.
     */
    val currentStepId: Int
        get() = when (val view = mViewAnimator.currentView) {
            is StepView -> view.step.stepId
            else -> mViewAnimator.displayedChild
        }

    private val currentViewId: Int
        get() = when (val view = mViewAnimator.currentView) {
            is StepView -> view.step.viewId
            else -> mViewAnimator.displayedChild
        }

    private val displayedIndex: Int
        get() = mViewAnimator.displayedChild

    /**
     * Throws NoSuchElementException when no step has that stepId.
     */
    fun findStep(stepId: Int): Step {
        return mSteps.first { it.stepId == stepId }
    }

    /**
     * Drops the step back to CREATED and then requests SHOW, which re-runs its show work when the
     * lifecycle permits it; the displayed page does not change.
     */
    fun invalidateStep(step: Step) {
        step.lifecycle.moveTo(StepLifecycle.State.CREATED)
        doWork(step, Work.SHOW) {}
    }

    /**
     * With no animation, both animations are cleared; otherwise a lower target index uses the
     * reverse set.
     */
    private fun handleStep(step: Step, animate: Boolean, nextIndex: Int, currentIndex: Int) {
        if (!animate) {
            mViewAnimator.inAnimation = null
            mViewAnimator.outAnimation = null
        } else if (nextIndex < currentIndex) {
            applyBackwardAnimations()
        } else {
            applyForwardAnimations()
        }

        (mViewAnimator.currentView as? StepView)?.reset()
        // The outgoing StepView is reset before the switch and the incoming one is stopped after
        // it, because currentView follows displayedChild.
        mViewAnimator.displayedChild = nextIndex
        (mViewAnimator.currentView as? StepView)?.stop()

        // The listener hears of the change before SHOW work runs; top-level steps refresh the
        // indicator now, and every step refreshes it again once SHOW succeeds.
        stepListener?.onStepChanged(step)
        if (!step.isChild) {
            invalidateIndicator()
        }

        doWork(step, Work.SHOW) { invalidateIndicator() }
    }

    /**
     * Scans forward from the displayed page to the last enabled step and returns the step count
     * (one past the end) when none is found. With [shown, disabled, enabled] it returns 2. When
     * the shown page is already the last enabled step, the range is empty and the result is 3.
     */
    internal fun nextStepIndex(): Int {
        val size = stepCount
        val min = displayedIndex
        val max = lastEnabledIndex()
        for (i in (min + 1)..max) {
            val step = mSteps[i]
            if (step.isEnabled) {
                return i
            }

            if (i == max) {
                return size
            }
        }
        return size
    }

    /**
     * Scans backwards to the first enabled step and returns -1 when none comes earlier; with
     * [enabled, disabled, shown] it returns 0.
     */
    internal fun previousStepIndex(): Int {
        val min = indexOfFirstEnabled()
        val displayedIndex = displayedIndex
        for (i in (displayedIndex - 1) downTo min) {
            val step = mSteps[i]
            if (step.isEnabled) {
                return i
            }

            if (i == min) {
                return -1
            }
        }

        return -1
    }

    /**
     * Enabling runs CREATE work when the lifecycle allows it and then refreshes the indicator;
     * disabling only clears the flag. An unknown stepId throws through findStep.
     */
    fun setStepEnabled(stepId: Int, enabled: Boolean) {
        val targetStep = findStep(stepId)
        targetStep.isEnabled = enabled
        if (enabled) {
            doWork(targetStep, Work.CREATE) {
                invalidateIndicator()
            }
        }
    }

    private fun indexOfFirstEnabled(): Int {
        for (i in mSteps.indices) {
            val step = mSteps[i]
            if (step.isEnabled) {
                return i
            }
        }
        return -1
    }

    private fun lastEnabledIndex(): Int {
        for (i in mSteps.indices.reversed()) {
            val step = mSteps[i]
            if (step.isEnabled) {
                return i
            }
        }

        return -1
    }

    private fun applyForwardAnimations() {
        mViewAnimator.setInAnimation(context, inAnimRes)
        mViewAnimator.setOutAnimation(context, outAnimRes)
    }

    private fun applyBackwardAnimations() {
        mViewAnimator.setInAnimation(context, reverseInAnimRes)
        mViewAnimator.setOutAnimation(context, reverseOutAnimRes)
    }

    private val stepCount: Int
        get() = mViewAnimator.childCount

    /**
     * Example: enabled steps A, B (a child step) and C sit at positions 0, 1 and 2, with 2
     * displayed. The count takes A and C, giving stepIndex 1 of 2 pages. The buttons look only at
     * raw positions, not at enabled state.
     */
    private fun invalidateIndicator() {
        val index = displayedIndex
        val stepCount = stepCount
        // position of the displayed page among the enabled, non-child steps
        val stepIndex = mSteps.count {
            it.isEnabled && !it.isChild && indexOfStepView(it.viewId) <= index
        } - 1

        val enabledPageCount = mSteps.count { it.isEnabled && !it.isChild }

        indicatorView?.updatePageIndicator(stepIndex, enabledPageCount)
        indicatorView?.setPreviousButtonEnabled(index > 0)
        indicatorView?.setNextButtonEnabled(index < stepCount - 1)
    }

    /**
     * Compares the displayed position with the last enabled index, so it is false when no step is
     * enabled.
     */
    val isLastStep: Boolean
        get() = displayedIndex == lastEnabledIndex()

    /**
     * Ignores the current index and out-of-range targets, and refuses a backward move when the
     * current step is isLockBack. A forward move from the last enabled step, or past the end,
     * reports onStepShown instead of switching pages.
     */
    private fun goToStep(index: Int, currentIndex: Int, animate: Boolean) {
        // The upper bound is inclusive so the "past the end" value from nextStepIndex gets
        // through; it is then reported as completion and never indexes mSteps.
        if (index != currentIndex && index in 0..mSteps.size) {
            if (index < currentIndex && mSteps[currentIndex].isLockBack) {
                return
            }

            if ((this.isLastStep || index >= mSteps.size) && index > currentIndex) {
                stepListener?.onStepShown()
            } else {
                val targetStep = mSteps[index]
                handleStep(targetStep, animate, index, currentIndex)
            }
        }
    }

    /**
     * currentIndex is captured before validation, so the target is compared with the page shown
     * when the request was made. When VALIDATE fails, onValidated never runs, so neither the move
     * nor onComplete happens. onComplete still runs when goToStep ignores the move.
     */
    private fun show(
        indexProvider: () -> Int,
        validate: Boolean,
        animate: Boolean,
        onComplete: (() -> Unit)?
    ) {
        val currentIndex = displayedIndex
        val onValidated: () -> Unit = {
            goToStep(indexProvider(), currentIndex, animate)
            onComplete?.invoke()
        }

        if (validate) {
            val currentStep = mSteps[currentIndex]
            doWork(currentStep, Work.VALIDATE, onValidated)
        } else {
            onValidated.invoke()
        }
    }

    /**
     * StepView start and stop run before the work is subscribed. When the lifecycle refuses this
     * work, the required work runs first and this work is retried after it. With no required work,
     * the request is dropped.
     */
    private fun doWork(step: Step, work: Work, then: () -> Unit) {
        if (step.lifecycle.canDo(work)) {

            val stepView = getViewAt(step)
            (stepView as? StepView)?.let {
                when(work) {
                    Work.CREATE -> it.start()
                    Work.SHOW -> it.stop()
                    else -> {}
                }
            }

            // A step with no registered work falls back to Completable.complete(), so the lifecycle still
            // advances and the SHOW/CREATE follow-ups run. The success path moves the lifecycle to
            // the work's target state before dispatching the event and running the continuation.
            val workCompletable = (StepCallbacks.workFor(this, step, work) ?: io.reactivex.rxjava3.core.Completable.complete())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { step.lifecycle.onWorkStarted() }
            // onWorkStarted fires on subscribe and onWorkFinished fires on both success and error.
            // An error is only logged, so the lifecycle stays put and then is never called.
            workCompletable
                .doFinally(step.lifecycle::onWorkFinished)
                .subscribe({
                    step.lifecycle.moveTo(work.targetState)
                    StepCallbacks.dispatch(this, step, work.event)
                    then.invoke()
                }, { error -> Log.w("StepperView", "doWork(step:$step, work:$work)", error) })
                .addTo(disposables)
        } else {
            // the step is not ready for this work yet: run the work it depends on first, then retry
            work.requiredWork?.let { doWork(step, it) { doWork(step, work, then) } }
        }
    }

    fun bindNextButtons(vararg buttons: View) {
        bindNextButtonsWithListener(buttons, null)
    }

    /**
     * An InputText button gets an action-click listener instead of a view click listener. Each
     * click notifies stepListener, then the extra listener, then calls showNext, which validates
     * first.
     */
    fun bindNextButtonsWithListener(buttons: Array<out View>, listener: View.OnClickListener?) {
        for (button in buttons) {
            if (button is InputText) {
                button.setActionClickListener(View.OnClickListener {
                    stepListener?.onNextClicked(button)
                    listener?.onClick(button)
                    showNext()
                })
            } else {
                button.setOnClickListener {
                    stepListener?.onNextClicked(button)
                    listener?.onClick(button)
                    showNext()
                }
            }
        }
    }

    companion object
}
