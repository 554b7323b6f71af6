package com.telmerio.vls.app.subscribe

import android.content.Intent
import android.widget.Button
import app.data.StandInNetwork
import app.extensions.putOffer
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.idleUntil
import com.telmerio.vls.luxembourg.R
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscribeWizardProbeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        StandInNetwork.initStorage(app)
    }

    @Test
    fun probe() {
        val session = SubscribeSession(app).signIn()
        val offer = ((app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
                as com.telmerio.vls.di.SingletonComponentImpl).offerService().getOffer(2L).blockingFirst()
        val wizard = Robolectric.buildActivity(SubscribeActivity::class.java,
            Intent(app, SubscribeActivity::class.java).putOffer(offer)).setup().get()
        idleUntil { wizard.findViewById<Button>(R.id.validateStep1Button) != null }
        println("PROBE step=" + wizard.resources.getResourceEntryName(wizard.binding.stepperView.currentStepId))
        wizard.findViewById<Button>(R.id.validateStep1Button).performClick()
        idleUntil(5000) { wizard.binding.stepperView.currentStepId != R.id.offerStep }
        println("PROBE step=" + wizard.resources.getResourceEntryName(wizard.binding.stepperView.currentStepId))
        println("PROBE started=" + shadowOf(wizard).nextStartedActivity)
    }
}
