/*
 * Starts coroutines through their context's interceptor in a cancellable way, so that an exception
 * thrown while starting also reaches the completion. Both entry points wrap their start in
 * runSafely, which resumes the completion with the failure and then rethrows it to the caller. The
 * file-level suppression gives access to the library-internal resumeCancellableWith.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

// Resumes the completion with the failure, then rethrows it
private fun Continuation<*>.resumeWithExceptionSafely(exception: Throwable) {
    this.resumeWith(Result.failure(exception))
    throw exception
}

internal fun startCoroutineCancellable(continuation: Continuation<Unit>, completion: Continuation<*>) =
    runSafely(completion) {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit))
    }

internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runSafely(completion) {
        // The coroutine is created for receiver and completion without interception, then wrapped
        // by the interceptor; onCancellation is handed on to resumeCancellableWith unchanged.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }

// Any failure of the block is reported to the completion and then rethrown
@Suppress("NOTHING_TO_INLINE")
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    return try {
        block()
    } catch (e: Throwable) {
        completion.resumeWithExceptionSafely(e)
    }
}
