/*
 * Declares a predicate over map items, with two shared filters, typed for MapItem, that accept
 * every item or reject every item.
 */
package map.filter

import com.telmerio.vls.app.map.model.MapItem

interface MapItemFilter<T : MapItem> {
    companion object Filters {
        val acceptAll: MapItemFilter<MapItem> = object : MapItemFilter<MapItem> {
            override fun accept(item: MapItem) = true
        }

        val rejectAll: MapItemFilter<MapItem> = object : MapItemFilter<MapItem> {
            override fun accept(item: MapItem) = false
        }
    }

    fun accept(item: T): Boolean
}
