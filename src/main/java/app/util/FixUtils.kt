/*
 * Holds Android compatibility helpers as one stateless object. It has an orientation lock that
 * skips API 26, a unit rescale for values below API 26, and view-binding inflation that restores
 * locales captured before inflating. inflate calls applyLocales for the inflater's context and
 * then the application context, and applyLocaleList converts an androidx LocaleListCompat before
 * using the same path.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method

object FixUtils {
    fun lockPortrait(activity: Activity) {
        // The requested orientation is left unchanged on API 26 exactly.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * From API 26 on the value is returned unchanged; below API 26 it is rescaled
     * from 1000-based to 1024-based units.
     * @return the resulting value as a Long.
     */
    fun toBytes(featureValue: Int): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            featureValue.toLong()
        } else {
            // Integer division runs first and truncates: 5_000_000 becomes 5 and then 5_242_880,
            // while 1_500_000 drops to 1 and yields 1_048_576.
            featureValue / 1000L / 1000L * 1024L * 1024L
        }
    }

    fun <T : androidx.viewbinding.ViewBinding> inflate(inflater: LayoutInflater, inflateMethod: Method, container: ViewGroup?, attachToRoot: Boolean): T {
        val context = inflater.context
        // These locales are read before inflation so the same values can be reapplied to both
        // contexts afterwards.
        val currentLocales = context.resources.configuration.locales
        // The method is invoked with a null receiver, so inflateMethod must be static and accept
        // these three arguments; the result is cast unchecked to T.
        val binding = inflateMethod.invoke(null, inflater, container, attachToRoot) as T
        applyLocales(context, currentLocales)
        val appContext = context.applicationContext
        applyLocales(appContext, currentLocales)
        return binding
    }

    fun applyLocales(context: Context, locales: LocaleList) {
        val resources = context.resources
        val config = resources.configuration
        LocaleList.setDefault(locales)
        config.setLocales(locales)
        // updateConfiguration receives a fresh Configuration that carries only the locales, after
        // the current one was also changed in place.
        val config2 = Configuration()
        config2.setLocales(locales)
        resources.updateConfiguration(config2, resources.displayMetrics);
    }

    fun applyLocaleList(context: Context, locales: androidx.core.os.LocaleListCompat) {
        val platformLocales = locales.unwrap() as LocaleList
        applyLocales(context, platformLocales)
    }
}
