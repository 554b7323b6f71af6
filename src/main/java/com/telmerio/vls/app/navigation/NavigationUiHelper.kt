/*
 * Connects a NavigationView menu to a NavController. The standard NavigationUI wiring comes first,
 * followed by a replacement item listener. After a successful navigation, that listener closes the
 * nearest enclosing DrawerLayout; otherwise it reports the tapped item to the given listener as a
 * synthetic destination. The returned flag decides whether the menu marks the item as selected.
 */
package com.telmerio.vls.app.navigation

import android.view.ViewParent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationView

object NavigationUiHelper {
    fun bind(
        navigationView: NavigationView,
        navController: NavController,
        listener: NavController.OnDestinationChangedListener
    ) {
        NavigationUI.setupWithNavController(navigationView, navController)
        navController.addOnDestinationChangedListener(listener)
        // Setting this listener replaces the one setupWithNavController installed, so closing the
        // drawer is done again here.
        navigationView.setNavigationItemSelectedListener { item ->
            val selected = NavigationUI.onNavDestinationSelected(item, navController)
            if (selected) {
                // Walks up the view parents until it finds a DrawerLayout; with none, the loop
                // ends at the root and nothing closes.
                var parent: ViewParent? = navigationView.parent
                do {
                    if (parent is DrawerLayout) {
                        parent.closeDrawer(GravityCompat.START)
                        break
                    }
                    parent = parent?.parent
                } while (parent != null)
            } else {
                // Items the controller could not navigate to are still reported to the listener
                val destination: NavDestination = androidx.navigation.fragment.FragmentNavigator.Destination(navController.navigatorProvider)
                destination.id = item.itemId
                listener.onDestinationChanged(navController, destination, null)
            }
            selected
        }
    }
}
