package com.telmerio.vls.app.selfcare

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.extensions.putTrip
import app.extensions.putUserLocation
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.titles
import com.telmerio.vls.app.selfcare.SelfCareSalesScreensTest.Companion.json
import com.telmerio.vls.app.selfcare.SelfCareSalesScreensTest.Companion.state
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.luxembourg.R
import model.Location
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.UUID

/** One-off pictures of the new self-care screens (not a committed test). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SelfCareShotsTmp {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun shot(a: Activity, name: String) {
        val v = a.window.decorView
        val b = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        File("/tmp/s3/shots/$name.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun shots() {
        RiderSession.prepare(app)
        val rider = RiderSession(app).signIn()
        val hub = Robolectric.buildActivity(SelfCareListActivity::class.java, Intent(app, SelfCareListActivity::class.java)).setup().get()
        idleUntil { titles(hub).isNotEmpty() }
        shot(hub, "hub")
        val offers = state().javaClass.getDeclaredField("offers").apply { isAccessible = true }.get(state()) as ArrayNode
        val offer = offers[0].deepCopy<ObjectNode>().put("id", 99)
        offer.putArray("badges").add(json().readTree("{\"id\":1,\"contractCode\":\"luxembourg\",\"name\":\"Carte VLS\",\"type\":\"OWNER\",\"paymentMethods\":[\"CB\"],\"amountReedit\":500,\"isControlledPlugIn\":false,\"badgeOrder\":1,\"canBeOrdered\":true}"))
        offers.add(offer)
        addSubscription(rider.accountId, rider.email, offerId = 99, badgeId = 1)
        val card = Robolectric.buildActivity(SelfCareListActivity::class.java,
            Intent(app, SelfCareListActivity::class.java).putExtra("LOAD_ACTION", R.id.action_selfcare_list_to_change_support)).setup().get()
        idleUntil { card.findViewById<View>(R.id.changeCardButton)?.isShown == true }
        shot(card, "change_card")
        val trip = Trip(UUID.randomUUID(), "M-1", UUID.randomUUID(), "S-1", Trip.Status.STARTED, 12,
            java.util.Date(), 1L, "Gare", null, null, null, null, null, null, 0.0, 0.0, null, null)
        val noStand = Robolectric.buildActivity(SelfCareListActivity::class.java,
            Intent(app, SelfCareListActivity::class.java).putExtra("LOAD_ACTION", R.id.action_selfcare_list_to_no_stand_available)
                .putTrip(trip).putUserLocation(Location(49.5999, 6.1334))).setup().get()
        idleUntil { noStand.findViewById<View>(R.id.textViewResult) != null }
        idleUntil(2000) { false }
        shot(noStand, "no_stand_final")
    }
}
