package com.telmerio.vls.app.news

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/**
 * The news, from the drawer of the main shell: the contract's feed is listed, and a tapped news
 * opens in the detail pager.
 */
@RunWith(RobolectricTestRunner::class)
class NewsScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theFeedIsListedAndATappedNewsOpens() {
        val news = RiderSession(app).signIn().openFromDrawer(R.id.nav_news) as NewsFragment
        val list = news.requireView().findViewById<RecyclerView>(R.id.listView)
        idleUntil { list.childCount == 2 }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() }
        assertEquals(listOf("New stations in Kirchberg", "Winter hours"), titles)

        list.getChildAt(1).performClick()
        val intent = shadowOf(news.requireActivity()).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        val shown = { detail.findViewById<RecyclerView?>(R.id.listView)?.getChildAt(0)?.findViewById<TextView>(R.id.newsTitleTextView)?.text?.toString() }
        idleUntil { shown() != null }
        assertEquals("Winter hours", shown())
    }

    @Test
    fun aNewsPublishedLaterShowsWhenTheScreenOpensAgain() {
        val rider = RiderSession(app).signIn()
        val first = rider.openFromDrawer(R.id.nav_news).requireView().findViewById<RecyclerView>(R.id.listView)
        idleUntil { first.childCount == 2 }
        val guid = "0b7c3a52-6a8e-4c61-9d2a-1f4e2b9c7d09"
        state().addNews(ObjectMapper().createObjectNode().put("guid", guid).put("author", "vls").put("pubDate", "2024-04-02T09:00:00Z")
            .put("title", "Spring opening").put("description", "Ten stations reopen.").apply { putArray("platforms").add("MOBILE") })
        try {
            val again = rider.openFromDrawer(R.id.nav_news).requireView().findViewById<RecyclerView>(R.id.listView)
            idleUntil { again.childCount == 3 }
            assertEquals(3, again.childCount)
        } finally {
            state().removeNews(guid)
        }
    }
}
