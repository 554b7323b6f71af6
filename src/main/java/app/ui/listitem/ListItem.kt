/*
 * Sealed list-row models, each carrying a string id that defaults to a random UUID.
 */
package app.ui.listitem

import java.util.UUID

sealed class ListItem {
    /**
     * Each subclass overrides id in its constructor, so the id takes part in the data class's
     * equals and copy.
     */
    open var id: String = UUID.randomUUID().toString()

    companion object {
        val TYPE_HEADER = -1
        val TYPE_TEXT = -2
        val TYPE_TITLE_DESCRIPTION = -3
    }

    data class TextItem(
            val text: String,
                         override var id: String = UUID.randomUUID().toString()) : ListItem()

    data class HeaderItem(override var id: String = UUID.randomUUID().toString()) : ListItem()

    data class TitleDescriptionItem(
            val title: String,
            val description: String,
            override var id: String = UUID.randomUUID().toString()): ListItem()
}
