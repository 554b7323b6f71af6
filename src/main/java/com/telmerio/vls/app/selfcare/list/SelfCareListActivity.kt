/*
 * Hosts the self-care navigation graph in a NavHostFragment and wires the toolbar's title and up
 * arrow to its NavController. The toolbar's navigation click goes up within the graph. It finishes
 * the activity instead when the current screen is the start destination or when the launching
 * intent carries LOAD_ACTION. The screen always requires login.
 */
package com.telmerio.vls.app.selfcare.list

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.databinding.ActivitySelfCareListBinding
import com.telmerio.vls.luxembourg.R

class SelfCareListActivity : SelfCareListActivityHilt() {
    private var loginRequired = true

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    private fun setupToolbar(binding: ActivitySelfCareListBinding) {
        val bar: ActionBarLayoutBinding = ActionBarLayoutBinding.bind(binding.root)

        setSupportActionBar(bar.toolbar)
        bar.toolbar.setNavigationOnClickListener { navigateBackOrFinish() }

        val actionBar = supportActionBar
        if (actionBar != null) {
            val background = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
            actionBar.setBackgroundDrawable(background)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = getString(R.string.nav_item_self_care)
        }

        val fragment = supportFragmentManager.findFragmentById(R.id.self_care_nav_host_fragment)
        // This cast throws if the container fragment is missing or is not a NavHostFragment.
        val navHostFragment = fragment as NavHostFragment
        navController = navHostFragment.navController

        // No top-level destination ids are given, so every destination counts as not top-level for
        // the up indicator.
        appBarConfiguration = AppBarConfiguration.Builder().build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    /**
     * The elvis operator binds tighter than ==, so missing extras count as "no LOAD_ACTION". At
     * the start destination, or with LOAD_ACTION present, the result is finish(). At any other
     * destination, including a null one, it is navigateUp().
     */
    fun navigateBackOrFinish() {
        val destination = navController.currentDestination

        // Only navigate back when there is possibility to go back in the navigation stack
        val shouldNavigateBack = (destination == null || navController.graph.startDestination != destination.id)
                && intent?.extras?.containsKey("LOAD_ACTION") ?: false == false

        if (shouldNavigateBack) {
            navController.navigateUp()
        } else {
            finish()
        }
    }

    override fun onPrepare(extras: Bundle?) {
        // Ignore state restore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelfCareListBinding.inflate(layoutInflater)
        setupToolbar(binding)
        setContentView(binding.root)
    }

    // region overrides ----------------------------
    override fun requiresLogin(): Boolean {
        // Always true here, as loginRequired is never changed in this class.
        return loginRequired
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the NavController has nothing to go up to.
        return (NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp())
    }
}
