/*
 * RecyclerViewAdapter reads these: SINGLE and MANDATORY clear other selections when selecting,
 * MANDATORY makes deselectPosition refuse, and NONE never selects.
 */
package com.telmerio.cyclocity.vls.core.app.adapter.recyclerview

enum class SelectionMode {
    SINGLE,
    MULTIPLE,
    NONE,
    MANDATORY
}
