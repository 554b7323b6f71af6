/*
 * Opens ShopActivity under Robolectric with a shop put into its intent and checks how the screen
 * renders it: its name, a two-line address, the opening hours text and which service sections
 * show. The expected hours are built with Formatters.DisplayFormatters rather than literals, so
 * they follow whatever text those formatters produce.
 */
package com.telmerio.vls.app.shop

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.extensions.putMyLocation
import app.extensions.putShop
import app.utils.Formatters
import com.telmerio.cyclocity.vls.domain.model.shops.Address
import com.telmerio.cyclocity.vls.domain.model.shops.BusinessHour
import com.telmerio.cyclocity.vls.domain.model.shops.Service
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.shop.detail.ShopActivity
import com.telmerio.vls.luxembourg.R
import model.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import java.util.UUID

/** A shop opened from the map (the shop in the intent): its address, opening hours and services. */
@RunWith(RobolectricTestRunner::class)
class ShopScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theShopShowsItsAddressHoursAndServices() {
        val nine = LocalTime.of(9, 0)
        val noon = LocalTime.of(12, 0)
        // Monday runs from nine to noon, Sunday has no hours, and VLD is the only service, so the
        // battery section must stay hidden.
        val shop = Shop(UUID.randomUUID(), "luxembourg", "Vel'Oh Gare", null, null,
            Address("1 Rue de la Gare", null, "1611", "Luxembourg", "LU"),
            listOf(BusinessHour(DayOfWeek.MONDAY, nine to noon, null), BusinessHour(DayOfWeek.SUNDAY, null, null)),
            listOf(Service.VLD), Shop.Status.OPEN, emptyList(), Location(49.6, 6.13))

        val screen = Robolectric.buildActivity(ShopActivity::class.java, Intent(app, ShopActivity::class.java).apply {
            // No rider location is passed, so the screen works from the shop alone.
            putMyLocation(null)
            putShop(shop)
        }).setup().get()

        assertEquals("Vel'Oh Gare", screen.findViewById<TextView>(R.id.shopName).text.toString())
        // The street comes first, then the postcode and the city; the null second line and the
        // country do not appear.
        assertEquals("1 Rue de la Gare\n1611 Luxembourg", screen.findViewById<TextView>(R.id.shopAddress).text.toString())
        // Monday shows its range after the day name, while Sunday, with both times null, shows the
        // day name alone; lines are joined with a newline.
        assertEquals("${Formatters.DisplayFormatters.formatDayOfWeek(DayOfWeek.MONDAY)} " +
            "${Formatters.DisplayFormatters.formatTime(nine)} - ${Formatters.DisplayFormatters.formatTime(noon)}\n" +
            "${Formatters.DisplayFormatters.formatDayOfWeek(DayOfWeek.SUNDAY)}",
            screen.findViewById<TextView>(R.id.extraInfoTextView).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.vldLayout).visibility)
        // Battery is absent from the shop's services, so its layout is GONE.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.batteryLayout).visibility)
        // the titles of the services stand in their layouts: a service the shop lacks shows no title
        assertFalse(screen.findViewById<View>(R.id.batteryTitle).isShown)
    }
}
