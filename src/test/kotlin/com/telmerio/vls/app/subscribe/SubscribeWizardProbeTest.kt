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
        val frag = wizard.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        println("PROBE frags=" + frag.map { it.javaClass.simpleName })
        val offerStep = frag.filterIsInstance<com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment>().first()
        println("PROBE startDate=" + offerStep.getStartDate() + " date=" + offerStep.requireView().findViewById<com.telmerio.cyclocity.vls.core.widget.InputText>(R.id.dateInput).getText() + " time=" + offerStep.requireView().findViewById<com.telmerio.cyclocity.vls.core.widget.InputText>(R.id.timeInput).getText())
        println("PROBE valid=" + offerStep.presenter.isValid() + " enabled=" + wizard.findViewById<Button>(R.id.validateStep1Button).isEnabled)
        wizard.findViewById<Button>(R.id.validateStep1Button).performClick()
        idleUntil(3000) { false }
        println("PROBE dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " alert=" + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
        idleUntil(5000) { wizard.binding.stepperView.currentStepId != R.id.offerStep }
        println("PROBE step=" + wizard.resources.getResourceEntryName(wizard.binding.stepperView.currentStepId))
        println("PROBE started=" + shadowOf(wizard).nextStartedActivity)
    }
}
