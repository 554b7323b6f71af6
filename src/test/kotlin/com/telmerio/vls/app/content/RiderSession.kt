/*
 * Shared helpers for the Robolectric screen tests. A RiderSession creates a new rider on the
 * server under a random e-mail. It then writes that rider's tokens and account id into the app's
 * account manager, taken from the Hilt singleton component, so screens start signed in. The
 * companion starts the server and clears storage (prepare, once per test) and launches the main
 * shell past the sponsor screen. It also waits for the contract and provides input helpers that
 * dispatch real touch events. idleUntil is the common wait: it keeps running the main looper
 * because server answers arrive on other threads.
 */
package com.telmerio.vls.app.content

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.cyclocity.vls.core.widget.PinPad
import com.telmerio.vls.app.base.PresenterView
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.luxembourg.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import app.auth.model2.OpenIDPayload
import app.data.StandInNetwork
import com.telmerio.vls.di.SingletonComponentImpl
import com.telmerio.vls.di.StartBindings
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import standin.server.State

/**
 * The content part's screens run for a rider signed in on the stand-in server and in the app's own
 * session (the account manager the screens read), as after the sign-in screen.
 */
class RiderSession(val app: Application) {
    /**
     * Each RiderSession has its own StandInNetwork instance, used for sign-in and for Retrofit
     * calls in the tests.
     */
    val network = StandInNetwork(app)
    /**
     * The random UUID keeps each rider's address distinct from those of earlier sessions.
     */
    val email = "rider-${UUID.randomUUID()}@vls.example"
    /**
     * Only signIn sets this; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var accountId: UUID

    fun signIn(): RiderSession {
        // signInNewRider returns the token pair, and accountId then looks up the id under the same
        // e-mail. signIn must run before openFromDrawer or any read of accountId.
        val token = network.signInNewRider(email)
        accountId = network.accountId(email)
        // The application is the Hilt-generated component manager. The cast to
        // SingletonComponentImpl lets StartBindings return the account manager the screens read.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        val session = StartBindings.accountManager(component)
        // The session is saved before sessionId is set. The payload carries the id token, the
        // refresh token and the e-mail, and its first two arguments are null.
        session.saveSession(OpenIDPayload(null, null, token.idToken, token.refreshToken, email))
        session.sessionId = accountId
        return this
    }

    /**
     * The app from its launcher intent (the sponsor welcome screen answered), then the drawer entry
     * [item] tapped; returns the fragment the main shell shows once it is there.
     */
    fun openFromDrawer(item: Int): Fragment {
        val navigation = openShellWithContract(app)
        // The screen on show is the last child fragment of the primary navigation fragment; this
        // is null while the navigation host has none.
        val shown = { navigation.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull() }
        // The drawer is used once the start screen (the map) has had its own contract answer and
        // prepared itself: left before that answer, it drops it on stop and never loads the stations
        // that other screens read from the database.
        idleUntil { (shown() as? PresenterView)?.isPrepared() != false }
        navigation.requireView().findViewById<NavigationView>(R.id.mainNavigationView).menu.performIdentifierAction(item, 0)
        // Waits for both the selected destination and the new fragment's view, so the caller gets
        // the target screen and not the start screen.
        idleUntil { navigation.selectedDestination == item && shown()?.view != null }
        return shown()!!
    }

