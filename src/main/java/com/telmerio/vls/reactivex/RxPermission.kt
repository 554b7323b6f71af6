/*
 * Wraps the callback-based location permission request in a Completable that completes once the
 * callback reports true.
 */
package com.telmerio.vls.reactivex

import android.content.Context
import com.telmerio.vls.app.permissions.PermissionChecker
import io.reactivex.rxjava3.core.Completable

fun PermissionChecker.grantLocation(context: Context, message: String?, onCancel: (() -> Unit)?): Completable {
    return Completable.create { emitter ->
        requestLocationPermissions(context, message, onCancel) {
            // A false result emits nothing; onCancel is passed through unchanged.
            if (it) {
                emitter.onComplete()
            }
        }
    }
}
