package app.stepper

import com.telmerio.vls.widget.stepper.StepLifecycle

data class Step(
    val stepId: Int,
    val viewId: Int,
    var isEnabled: Boolean = true,

    /**
     * True if current step is a subview of it parent
     */
    val isChild: Boolean = false,

    /**
     * If true, click on including view (back button, swipe to back) have no effect
     */
    val isLockBack: Boolean = false,

    /**
     * Allow other function to recognize this step
     */
    val tag: String? = null
) {
    /**
     * Each step owns its own lifecycle instance; it is not part of equals or copy.
     */
    val lifecycle: StepLifecycle = StepLifecycle()
}
