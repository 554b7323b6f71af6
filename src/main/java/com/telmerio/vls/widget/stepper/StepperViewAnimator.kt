/*
 * Turns horizontal drags on the current step into swipes between steps, but only when the parent
 * StepperView has mSwipe set. On touch down it records the current view's x and the pointer's raw
 * x. Each move positions the current view and its neighbour, the next step for a left drag and the
 * previous step for a right drag. On release a 100 ms animation either completes the swipe or
 * snaps back, and AnimationEndListener then resets positions, swaps visibility and asks the
 * stepper to change step.
 */
package com.telmerio.vls.widget.stepper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ViewAnimator
import kotlin.math.abs
import viewbinding.applyVisibility

internal class StepperViewAnimator : ViewAnimator {

    /**
     * The current view's x at touch down, used as its rest position on release and after the
     * animation.
     */
    private var downX = -1f
    private var downRawX: Float = 0f
    private var swipeDirection = SwipeDirection.NONE

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val stepper = parent as StepperView? ?: return super.onTouchEvent(event)
        if (!stepper.mSwipe) return super.onTouchEvent(event)

        val currentView = currentView

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = currentView.x
                downRawX = event.rawX
            }
            MotionEvent.ACTION_MOVE -> handleMove(event, stepper, currentView)
            MotionEvent.ACTION_UP -> handleRelease(currentView, stepper)
            else -> return super.onTouchEvent(event)
        }

        // Consuming down, move and up makes the rest of the gesture keep arriving at this view.
        return true
    }

    // =============================================================================================
    // Right or Left moves handling
    // =============================================================================================

    private fun handleMove(event: MotionEvent, stepper: StepperView, currentView: View?) {
        // The new x is the start x plus the pointer travel. With downX 0, downRawX 300 and rawX
        // 200, deltaX is -100 and the swipe reads as LEFT.
        val deltaX = downX - downRawX + event.rawX
        swipeDirection = when {
            deltaX < 0 -> SwipeDirection.LEFT
            deltaX > 0 -> SwipeDirection.RIGHT
            else -> SwipeDirection.NONE
        }

        val animatedView: View? = when (swipeDirection) {
            // getChildAt returns null for an index outside the children, so a missing neighbour
            // shows up as null.
            SwipeDirection.LEFT -> getChildAt(stepper.nextStepIndex())
            SwipeDirection.RIGHT -> getChildAt(stepper.previousStepIndex())
            SwipeDirection.NONE -> null
        }

        // Without a neighbour, the current view still follows the finger within a quarter of the
        // width. With width 1000, the first or last step moves at most 249 px.
        if (animatedView != null || abs(deltaX) < width / 4) {
            val animators = mutableListOf<Animator>()
            // The neighbour stays one width beside the current view: with deltaX -100 and width
            // 1000 it sits at 900.
            val animatedDeltaX = if (deltaX < 0) width else -width

            animators.add(ObjectAnimator.ofFloat(currentView, "x", deltaX))
            animatedView?.apply {
                visibility = View.VISIBLE
                animators.add(ObjectAnimator.ofFloat(this, "x", deltaX + animatedDeltaX))
            }

            val animatorSet = AnimatorSet()
            // Zero duration applies the positions at once, so the views track the finger.
            animatorSet.duration = 0
            animatorSet.playTogether(animators)

            animatorSet.start()
        }
    }

    // =============================================================================================
    // Release handling
    // =============================================================================================

    private fun handleRelease(currentView: View, stepper: StepperView) {
        val deltaX = width.toFloat()
        // The thresholds differ by side: with width 1000, a left swipe completes past -181.8 and a
        // right swipe past 250.
        val threshold = -deltaX / 5.5f
        val leftSwipe = currentView.x < threshold
        val rightSwipe = currentView.x > deltaX / 4
        val index = when (swipeDirection) {
            SwipeDirection.LEFT -> stepper.nextStepIndex()
            SwipeDirection.RIGHT -> stepper.previousStepIndex()
            SwipeDirection.NONE -> -1
        }
        var animatedView: View? = getChildAt(index)
        // The completion flags count only when a neighbour exists, so a long drag on an edge step
        // just snaps back.
        val async = AnimationEndListener(currentView, this, animatedView, leftSwipe && animatedView != null, rightSwipe && animatedView != null, stepper)
        val release = downX
        val medium = -deltaX
        var distanceToAnimate = release
        val animators = ArrayList<Animator>()


        if (animatedView != null) {
            // A completed swipe moves the current view out and the adjacent one in,
            // otherwise the adjacent view goes back to its side
            val childDistanceToAnimate = when {
                leftSwipe -> {
                    distanceToAnimate = medium
                    release
                }
                rightSwipe -> {
                    distanceToAnimate = deltaX
                    release
                }
                // An unfinished swipe sends the neighbour back off screen on its own side, one
                // width right or left.
                swipeDirection == SwipeDirection.LEFT -> deltaX
                swipeDirection == SwipeDirection.RIGHT -> medium
                else -> release
            }

            animators.add(ObjectAnimator.ofFloat(animatedView, "x", childDistanceToAnimate))
        }

        animators.add(ObjectAnimator.ofFloat(currentView, "x", distanceToAnimate))

        val animator = AnimatorSet()
        animator.duration = 100
        animator.playTogether(animators)

        animator.addListener(async)
        animator.start()
        // Reset right after start, since the listener has already captured the flags it needs.
        swipeDirection = SwipeDirection.NONE
    }

    enum class SwipeDirection {
        LEFT,
        RIGHT,
        NONE
    }

    private class AnimationEndListener(
            val view: View,
            private val animator: StepperViewAnimator,
            val childView: View?,
            private val swipedLeft: Boolean,
            private val swipedRight: Boolean,
            val stepper: StepperView
    ) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            // Both views return to downX, and visibility, not position, decides which step stays
            // shown.
            view.x = animator.downX

            childView?.apply {
                x = animator.downX
            }

            view.applyVisibility(!swipedLeft && !swipedRight)
            childView?.applyVisibility(swipedLeft || swipedRight)

            if (swipedLeft) {
                stepper.showNext(false)
            } else if (swipedRight) {
                stepper.showPrevious(false)
            }
        }

        /**
         * Cancellation runs the same cleanup, so the views are not left partway through the slide.
         */
        override fun onAnimationCancel(animation: Animator) {
            onAnimationEnd(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            // nothing to do
        }

        override fun onAnimationStart(animation: Animator) {
            // nothing to do
        }
    }
}
