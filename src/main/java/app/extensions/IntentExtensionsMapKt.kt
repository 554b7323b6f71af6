package app.extensions

import android.content.Intent

// The extras of the map's location screens (moved out of IntentExtensionsKt.kt, so each part's screens build on their own).

fun Intent.putGpsStringId(id: Int): Intent =
    putExtra("GPS_STRING_ID", id)

/**
 * The put side stores a plain Int, which comes back boxed as an Integer from getSerializableExtra.
 * The safe cast returns null when the key is absent or holds another type, instead of defaulting
 * to 0 the way getIntExtra would.
 */
fun Intent.getGpsStringId() = getSerializableExtra("GPS_STRING_ID") as? Int
