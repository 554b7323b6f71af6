/*
 * Holds one pending permission set and the listeners awaiting its shared result.
 */
package com.telmerio.vls.app.permissions

data class PermissionRequest(
    val permissions: Array<String>,
    val listeners: ArrayList<(Boolean) -> Unit>
)
