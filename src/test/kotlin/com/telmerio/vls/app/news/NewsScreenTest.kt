/*
 * Opens the news from the main shell's drawer and checks the list of the feed on the server that
 * StandInNetwork runs. Tapping the second row opens NewsDetailActivity on that news, and a news
 * added on the server shows when the screen is opened again. On a French configuration, a news
 * dated in RFC 822 English shows with a day/month/year date, the drawer entry reached by a real
 * touch. Tests that add a news remove it by guid in a finally block, so later tests see the base
 * feed of two items.
 */
package com.telmerio.vls.app.news

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.news.details.NewsDetailActivity
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The news, from the drawer of the main shell: the contract's feed is listed, and a tapped news
 * opens in the detail pager. On a French device, a feed date in English (RFC 822) still shows.
 */
@RunWith(RobolectricTestRunner::class)
class NewsScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theFeedIsListedAndATappedNewsOpens() {
        // openFromDrawer returns the fragment the drawer entry shows.
        val news = RiderSession(app).signIn().openFromDrawer(R.id.nav_news) as NewsFragment
        val list = news.requireView().findViewById<RecyclerView>(R.id.listView)
        // The base feed holds two news, listed in the order asserted below.
        idleUntil { list.childCount == 2 }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() }
        assertEquals(listOf("New stations in Kirchberg", "Winter hours"), titles)

        // Tapping the second row must open the detail on that news, which the detail's first row
        // then shows.
        list.getChildAt(1).performClick()
        val intent = shadowOf(news.requireActivity()).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        // The detail activity is built by hand from the captured intent.
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val shown = { detail.findViewById<RecyclerView?>(R.id.listView)?.getChildAt(0)?.findViewById<TextView>(R.id.newsTitleTextView)?.text?.toString() }
        // The pager's rows load asynchronously; the lambda yields null until the first title
        // exists.
        idleUntil { shown() != null }
        assertEquals("Winter hours", shown())
    }

    @Test
    fun aNewsPublishedLaterShowsWhenTheScreenOpensAgain() {
        val rider = RiderSession(app).signIn()
        val first = rider.openFromDrawer(R.id.nav_news).requireView().findViewById<RecyclerView>(R.id.listView)
        idleUntil { first.childCount == 2 }
        // A fixed guid lets the finally block remove exactly this news.
        val guid = "0b7c3a52-6a8e-4c61-9d2a-1f4e2b9c7d09"
        // The news is added only after the screen has first shown two items, so the third can only
        // come from opening it again; it has the feed's fields and the MOBILE platform.
        state().addNews(ObjectMapper().createObjectNode().put("guid", guid).put("author", "vls").put("pubDate", "2024-04-02T09:00:00Z")
            .put("title", "Spring opening").put("description", "Ten stations reopen.").apply { putArray("platforms").add("MOBILE") })
        // The server's feed outlives the test, so the news is removed even when an assertion
        // fails.
        try {
            val again = rider.openFromDrawer(R.id.nav_news).requireView().findViewById<RecyclerView>(R.id.listView)
            idleUntil { again.childCount == 3 }
            assertEquals(3, again.childCount)
        } finally {
            state().removeNews(guid)
        }
    }

    /**
     * On a French device (a phone's height, so the drawer shows News without scrolling), News touched in
     * the drawer lists a news whose feed date is in English, with that date.
     */
    @Test
    @Config(qualifiers = "fr-rFR-w360dp-h740dp")
    fun onAFrenchDeviceANewsDatedInEnglishShowsWithItsDate() {
        val guid = "0b7c3a52-6a8e-4c61-9d2a-1f4e2b9c7d10"
        // The date is in RFC 822 English while the device is French, which is the case under test.
        state().addNews(ObjectMapper().createObjectNode().put("guid", guid).put("author", "vls").put("pubDate", "Mon, 06 May 2024 07:30:00 GMT")
            .put("title", "Night service").put("description", "The bikes run all night.").apply { putArray("platforms").add("MOBILE") })
        try {
            RiderSession(app).signIn()
            val navigation = RiderSession.openShellWithContract(app)
            // Touching the action bar's navigation button opens the drawer, as a rider would.
            RiderSession.touchNavigationButton(navigation.requireActivity().findViewById<Toolbar>(androidx.appcompat.R.id.action_bar))
            val drawer = navigation.requireView() as DrawerLayout
            // computeScroll is called on each poll so that the drawer's opening slide moves on
            // until isDrawerOpen is true.
            idleUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
            val entries = ArrayList<View>()
            // The News entry is found by its text, and single() requires exactly one match before
            // it is touched.
            drawer.findViewById<NavigationView>(R.id.mainNavigationView).findViewsWithText(entries, app.getString(R.string.nav_title_news), View.FIND_VIEWS_WITH_TEXT)
            RiderSession.touchAtCentre(entries.single())

            // The NewsFragment is the last child of the primary navigation fragment; the lambda
            // yields null until it is shown.
            val news = { navigation.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull() as? NewsFragment }
            // Each row gives its title and date as a pair; rows without a title view are skipped,
            // and before the list exists the result is empty.
            val rows = { news()?.view?.findViewById<RecyclerView>(R.id.listView)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
                .mapNotNull { row -> row.findViewById<TextView?>(R.id.titleTextView)?.let { it.text.toString() to row.findViewById<TextView>(R.id.dateTextView).text.toString() } } }
            // Newest first, with dates in day/month/year form: "Mon, 06 May 2024" shows as
            // 06/05/2024.
            val expected = listOf("Night service" to "06/05/2024", "New stations in Kirchberg" to "01/03/2024", "Winter hours" to "15/01/2024")
            idleUntil { rows() == expected }
            assertEquals(expected, rows())
        } finally {
            state().removeNews(guid)
        }
    }
}
