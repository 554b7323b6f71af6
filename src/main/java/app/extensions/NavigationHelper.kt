/*
 * Navigates only to destinations that exist in the current graph.
 */
package app.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.navigateIfDestinationExists(
    @IdRes destinationId: Int,
    bundle: Bundle = Bundle()
) {
    // An id that is not in the graph, or a null graph, is silently skipped rather than navigated
    // to.
    this.graph?.findNode(destinationId)?.let { this.navigate(destinationId, bundle) }
}
