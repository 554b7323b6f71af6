/*
 * Runtime-retained function annotation linking a method to a StepLifecycle event, with step
 * defaulting to -1. It also holds a listener interface whose callbacks default to doing nothing.
 */
package app.stepper

import android.view.View
import com.telmerio.vls.widget.stepper.StepLifecycle

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class StepEvent(
        val event: StepLifecycle.Event,
        val step: Int = -1
) {
    interface StepListener {

        fun onStepShown() {}

        fun onNextClicked(view: View) {}

        fun onStepChanged(step: Step) {}
    }
}
