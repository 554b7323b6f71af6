/*
 * Opens the account home as a rider reaches it and follows it into FavoritesStationsActivity,
 * checking what both screens show against the StandInNetwork server. setUp signs in a rider and
 * bookmarks stations 1 and 2 through the bookmark API, so every test starts with two favourites.
 * openAccountHome also keeps the hosting NavigationActivity in shell. The swipe test needs it to
 * read the started intent and to hand the favourites screen's result back. texts() flattens the
 * text of every TextView under a view, and is used both for waiting and for asserting.
 */
package com.telmerio.vls.app.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import app.remote.api.StationBookmarkApi
import com.telmerio.vls.app.account.favorite.FavoritesStationsActivity
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import api.AccountService as AccountApi

/**
 * The account home (the main shell's nav_account destination, from the drawer) and the favourite
 * stations screen it opens, for a rider signed in on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var rider: RiderSession
    private lateinit var shell: NavigationActivity

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        rider = RiderSession(app).signIn()
        val bookmarks = rider.network.retrofit.create(StationBookmarkApi::class.java)
        // blockingAwait makes both bookmarks exist on the server before any screen is opened.
        listOf(1L, 2L).forEach { bookmarks.addStationBookmark(rider.network.behavior.contractName, rider.accountId, it).blockingAwait() }
    }

    @Test
    fun theHomeShowsTheRidersFavouritesAndRewardPoints() {
        state().setRewardBalance(rider.accountId, 30)
        val home = openAccountHome()

        idleUntil { texts(home.requireView()).contains("2 favourite stations") }
        // The filter must leave exactly this one string, so the count appears once and in its
        // plural form.
        assertEquals(listOf("2 favourite stations"), texts(home.requireView()).filter { it.contains("favourite station") })
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.rewardsLayout).visibility)
        assertEquals("30", home.requireView().findViewById<TextView>(R.id.rewardsEarnedPointsTextView).text.toString())
    }

    @Test
    fun aFavouriteSwipedAwayIsRemovedAndTheHomeCountsOneLess() {
        val home = openAccountHome()
        idleUntil { texts(home.requireView()).contains("2 favourite stations") }
        // Tapping the favourites shortcut starts the favourites screen for a result from the
        // shell.
        row(home.requireView(), app.getString(R.string.account_item_favorite_stations)).performClick()
        // Read from the shell, which holds the start-for-result record that receiveResult later
        // answers.
        val started = shadowOf(shell).nextStartedActivityForResult
        assertEquals(FavoritesStationsActivity::class.java.name, started.intent.component!!.className)

        val favourites = Robolectric.buildActivity(FavoritesStationsActivity::class.java, started.intent).setup().get()
        val list = favourites.findViewById<RecyclerView>(R.id.listView)
        // Waits for both the adapter count and the laid-out children, since
        // findViewHolderForAdapterPosition below needs a bound row.
        idleUntil { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        // Checks the row at position 0 by its title, which identifies the row the swipe below
        // removes.
        assertEquals(listOf("GARE CENTRALE"), texts(list.getChildAt(0)).filter { it == "GARE CENTRALE" })

        // the row swiped to the left (the ItemTouchHelper's callback, as the gesture ends)
        val touch = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in the private field mCallback. Reading it by
        // reflection lets onSwiped be called directly, as the helper does when a swipe ends,
        // without simulating the drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touch) as ItemTouchHelper.Callback
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // The adapter drops the row only after the removal has been handled, so the server is read
        // after this wait.
        idleUntil { list.adapter!!.itemCount == 1 }

        val account = rider.network.retrofit.create(AccountApi::class.java)
            .getAccount(rider.network.behavior.contractName, rider.accountId).blockingFirst()
        // Only station 2 is left, so the swipe at position 0 removed station 1 on the server.
        assertEquals(setOf(2), account.stations)
        // RESULT_OK tells the home that its favourites changed.
        assertEquals(Activity.RESULT_OK, shadowOf(favourites).resultCode)

        // The result is delivered to the shell by hand, with no data intent, as the system would
        // on return; the home then reloads its count.
        shadowOf(shell).receiveResult(started.intent, shadowOf(favourites).resultCode, null)
        idleUntil { texts(home.requireView()).contains("1 favourite station") }
        // With a single favourite, the label uses the singular form and still appears exactly
        // once.
        assertEquals(listOf("1 favourite station"), texts(home.requireView()).filter { it.contains("favourite station") })
    }

    /** The account home as the rider reaches it: the app from its launcher, then the drawer's account entry. */
    private fun openAccountHome(): AccountFragment {
        val home = rider.openFromDrawer(R.id.nav_account) as AccountFragment
        // Kept so later steps can read the activities this shell started and deliver results to
        // it.
        shell = home.requireActivity() as NavigationActivity
        return home
    }

    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()

    /**
     * Walks the tree depth-first: a TextView gives its text, a ViewGroup its children's texts in
     * child order, and any other view nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shortcut row whose title is [title]. */
    private fun row(view: View, title: String): View {
        val grid = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Only laid-out children are searched, and single() fails if no row or several rows carry
        // the title.
        return (0 until grid.childCount).map { grid.getChildAt(it) }.single { texts(it).contains(title) }
    }
}
