/*
 * Turns feature-level requests (Bluetooth, camera, location, storage) into runtime permission
 * arrays chosen by SDK level. All of them then go through one decision path. If everything is
 * already granted, the listener gets true at once. If a rationale is due, a callback runs or a
 * dialog is shown. Otherwise the request is stored under a fresh code and PermissionActivity is
 * launched. That activity calls performPendingRequest, then handleRequestResult, which delivers
 * one shared outcome to every listener and drops the entry. The request must be stored before the
 * activity starts, because the activity can only find it by its code.
 */
package com.telmerio.vls.app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import app.util.IntentUtils
import com.telmerio.vls.luxembourg.R

/**
 * Helper class that abstracts permission requests for commonly used app features.
 * Pending requests for the same permissions are merged into one.
 */
class PermissionChecker {
    /**
     * Stops the rationale dialog from stacking; it is cleared when the dialog reports any action.
     */
    private var rationaleShown = false
    /**
     * Gives each new request its own code: the first gets 9000, the next 9001.
     */
    private var nextRequestCode = 9000
    /**
     * Keyed by request code; an entry lives from launch until its result is handled.
     */
    private val pendingRequests = SparseArray<PermissionRequest>()

    private fun hasAllPermissions(context: Context, permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun findRequest(permissions: Array<String>): PermissionRequest? {
        for (i in 0 until pendingRequests.size()) {
            val request = pendingRequests.valueAt(i)
            // contentEquals is order-sensitive, so the same permissions listed in a different
            // order do not merge.
            if (permissions.contentEquals(request.permissions)) {
                return request
            }
        }
        return null
    }

    private fun requestPermissions(
        context: Context,
        permissions: Array<String>,
        rationaleListener: (() -> Unit)?,
        grantListener: (Boolean) -> Unit,
        messagePermission: String?
    ) {
        if (hasAllPermissions(context, permissions)) {
            grantListener(true)
        } else if (shouldShowRationale(context, permissions)) {
            if (rationaleListener != null) {
                rationaleListener()
            } else {
                showRationaleDialog(context, messagePermission)
            }
        } else {
            // A caller asking for an identical array while a request is in flight joins it rather
            // than launching a second activity.
            val request = findRequest(permissions)
            if (request != null) {
                request.listeners.add(grantListener)
            } else {
                val requestCode = nextRequestCode++
                val listeners = arrayListOf<(Boolean) -> Unit>()
                listeners.add(grantListener)
                pendingRequests.put(requestCode, PermissionRequest(permissions, listeners))
                launchPermissionActivity(context, requestCode)
            }
        }
    }

    /**
     * Returns false for non-Activity contexts, so those always go to the proxy activity; otherwise
     * it is true only if every permission needs a rationale.
     */
    private fun shouldShowRationale(context: Context, permissions: Array<String>): Boolean {
        return context is Activity && permissions.all {
            ActivityCompat.shouldShowRequestPermissionRationale(context, it)
        }
    }

    private fun showRationaleDialog(context: Context, message: String?) {
        if (!rationaleShown) {
            rationaleShown = true
            val dialogMessage = message ?: context.getString(R.string.permission_dialog_message)
            VLSDialog.Builder(context)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(dialogMessage)
                .setPositiveButton(R.string.permission_dialog_quit)
                .setNegativeButton(R.string.permission_dialog_settings)
                .setResultListener { action, _ ->
                    if (action == VLSDialog.Action.OK) {
                        // Opens app settings only when the dialog reports OK; any other action
                        // just closes it.
                        openAppSettings(context)
                    }
                    rationaleShown = false
                }
                .show()
        }
    }

    private fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app's own details page.
            data = Uri.parse("package:${context.packageName}")
        }
        IntentUtils.startChooser(context, intent)
    }

    private fun launchPermissionActivity(context: Context, requestCode: Int) {
        val intent = Intent(context, PermissionActivity::class.java)
            .putExtra(EXTRA_PERMISSION_REQUEST_CODE, requestCode)
        context.startActivity(intent)
    }

    /**
     * Starts the real permission request with the request code, and the permissions array is
     * retrieved from the request code.
     */
    fun performPendingRequest(activity: PermissionActivity) {
        // A missing extra yields 0, which the counter starting at 9000 does not hand out, so
        // nothing is requested.
        val code = activity.intent.getIntExtra(EXTRA_PERMISSION_REQUEST_CODE, 0)
        pendingRequests.get(code)?.let {
            ActivityCompat.requestPermissions(activity, it.permissions, code)
        }
    }

    fun requestBluetoothPermissions(
        context: Context,
        message: String?,
        rationaleListener: (() -> Unit)?,
        grantListener: (Boolean) -> Unit
    ) {
        // Before Android 12 these runtime Bluetooth permissions are not requested, and the
        // listener gets true directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissions = arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
            requestPermissions(context, permissions, rationaleListener, grantListener, message)
        } else {
            grantListener(true)
        }
    }

    /**
     * For interactions that need image storage access and the camera.
     */
    fun requestCameraPermissions(
        context: Context,
        rationaleListener: (() -> Unit)?,
        grantListener: (Boolean) -> Unit
    ) {
        // From Android 13, image reads use READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        requestPermissions(context, permissions, rationaleListener, grantListener, null)
    }

    fun requestLocationPermissions(
        context: Context,
        message: String?,
        rationaleListener: (() -> Unit)?,
        grantListener: (Boolean) -> Unit
    ) {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        requestPermissions(context, permissions, rationaleListener, grantListener, message)
    }

    /**
     * For accessing storage-related functions.
     */
    fun requestStoragePermissions(
        context: Context,
        rationaleListener: (() -> Unit)?,
        grantListener: (Boolean) -> Unit
    ) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        requestPermissions(context, permissions, rationaleListener, grantListener, null)
    }

    fun handleRequestResult(requestCode: Int, results: IntArray) {
        pendingRequests.get(requestCode)?.let {
            // The entry is removed before listeners run, so a listener that asks again starts a
            // new request instead of joining the finished one.
            pendingRequests.delete(requestCode)
            // An empty result means the request was cancelled
            val allGranted = results.isNotEmpty() && results.all { it == PackageManager.PERMISSION_GRANTED }
            it.listeners.forEach { listener ->
                listener(allGranted)
            }
        }
    }

    companion object {
        private const val EXTRA_PERMISSION_REQUEST_CODE = "EXTRA_PERMISSION_REQUEST_CODE"
    }
}
