/*
 * Starts coroutines at once on the caller's thread, with no dispatcher hop, and delivers what the
 * first run produces. startCoroutineUndispatched forwards either a direct result or a thrown error
 * to the completion. startUndispatchedOrReturn hands the outcome back to its caller instead. It
 * completes the scope once and turns the resulting state into a value, a thrown cause or
 * COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Runs the block on the current thread inside the completion's thread context and resumes the completion unless it suspended
internal fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value: Any? = try {
        val context = completion.context
        // The old value returned here must be passed to restoreThreadContext below.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            // Restoring in finally resets the thread's context even when the block throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        // Returning here keeps the success path below from resuming the same completion a second
        // time.
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

// Runs the block in the scope and returns its result, or COROUTINE_SUSPENDED while the scope is not yet complete
internal fun <T, R> startUndispatchedOrReturn(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val completion: Continuation<T> = scope
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (e: Throwable) {
        // Wrapping the error lets it pass through makeCompletingOnce like any other result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(result)
    return when {
        // The scope still has children to finish, so the caller suspends until they complete.
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        // A failed scope rethrows its cause directly to the caller rather than returning a value.
        state is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}
