/*
 * Runs a step's annotated callbacks by reflection, looking them up on a list of targets: the
 * step's own fragment, then each enclosing fragment up to the top, then the activity. workFor
 * gathers the matching @StepWork methods of every target and joins their results into one
 * Completable. dispatch calls the matching @StepEvent methods straight away. An annotation whose
 * step is -1 matches only on the step's own fragment, while any other value must equal the step's
 * id or view id.
 */
package com.telmerio.vls.widget.stepper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.stepper.Step
import app.stepper.StepEvent
import app.stepper.StepWork
import io.reactivex.rxjava3.core.Completable
import java.lang.reflect.Method

/**
 * Finds the methods annotated with [StepWork] and [StepEvent] for a step: those of the fragment the
 * step hosts (annotations without a step), and those of the screens around the stepper that name
 * the step by its id.
 */
internal object StepCallbacks {

    /**
     * The works of the step merged into one Completable, or null when none is declared.
     */
    fun workFor(stepper: StepperView, step: Step, work: StepLifecycle.Work): Completable? {
        // The annotated methods run here, when workFor is called, not when the result is
        // subscribed; asking for SHOW also picks RESUME work, so a fragment with a SHOW method
        // returning a Single and a RESUME method returning a Completable runs both now and
        // concatenates their results.
        val works = targets(stepper, step).flatMap { (target, own) ->
            methods(target, StepWork::class.java).filter { method ->
                val annotation = method.getAnnotation(StepWork::class.java)!!
                matches(annotation.step, step, own) && (annotation.work == work ||
                        (work == StepLifecycle.Work.SHOW && annotation.work == StepLifecycle.Work.RESUME))
            }.map { method -> asCompletable(method.invoke(target)) }
        }
        // Null tells the caller nothing is declared; otherwise concat subscribes to the results
        // one after another, in target order and then in the order reflection lists the methods.
        return if (works.isEmpty()) null else Completable.concat(works)
    }

    fun dispatch(stepper: StepperView, step: Step, event: StepLifecycle.Event) {
        // The handlers are called synchronously in target order, so the step's own fragment reacts
        // before its parents and the activity.
        targets(stepper, step).forEach { (target, own) ->
            methods(target, StepEvent::class.java).filter { method ->
                val annotation = method.getAnnotation(StepEvent::class.java)!!
                annotation.event == event && matches(annotation.step, step, own)
            }.forEach { it.invoke(target) }
        }
    }

    /**
     * A void method returns null and any other value type is treated as already finished, so only
     * Rx results can delay the step.
     */
    private fun asCompletable(result: Any?): Completable = when (result) {
        is Completable -> result
        is io.reactivex.rxjava3.core.Observable<*> -> result.ignoreElements()
        is io.reactivex.rxjava3.core.Single<*> -> result.ignoreElement()
        else -> Completable.complete()
    }

    /**
     * For example, an annotation with step -1 on the parent fragment does not match (own is
     * false), while step 5 matches a step whose stepId or viewId is 5 on any target.
     */
    private fun matches(annotatedStep: Int, step: Step, own: Boolean) =
        if (annotatedStep == -1) own else annotatedStep == step.stepId || annotatedStep == step.viewId

    /**
     * getMethods returns public methods, inherited ones included, so a private or parameterised
     * annotated method is never called.
     */
    private fun methods(target: Any, annotation: Class<out Annotation>): List<Method> =
        target.javaClass.methods.filter { it.isAnnotationPresent(annotation) && it.parameterTypes.isEmpty() }

    /**
     * The step's own fragment first, then the fragments and the activity holding the stepper.
     */
    private fun targets(stepper: StepperView, step: Step): List<Pair<Any, Boolean>> {
        val targets = ArrayList<Pair<Any, Boolean>>()
        val activity = stepper.context.activity()
        // findFragment throws IllegalStateException when the stepper's view is not inside a
        // fragment; the stepper then counts as held by the activity.
        val parent = try {
            FragmentManager.findFragment<Fragment>(stepper)
        } catch (e: IllegalStateException) {
            null
        }
        // The step's own fragment is looked up in the container whose id is the step's view id,
        // using the parent's child manager or, without a parent, the activity's manager.
        val manager = parent?.childFragmentManager ?: (activity as? FragmentActivity)?.supportFragmentManager
        manager?.findFragmentById(step.viewId)?.let { targets.add(it to true) }
        var fragment: Fragment? = parent
        // Walks up through every enclosing fragment, so callbacks on an outer fragment are found
        // too.
        while (fragment != null) {
            targets.add(fragment to false)
            fragment = fragment.parentFragment
        }
        // When the context unwraps to no activity, the list ends with the fragments alone.
        activity?.let { targets.add(it to false) }
        return targets
    }

    /**
     * Follows ContextWrapper base contexts until it reaches an Activity, or returns null when the
     * chain ends without one.
     */
    private fun Context.activity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity()
        else -> null
    }
}
