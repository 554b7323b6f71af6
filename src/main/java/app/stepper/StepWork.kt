/*
 * Runtime function annotation tying a method to a StepLifecycle work item, with step defaulting to
 * -1.
 */
package app.stepper

import com.telmerio.vls.widget.stepper.StepLifecycle

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class StepWork(
        val step: Int = -1,
        val work: StepLifecycle.Work
)
