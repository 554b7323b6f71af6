/*
 * Runs an in-app update check for one Activity and reports what it finds through UpdateListener.
 * checkForUpdate must run first, because it sets the lateinit appUpdateManager and sends the
 * fetched info to handleUpdateInfo. That method then notifies the listener, shows the downloaded
 * snackbar or registers installStateListener. Install-state events go through
 * onInstallStateChanged to the listener, and the start methods reuse the info stored by
 * handleUpdateInfo.
 */
package app.update.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.telmerio.vls.luxembourg.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.tasks.OnSuccessListener as OnSuccessListener
import com.google.android.play.core.install.InstallStateUpdatedListener as InstallStateUpdatedListener
import timber.log.Timber

class InAppUpdateHelper(private val activity: Activity, private val listener: UpdateListener) {

  private lateinit var appUpdateManager: AppUpdateManager
  /**
   * This is assigned only in the code-2 branch of handleUpdateInfo, so calling either start method
   * before that branch runs throws.
   */
  private lateinit var appUpdateInfo: InstallStateUpdatedListener
  private var snackbar: Snackbar? = null
  private var updateStarted: Boolean = false
  /**
   * One instance is kept so that registerInstallListener and unregisterInstallListener pass the
   * same object.
   */
  private val installStateListener = InstallStateUpdatedListener { installState -> onInstallStateChanged(installState) }

  fun checkForUpdate(parentView: View) {
    appUpdateManager = OnSuccessListener.a(activity)

    val appUpdateInfoTask = appUpdateManager.c()
    appUpdateInfoTask.c(OnSuccessListener { appUpdateInfo ->
      handleUpdateInfo(parentView, appUpdateInfo)
    })
  }

  private fun handleUpdateInfo(parentView: View, appUpdateInfo: InstallStateUpdatedListener) {
    when (appUpdateInfo.e()) {
      // an update is already in progress
      3 -> {
        if (appUpdateInfo.d() == appUpdateInfo.a()) {
          showDownloadedSnackbar(parentView)
        } else {
          registerInstallListener()
        }
      }
      // an update is available
      2 -> {
        this.appUpdateInfo = appUpdateInfo
        // The values of b(1) and b(0) fill isImmediateAllowed and isFlexibleAllowed, in that
        // order.
        listener.onUpdateAvailable(1360099, appUpdateInfo.b(1), appUpdateInfo.b(0))
      }
      else -> {
        Timber.j("Result of update check is : ${appUpdateInfo.e()}")
      }
    }
  }

  private fun onInstallStateChanged(state: InstallState) {
    when (state.c()) {
      // downloading
      2 -> {
        // The values of a() and e() are passed on as bytesDownloaded and totalBytes.
        listener.onDownloadProgress(state.a(), state.e())
      }
      // downloaded
      11 -> {
        listener.onUpdateDownloaded()
      }
      else -> {
        dismissSnackbar()
      }
    }
  }

  fun dismissSnackbar() {
    snackbar?.takeIf { it.J() }?.apply {
      v()
    }
  }

  fun showDownloadedSnackbar(parentView: View) {
    dismissSnackbar()
    // With LENGTH_INDEFINITE the snackbar stays up until it is dismissed, and its install action
    // calls onInstallClicked.
    snackbar = Snackbar.c0(parentView, R.string.app_update_downloaded, Snackbar.LENGTH_INDEFINITE).apply {
      f0(R.string.app_update_install, this@InAppUpdateHelper::onInstallClicked)
      S()
    }
  }

  fun showInProgressSnackbar(parentView: View) {
    if (snackbar?.J() == true) {
      return
    }
    snackbar = Snackbar.c0(parentView, R.string.app_update_in_progress, Snackbar.LENGTH_INDEFINITE).apply {
      (F().findViewById<View>(R.id.snackbar_text).parent as ViewGroup).addView(ProgressBar(activity))
      S()
    }
  }

  fun startFlexibleUpdate() {
    // After a successful start, repeated calls do nothing, since updateStarted holds the value d()
    // returned.
    if (updateStarted) {
      return
    }
    // The install listener is registered before d() is called.
    registerInstallListener()
    updateStarted = appUpdateManager.d(appUpdateInfo, 0, activity, 10021)
  }

  fun startImmediateUpdate() {
    appUpdateManager.d(appUpdateInfo, 1, activity, 10020)
  }

  private fun onInstallClicked(v: View) {
    appUpdateManager.b()
  }

  fun registerInstallListener() {
    appUpdateManager.a(installStateListener)
  }

  fun unregisterInstallListener() {
    appUpdateManager.e(installStateListener)
  }
}
