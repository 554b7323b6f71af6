/*
 * Runs the app end to end on demand rather than checking it. It starts a StandInServer on port
 * 8080 and builds the launcher activity from the package's launch intent. Each activity the
 * launcher starts for a result is then driven by idling the main looper until it finishes or 15
 * seconds pass, and its result is handed back. Only when that queue is empty is the launcher made
 * visible and given three more seconds, so the printed path and the PNG show the settled screen.
 */
package com.telmerio.vls.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import org.junit.Assume.assumeTrue
import standin.server.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command (not a test: it runs only with -Dstart.app=true): starts the stand-in
 * server, then the app from its launcher intent with the real VLSApplication, lets the screens it opens run (the sponsor
 * welcome screen, which closes itself), prints the screen that shows and saves a PNG of it
 * (-Drobolectric.graphicsMode=NATIVE draws real pixels).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun run() {
        // Skips rather than fails unless the property is exactly "true", so ordinary test runs
        // report this as ignored.
        assumeTrue(System.getProperty("start.app") == "true")
        // The stand-in back end, on the port of the app's api_url (127.0.0.1:8080).
        try {
            StandInServer(File("stubs/server/data")).start(8080)
            println("stand-in server: 127.0.0.1:8080")
        } catch (e: java.net.BindException) {
            println("stand-in server: already serving 127.0.0.1:8080")
        }
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // The double-bang requires the manifest to declare a launcher activity; without one the
        // run stops with a NullPointerException.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        // Created and resumed, not yet drawn: on a device the screens it opens cover it, and its
        // splash screen holds its first frame until the sponsor screen returns.
        val controller = Robolectric.buildActivity(activityClass, launch).create().start().postCreate(null).resume()
        val launcher = controller.get()
        println("launcher: ${launcher.javaClass.name}")

        // Each screen the launcher starts for a result runs until it finishes; its result goes back.
        var started = shadowOf(launcher).nextStartedActivityForResult
        while (started != null) {
            val cls = Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java)
            val screen = Robolectric.buildActivity(cls, started.intent).setup().get()
            println("started: ${cls.name}")
            // Each screen gets at most 15 seconds; one that never finishes still has its current
            // result code passed back, and "finished: false" is printed.
            val deadline = System.currentTimeMillis() + 15_000
            while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
                // Idling runs the work posted to the main thread; the sleep gives work on other
                // threads time to post back before the next idle.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val shadow = shadowOf(screen)
            println("  finished: ${screen.isFinishing}, result ${shadow.resultCode}")
            // The result goes back with the original intent, so the launcher matches it to the
            // request it made; handling it may queue the next screen, which the loop then picks
            // up.
            shadowOf(launcher).receiveResult(started.intent, shadow.resultCode, shadow.resultIntent)
            started = shadowOf(launcher).nextStartedActivityForResult
        }
        // The activity is attached to a window and laid out only now, so the decor view has a
        // measured size for the bitmap below.
        controller.visible()
        val settle = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < settle) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        println("screen: ${describe(launcher)}")
        val root = launcher.window.decorView
        // The bitmap takes its size from the laid-out decor view: a full-screen view at xhdpi (2
        // pixels per dp) is 720x1280. A zero width or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshot.dir property overrides the folder; mkdirs creates missing parents and
        // does nothing if the folder exists.
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots"))
        dir.mkdirs()
        val png = File(dir, "start.png")
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    /**
     * Builds a path such as "NavigationActivity > NavigationFragment > … > destination nav_map".
     * It lists the activity, each top-level fragment, and, for the navigation shell, the fragments
     * of its primary navigation child plus the resource name of its selected destination.
     */
    private fun describe(activity: Activity): String {
        val parts = mutableListOf(activity.javaClass.simpleName)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.forEach { fragment ->
                parts.add(fragment.javaClass.simpleName)
                if (fragment is NavigationFragment) {
                    // The safe calls add nothing when the shell has no primary navigation fragment
                    // yet.
                    fragment.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                        ?.forEach { parts.add(it.javaClass.simpleName) }
                    parts.add("destination " + activity.resources.getResourceEntryName(fragment.selectedDestination))
                }
            }
        }
        // The suffix marks a launcher whose decor view is not VISIBLE, so a screenshot of a hidden
        // window can be told apart.
        return parts.joinToString(" > ") + if (activity.window.decorView.visibility == View.VISIBLE) "" else " (hidden)"
    }
}
