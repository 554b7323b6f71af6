/*
 * Exception type that carries only a message string, with no cause.
 */
package com.telmerio.cyclocity.vls.core.app.adapter.recyclerview

class SectionedRecyclerViewException(message: String) : Exception(message)