    companion object {
        /** Starts the stand-in server and clears the app's storage, before each test. */
        fun prepare(app: Application) {
            StandInNetwork.startServer()
            StandInNetwork.initStorage(app)
        }

        /**
         * The app from its launcher intent, the sponsor welcome screen answered: the main shell's
         * navigation fragment, once its view is there.
         */
        fun openShell(app: Application): NavigationFragment {
            val shell = launchShell(app).get()
            val navigation = { shell.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavigationFragment? }
            // The lambda looks the fragment up again on each pass until its view exists.
            idleUntil { navigation()?.view != null }
            return navigation()!!
        }

        /**
         * The main shell's navigation fragment, as [openShell] gives it, once the app has loaded its
         * contract, as a rider's app has it before any other screen: the screens behind it read it.
         */
        fun openShellWithContract(app: Application): NavigationFragment {
            val navigation = openShell(app)
            val behavior = StartBindings.appBehavior((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl)
            // Per the doc above, appBehavior reports initialized once the contract has loaded.
            idleUntil { behavior.isInitialized() }
            return navigation
        }

        /**
         * The main shell's activity from the launcher intent, the sponsor welcome screen answered; its
         * controller, for a test that later sends the app to the background.
         */
        fun launchShell(app: Application): ActivityController<NavigationActivity> {
            // The package must declare a launcher activity; otherwise the !! throws here.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val controller = Robolectric.buildActivity(NavigationActivity::class.java, launch).setup()
            val shell = controller.get()
            // At launch the shell starts the sponsor welcome screen for a result. Answering with
            // RESULT_CANCELED hands control back to the shell, and the read fails if nothing was
            // started.
            shadowOf(shell).receiveResult(shadowOf(shell).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
            return controller
        }

        /** The uncaught exceptions of the main thread while [run] runs. */
        fun crashes(run: (List<Throwable>) -> Unit): List<Throwable> {
            // A copy-on-write list lets run read the list, as leaveForPaymentsThenRelease's wait
            // does, while the handler adds to it.
            val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
            val thread = Thread.currentThread()
            val handler = thread.uncaughtExceptionHandler
            // Only this thread's handler is replaced, and it records exceptions instead of passing
            // them on. The finally block restores the earlier handler even when run throws.
            thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
            try {
                run(crashes)
            } finally {
                thread.uncaughtExceptionHandler = handler
            }
            return crashes
        }

        /**
         * Runs [run] while the stand-in server holds its answer to each request whose path matches [path],
         * until [run] calls the release it is given (or ends).
         */
        fun <T> holdingAnswers(path: Regex, run: (release: () -> Unit) -> T): T {
            val held = java.util.concurrent.CountDownLatch(1)
            // State.answering is a static hook called with each request path. Matching requests
            // block on the latch until it is released.
            State.answering = java.util.function.Consumer { if (it.matches(path)) held.await() }
            try {
                // Returns run's result. The release counts the latch to zero, which frees every
                // held answer at once and lets later matching requests through.
                return run { held.countDown() }
            } finally {
                // Resetting the hook and counting down in finally means a run that threw, or never
                // released, leaves no request blocked. Counting down a latch already at zero
                // changes nothing.
                State.answering = java.util.function.Consumer { }
                held.countDown()
            }
        }

        /** The drawer of [shell] leaves for Payments, then the held answer is released: the main thread's uncaught exceptions meanwhile. */
        fun leaveForPaymentsThenRelease(shell: Activity, release: () -> Unit): List<Throwable> = crashes { crashes ->
            shell.findViewById<NavigationView>(R.id.mainNavigationView).menu.performIdentifierAction(R.id.nav_payments, 0)
            // The navigation to Payments is processed on the looper before release lets the held
            // answer through.
            shadowOf(Looper.getMainLooper()).idle()
            release()
            // Waits up to 2 s for a crash; with none, the list comes back empty after the timeout.
            idleUntil(2_000) { crashes.isNotEmpty() }
        }

        /** A finger's touch (down, up) at the centre of the laid-out [view], dispatched to its window. */
        fun touchAtCentre(view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // The centre is in window coordinates. For example, a view at (100, 400) sized 200 by
            // 80 is touched at (200, 440).
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // Dispatching to the root view lets the window's hit testing pick the target, as
                // for a real touch. Both events share one timestamp and have no meta state.
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            }
            // The click that ACTION_UP posts is handled before this returns.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** A touch on the navigation button (the drawer's or the up arrow) of the action bar [bar]. */
        fun touchNavigationButton(bar: Toolbar) =
            touchAtCentre((0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageButton>().single())

        /** [pin] tapped on the keys of [pad], which a touch on the PIN [field] shows first if it is hidden. */
        fun tapPin(field: InputText, pad: PinPad, pin: String) {
            // Touching the field's EditText brings up the pad when it is hidden.
            if (!pad.isShown) touchAtCentre(field.getEditText())
            for (digit in pin) {
                // Every pad child must be a TextView with exactly one character, and exactly one
                // key must match the digit; otherwise the cast or single throws.
                val key = (0 until pad.childCount).map { pad.getChildAt(it) as TextView }.single { it.text.single() == digit }
                touchScrolledTo(key)
            }
        }

        /** A touch on [view] once the screen has scrolled it into sight, as a rider does when it lies below the window's edge. */
        fun touchScrolledTo(view: View) {
            // Passing true asks for an immediate scroll instead of an animated one, so the view's
            // whole rectangle is in sight after one looper pass.
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            touchAtCentre(view)
        }

        /**
         * As [touchScrolledTo], where the screen then scrolls on by itself (a focused field brought back, an
         * animation): the touch comes once that scroll has ended.
         */
        fun touchScrolledToOnceSettled(view: View) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            // Advances the main looper's clock by one second, so delayed scroll posts and
            // animations have run before the touch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            touchAtCentre(view)
        }

        /** Runs the main looper until the condition holds (the requests answer on other threads). */
        fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + timeoutMillis
            // The condition is checked before each pass, so a condition that already holds returns
            // at once. On timeout this returns without failing, and the caller's own assertion
            // fails.
            while (!condition() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                // Sleeps 20 ms between passes so the threads answering requests have time to post
                // their results.
                Thread.sleep(20)
            }
            // One last pass handles whatever was posted alongside the final change of the
            // condition.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
