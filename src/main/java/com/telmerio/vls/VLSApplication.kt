/*
 * Application subclass that installs error hooks when it is constructed. In onCreate it publishes
 * the instance, initializes storage, maps, places and logging, clears selected cached keys and
 * registers a process lifecycle observer. The observer keeps the foreground flag and the event
 * sink in step with process start and stop. Low memory clears the cache provider, and onTerminate
 * writes the log tree to a temp file.
 */
package com.telmerio.vls

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.stetho.Stetho
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.luxembourg.R
import com.orhanobut.hawk.Hawk
import app.errors2.ErrorHandlers
import app.logging.ApplicationEventSink
import app.logging.FirebaseTree
import app.logging.StringLogTree
import maps.MapsInitializer
import app.mvp.SessionView
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.TrackHelper
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager as SessionRepository
import rxcache.CacheProvider
import app.errors.RxErrorHandler
import startup.AppInitializer
import timber.log.Timber
import javax.inject.Inject

class VLSApplication : BaseApplication() {

    @Inject
    lateinit var accountManager: SessionView

    @Inject
    lateinit var jacksonMapper: ObjectMapper

    @Inject
    lateinit var logger: ApplicationEventSink

    @Inject
    lateinit var fileTree: StringLogTree

    @Inject
    lateinit var sessionStore: SessionRepository


    /**
     * Runs in the constructor, before onCreate, so the handlers are installed before any service
     * initialization; throwables reported through ErrorHandlers go to Crashlytics via reportError.
     */
    init {
        ErrorHandlers.setHandler { reportError(it) }
        RxErrorHandler.install()
    }


    var data: Any? = null

    /**
     * Set only by the lifecycle observer: true from the process's onStart until its onStop.
     */
    var foreground = false
    private val lifecycleObserver = LifecycleObserver()

    override fun onCreate() {
        super.onCreate()
        // Must be assigned before anything reads VLSApplication.app, because the lazy property
        // unwraps instance with !! and keeps the first value it reads.
        instance = this

        initServices()
        val fb = FirebaseAnalytics.getInstance(this)
        fb.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)

        // Must run after initServices, because it uses Hawk, which is initialized there.
        clearCachedData()

        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(lifecycleObserver)

        startDeviceTracking();
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // notify
        logger.onLowMemory()
        // flush cache
        CacheProvider.get().clearAll()
    }

    override fun onTerminate() {
        super.onTerminate()
        fileTree.writeToTempFile()
        ProcessLifecycleOwner.get()
            .lifecycle.removeObserver(lifecycleObserver)
    }

    private fun startDeviceTracking() {
        TrackHelper.track().download().with(getTracker())

    }

    private fun initServices() {
        AppInitializer.init(this)

        Hawk.init(this).build()
        Stetho.initializeWithDefaults(this)
        MapsInitializer.init(this, getString(R.string.nornetor_api_key))
        Places.initialize(this, getString(R.string.google_maps_api_key))


        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // logger
        Timber.plant(FirebaseTree(firebaseAnalytics, jacksonMapper))

        accountManager.setSignInActivityClass(SignInActivity::class.java)
    }

    private fun clearCachedData() {
        // clean FCM cached token
        Hawk.delete("FCM_TOKEN")
        Hawk.delete("FAVORITES_STATIONS")
        Hawk.delete("STATIONS")
    }

    private inner class LifecycleObserver : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            foreground = true
            logger.onStarted()
        }

        override fun onStop(owner: LifecycleOwner) {
            foreground = false
            logger.onStopped()
        }
    }

    /**
     * The matomo_site_id string resource must parse as an Int, or toInt throws here.
     */
    override fun onCreateTrackerConfig(): TrackerBuilder {
        return TrackerBuilder.createDefault(
            "https://analytics.example/matomo/matomo.php",
            getString(R.string.matomo_site_id).toInt()
        )
    }

    companion object {
        /**
         * NONE mode uses no synchronization. Reading app before onCreate throws, and after a
         * successful read the instance is cached.
         */
        val app: VLSApplication by lazy(LazyThreadSafetyMode.NONE) {
            instance!!
        }

        private var instance: VLSApplication? = null

        @JvmStatic
        private fun reportError(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
