/*
 * Wraps a Throwable as a coroutine context element, and its companion object serves as the lookup
 * key.
 */
package app.coroutines.slots

import kotlin.coroutines.CoroutineContext

class ExceptionContext(@JvmField val exception: Throwable) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> = Key

    companion object Key : CoroutineContext.Key<ExceptionContext>
}
