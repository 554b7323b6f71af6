package app.extensions

import android.content.Context

/** Opens the main shell on the drawer destination [itemId] (R.id.nav_map, ...), over what was open. */
fun navigateToDestination(context: Context, itemId: Int) =
    context.startNavigationActivity(itemId, clearTop = true)
