/*
 * Writes and reads a source Class on an Intent under one shared extra key.
 */
package app.extensions2

import android.content.Intent

fun Intent.getSourceClass(): Class<*>? = getSerializableExtra("EXTRA_SOURCE") as Class<*>?

fun Intent.putSourceClass(source: Class<*>): Intent = putExtra("EXTRA_SOURCE", source)
