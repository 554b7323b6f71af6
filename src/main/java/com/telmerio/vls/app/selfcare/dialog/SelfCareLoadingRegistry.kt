/*
 * Holds the registered dialog only weakly, so registering never keeps it from being collected.
 * register overwrites the single slot on each call.
 */
package com.telmerio.vls.app.selfcare.dialog

import androidx.fragment.app.DialogFragment
import com.telmerio.vls.VLSApplication
import java.lang.ref.WeakReference

/** The self-care loading dialog on screen, registered by SelfCareLoadingFragment when it resumes. */
private var registeredDialog: WeakReference<DialogFragment>? = null

fun VLSApplication.Companion.getInstance(): VLSApplication = app

fun VLSApplication.register(dialog: DialogFragment) {
    registeredDialog = WeakReference(dialog)
}
