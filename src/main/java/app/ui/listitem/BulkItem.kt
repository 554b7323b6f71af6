/*
 * Row model with a mutable check state and an optional title and subtitle.
 */
package app.ui.listitem

data class BulkItem(
    var isChecked: Boolean,
    val title: String?,
    val subTitle: String?
)
