/*
 * Base for a list group that keeps its own expanded flag and decides membership through matches.
 * createItem falls back to a default ExpandableItem when getItemInfo returns null.
 */
package app.ui.list

abstract class ExpandableGroup<T>(isExpanded: Boolean = true) {
    private var expanded = isExpanded

    val isExpanded: Boolean
        get() = expanded

    abstract fun matches(item: T): Boolean

    open fun getItemInfo(): ExpandableItem? {
        return null
    }

    open fun createItem(item: T): ExpandableItem {
        return getItemInfo() ?: ExpandableItem()
    }

    fun setExpanded(isExpanded: Boolean) {
        this.expanded = isExpanded
    }
}
