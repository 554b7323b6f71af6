/*
 * Creates a step's fragment from a class name when constructed. It then adds the fragment to the
 * container whose id is the step's viewId and forwards pause and resume calls to it. The fragment
 * manager is picked at attach time from where the view sits in the hierarchy.
 */
package app.stepper

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.InflateException
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

internal class StepFragmentHost(
    private val step: Step,
    private val view: View,
    private val context: Context,
    attributes: AttributeSet?,
    private val fragmentTag: String?,
    args: Bundle?
) {
    private val fragment: Fragment

    init {
        fragment = instantiateFragment(context, fragmentTag, args, attributes)
    }

    private fun findFragmentManager(): FragmentManager {
        // With an activity context and a view inside no fragment, the activity's manager is used.
        // Otherwise the host fragment's child manager is used, and findFragment throws if the view
        // has no fragment and the context is not a FragmentActivity.
        return if (context is FragmentActivity && runCatching { FragmentManager.findFragment<Fragment>(view) }.isFailure) {
            context.supportFragmentManager
        } else {
            // Try to find a FragmentManager from the view's host fragment
            FragmentManager.findFragment<Fragment>(view).childFragmentManager
        }
    }

    fun attachFragment() {
        findFragmentManager().apply {
            // Skips adding when the container already holds a fragment or this one is on its way
            // in (a commit still pending sets its manager), so repeated calls never stack duplicates.
            if (findFragmentById(step.viewId) == null && fragment.fragmentManager == null) {
                beginTransaction()
                    .setReorderingAllowed(true)
                    .add(step.viewId, fragment, step.viewId.toString())
                    .commit()
            }
        }
    }

    /**
     * Calls the fragment's lifecycle method directly rather than through its FragmentManager.
     */
    fun pauseFragment() {
        fragment.onPause()
    }

    fun resumeFragment() {
        fragment.onResume()
    }

    @Suppress("DEPRECATION")
    private fun instantiateFragment(context: Context, className: String?, arguments: Bundle?, attributes: AttributeSet?): Fragment {
        if (className != null) {
            val f: Fragment
            // A non-positive viewId cannot serve as the container id that attachFragment uses, so
            // creation fails early.
            if (step.viewId <= 0) {
                val tagSuffix = if (className != null) " with tag $className" else ""
                throw IllegalStateException("StepperView must have an android:id to add Fragment $className$tagSuffix")
            }

            f = Fragment.instantiate(context, className)
            f.arguments = arguments
            // Passes the view's XML attributes to the fragment with no saved state.
            attributes?.let { f.onInflate(context, it, null) }
            return f
        } else {
            // A null class name leaves no fragment to create.
            throw InflateException("context: $context, fragment: $className")
        }
    }
}
