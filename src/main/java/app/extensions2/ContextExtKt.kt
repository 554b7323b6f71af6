/*
 * Context helpers that resolve a theme attribute to a resource id and read an optional string
 * resource.
 */
package app.extensions2

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StringRes

fun Context.getThemeResourceId(@AttrRes attr: Int): Int {
  return theme.obtainStyledAttributes(intArrayOf(attr)).run {
    // Yields -1 when the theme lacks the attribute; the typed array is recycled once the id is
    // read.
    getResourceId(0, -1).also { recycle() }
  }
}

fun Context.getStringOrNull(@StringRes resId: Int): String? = when {
  resId != 0 -> getString(resId)
  else -> null
}
