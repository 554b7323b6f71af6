package app.errors

import androidx.room.rxjava3.EmptyResultSetException
import io.reactivex.plugins.RxJavaPlugins as RxJava2Plugins
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException
import com.polidea.rxandroidble2.exceptions.BleException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber

/**
 * Swallows undeliverable errors whose cause is an expected runtime condition, and rethrows likely
 * bugs so they still crash.
 */
object RxErrorHandler {
    private fun handleUndeliverable(e: Throwable) {
        // Both the RxJava 3 and the RxJava 2 exception types are checked, since either library's
        // streams may route errors here.
        if (e is UndeliverableException || e is io.reactivex.exceptions.UndeliverableException) {
            val cause = e.cause

            when {
                cause is IOException || cause is SocketException -> {
                    // fine, irrelevant network problem or API that throws on cancellation
                }
                cause is InterruptedException -> {
                    // fine, some blocking code was interrupted by a dispose call
                }
                cause is BleException -> {
                    // fine, some BLE problem occurred
                }
                cause is CGVException -> {
                    // fine, some CGV problem occurred
                }
                cause is EmptyResultSetException -> {
                    // fine, a query returned an empty result
                }
                cause is NullPointerException || cause is IllegalArgumentException -> {
                    // that's likely a bug in the application
                    throw e
                }
                cause is IllegalStateException -> {
                    // that's a bug in RxJava or in a custom operator
                    throw e
                }
                else -> {
                    // Unknown causes are logged and then swallowed rather than rethrown.
                    Timber.w(e, "Undeliverable exception received, not sure what to do")
                }
            }
            // Any undeliverable exception that was not rethrown above stops here.
            return
        }
        // Errors that are not undeliverable wrappers are always rethrown.
        throw e
    }

    /**
     * Installs the undeliverable exception handler on both error hooks
     */
    fun install() {
        // The same handler is set on both hooks so both treat errors identically.
        RxJava2Plugins.setErrorHandler { e: Throwable -> handleUndeliverable(e) }
        RxJavaPlugins.setErrorHandler { e: Throwable -> handleUndeliverable(e) }
    }
}
