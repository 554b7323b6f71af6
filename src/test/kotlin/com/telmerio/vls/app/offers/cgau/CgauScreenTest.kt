/*
 * Opens CgauActivity by hand after a subscriber has signed in and the shell has loaded its
 * contract. It waits for the fragment's list, checks that it shows the VLS and PARKING terms in
 * that order, then taps the first row and waits for the downloaded file. StandInNetwork's server
 * and storage are set up before the test.
 */
package com.telmerio.vls.app.offers.cgau

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.subscribe.SubscribeSession
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The terms-of-sale screen (CgauActivity, which nothing in the app opens): it lists the valid
 * terms of sale of the contract's types and fetches the tapped one's file from the server.
 */
@RunWith(RobolectricTestRunner::class)
class CgauScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server answers the terms and their files; the storage is initialised for this test's
        // application.
        StandInNetwork.startServer()
        StandInNetwork.initStorage(app)
    }

    @Test
    fun theValidTermsAreListedAndTheTappedOneIsFetched() {
        SubscribeSession(app).signIn()
        // Nothing in the app opens this screen: it is opened once the app has started from its
        // launcher and loaded its contract, which the list's filter reads.
        RiderSession.openShellWithContract(app)
        // The screen is built directly from its own intent.
        val screen = Robolectric.buildActivity(CgauActivity::class.java, Intent(app, CgauActivity::class.java)).setup().get()
        // Returns null until the fragment and its list exist, so it can be polled.
        val list = { screen.supportFragmentManager.findFragmentById(R.id.cgauFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil { (list()?.childCount ?: 0) > 0 }

        // VLS is always listed, PARKING as the stand-in contract has parks; no contract names VLD.
        idleUntil { (list()?.childCount ?: 0) > 1 }
        val rows = list()!!
        assertEquals(listOf("Terms of sale VLS, version 1", "Terms of sale PARKING, version 1"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() })

        // The file is looked for in the first external cache directory, or in cacheDir if there is
        // none, named after the type and version.
        val terms = File(ContextCompat.getExternalCacheDirs(app).firstOrNull() ?: app.cacheDir, "cgau-VLS-1.pdf")
        // Deleting any earlier copy first means the wait below can end only on a fresh download.
        terms.delete()
        rows.getChildAt(0).performClick()
        // The download is asynchronous, so the test waits for a non-empty file.
        idleUntil { terms.length() > 0 }
        assertTrue(terms.readText().contains("Terms of sale VLS, version 1"))
    }
}
