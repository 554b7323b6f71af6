package com.telmerio.vls.reactivex

import android.content.Context
import com.telmerio.vls.app.permissions.PermissionChecker
import fo.a_2

fun PermissionChecker.grantLocation(context: Context, message: String?, onCancel: (() -> Unit)?): a_2 {
    return a_2.i { emitter ->
        requestLocationPermissions(context, message, onCancel) {
            if (it) {
                // Completes only when the permission is granted; a refusal neither completes nor
                // signals an error, so subscribers keep waiting.
                emitter.a()
            }
        }
    }
}
