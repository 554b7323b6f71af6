/*
 * Row model with a mutable check state and an optional title and description.
 */
package app.ui.listitem

data class CheckboxItem(
    var isChecked: Boolean,
    val title: String?,
    val description: String?
)
