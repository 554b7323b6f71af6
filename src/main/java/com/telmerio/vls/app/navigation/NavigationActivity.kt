/*
 * Hosts the main navigation screen behind a gate. On a fresh start it shows an empty layout and
 * launches SponsoringActivity while the splash screen stays up. Only when that activity returns
 * does it inflate the layout that holds NavigationFragment. The completed flag survives recreation
 * through the saved state, so a restored activity goes straight to the main layout. Later intents,
 * up presses and back presses are forwarded to that fragment.
 */
package com.telmerio.vls.app.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import chat.SalesforceChatHelper
import com.telmerio.vls.app.sponsoring.SponsoringActivity
import com.telmerio.vls.databinding.ActivityNavigationBinding
import com.telmerio.vls.databinding.EmptyBinding
import com.telmerio.vls.luxembourg.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NavigationActivity : HiltNavigationActivity() {

    private var sponsoringCompleted = false

    /**
     * Null until the main layout is inflated, so any call that reaches the fragment before
     * sponsoring returns finds null here.
     */
    private val navigationFragment: NavigationFragment?
        get() = supportFragmentManager.findFragmentById(R.id.navigationFragment) as? NavigationFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen stays until the sponsoring screen has returned
        installSplashScreen().setKeepOnScreenCondition { !sponsoringCompleted }
        super.onCreate(savedInstanceState)
        sponsoringCompleted = savedInstanceState?.getBoolean(KEY_SPONSORING_COMPLETED) ?: false
        if (sponsoringCompleted) {
            inflateMainLayout()
            return
        }

        val empty = EmptyBinding.inflate(layoutInflater)
        setContentView(empty.root)
        launchSponsoring()
    }

    private fun inflateMainLayout() {
        val binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun launchSponsoring() {
        // Runs for any result code, including a cancelled one; registration happens inside
        // onCreate, which the Activity Result API requires before the activity is started.
        val launcher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            sponsoringCompleted = true
            inflateMainLayout()
        }

        launcher.launch(Intent(this, SponsoringActivity::class.java))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SPONSORING_COMPLETED, sponsoringCompleted)
    }

    override fun onDestroy() {
        super.onDestroy()
        SalesforceChatHelper.endSession()
    }

    private companion object {
        private const val KEY_SPONSORING_COMPLETED = "sponsoringCompleted"
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later getIntent calls see the newest extras, such as
        // those MessagesService adds before opening this activity.
        setIntent(intent)
        navigationFragment?.onPrepare(intent?.extras)
    }

    override fun onNavigateUp(): Boolean {
        return navigationFragment!!.navigateUp() || super.onSupportNavigateUp()
    }

    /** The action bar's button (drawer or up arrow), as setupActionBarWithNavController wires it, navigates up as onNavigateUp does. */
    override fun onSupportNavigateUp(): Boolean = onNavigateUp()

    override fun onBackPressed() {
        navigationFragment?.onBackPressed()
    }
}
