/*
 * Calls ZoneId.systemDefault() once from init and discards the zone it returns; only the effect of
 * that first lookup counts.
 */
package startup

import android.content.Context
import org.threeten.bp.ZoneId

/**
 * What VLSApplication initialises first, before any other service: the date and time library.
 * The app formats and compares dates with threetenbp (org.threeten.bp) throughout; its time-zone
 * rules are loaded here once, at start, instead of on the first date shown on a screen.
 */
object AppInitializer {

    @JvmStatic
    fun init(context: Context) {
        ZoneId.systemDefault()
    }
}
