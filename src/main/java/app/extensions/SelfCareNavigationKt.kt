/*
 * Navigates through a NavController's actions, either directly or only when the action can be
 * resolved. The helper object holds the calls, and the top-level functions and extensions forward
 * to it with the controller as a receiver or an argument.
 */
package app.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigation through the actions of a navigation graph, as the self-care screens use it: the
 * action id is resolved from the current destination (or the graph's global actions), with an
 * optional bundle of arguments for the destination.
 */
object NavigationHelper {

    /**
     * The bundle defaults to null, so the destination gets no arguments when none are passed.
     */
    fun navigate(navController: NavController, @IdRes actionId: Int, bundle: Bundle? = null) {
        navController.navigate(actionId, bundle)
    }

    /**
     * Makes the same call as navigate, but the bundle cannot be null.
     */
    fun navigateWithBundle(navController: NavController, @IdRes actionId: Int, bundle: Bundle) {
        navController.navigate(actionId, bundle)
    }
}

fun navigate(navController: NavController, @IdRes actionId: Int, bundle: Bundle? = null) =
    NavigationHelper.navigate(navController, actionId, bundle)

/** Goes on to the next step of a flow through the given action. */
fun NavController.goToNext(@IdRes actionId: Int, bundle: Bundle? = null) =
    NavigationHelper.navigate(this, actionId, bundle)

/**
 * Navigates only when the action is known from the current destination, so a second tap (or a
 * result arriving after the user left the screen) does nothing instead of failing.
 */
fun navigateSafely(navController: NavController, @IdRes actionId: Int, bundle: Bundle? = null) {
    // With no current destination, for example before a graph is set, the call returns without
    // navigating.
    val destination = navController.currentDestination ?: return
    // If the id is neither an action of the current destination nor of the graph, nothing happens,
    // where a plain navigate would throw.
    if (destination.getAction(actionId) != null || navController.graph.getAction(actionId) != null) {
        navController.navigate(actionId, bundle)
    }
}

/**
 * The extension compiles to the same static signature as the top-level navigateSafely, so it needs
 * its own JVM name.
 */
@JvmName("navigateSafelyFrom")
fun NavController.navigateSafely(@IdRes actionId: Int, bundle: Bundle? = null) =
    navigateSafely(this, actionId, bundle)
