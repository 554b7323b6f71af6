/*
 * Holds one account row: id, icon and title resource ids, and an optional subtitle that can be
 * changed.
 */
package account2

class AccountItem(
        val id: Long,
        val iconResId: Int,
        val titleResId: Int,
        var subtitle: String? = null
) {
    companion object
}
