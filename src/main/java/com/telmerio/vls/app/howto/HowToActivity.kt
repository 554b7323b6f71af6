/*
 * Runs a one-time how-to walkthrough built on a StepperView. onCreate sets the layout, registers
 * this activity as the stepper's step listener and then starts stepping. The StepEvent-annotated
 * methods run when each step is created and wire that step's button. Every button press and the
 * back button go to onStepShown, which stores a shown flag through Hawk and closes the activity.
 * As a result, pressing any one of the three buttons ends the whole walkthrough.
 */
package com.telmerio.vls.app.howto

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import app.util.AppPreferences as PreferenceKeys
import com.orhanobut.hawk.Hawk as PrefReader
import app.stepper.StepEvent

class HowToActivity : AppCompatActivity(), StepEvent.StepListener {
    @StepEvent(event = StepLifecycle.Event.ON_CREATE, step = R.id.step_1)
    fun onCreateStep1() {
        // The product name is substituted into the format string for the third feature line of
        // step 1.
        val productName = getString(R.string.product_name)
        findViewById<TextView>(R.id.howto_step_1_feature_3).text =
            getString(R.string.howto_step_1_feature_3, productName)
        findViewById<TextView>(R.id.howto_step_1_button).setOnClickListener { onStep1ButtonClicked(this, it) }
    }

    @StepEvent(event = StepLifecycle.Event.ON_CREATE, step = R.id.step_2)
    fun onCreateStep2() {
        findViewById<TextView>(R.id.howto_step_2_button).setOnClickListener { onStep2ButtonClicked(this, it) }
    }

    @StepEvent(event = StepLifecycle.Event.ON_CREATE, step = R.id.step_3)
    fun onCreateStep3() {
        findViewById<TextView>(R.id.howto_step_3_button).setOnClickListener { onStep3ButtonClicked(this, it) }
    }

    override fun onStepShown() {
        // The flag is stored under howToShownKey before finish, so it is recorded whichever path
        // closed the walkthrough.
        PrefReader.put(PreferenceKeys.howToShownKey, true)
        finish()
    }

    private fun onStep1ButtonClicked(activity: HowToActivity, view: View) {
        activity.onStepShown()
    }

    private fun onStep2ButtonClicked(activity: HowToActivity, view: View) {
        activity.onStepShown()
    }

    private fun onStep3ButtonClicked(activity: HowToActivity, view: View) {
        activity.onStepShown()
    }

    /**
     * This does not call super; back behaves exactly like a step button, marking the how-to as
     * shown and finishing.
     */
    override fun onBackPressed() {
        this.onStepShown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_howto)
        // The listener is registered before startStepping is called on the same view.
        findViewById<StepperView>(R.id.stepper_view).setOnStepChangedListener(this)
        findViewById<StepperView>(R.id.stepper_view).startStepping()
    }
}
