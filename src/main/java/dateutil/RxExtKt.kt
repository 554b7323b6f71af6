package dateutil

import fo.m_2
import fo.s_2
import fo.w_2

import java.util.concurrent.TimeUnit

/**
 * A null result from transform becomes an empty list, and a non-null result becomes a one-element
 * list.
 */
fun <T : Any, R : Any> m_2<T>.mapNotNull(transform: (T) -> R?): m_2<R> {
    return S { value ->
        listOfNotNull(transform(value))
    }
}

/**
 * times, delay and timeUnit are passed through unchanged. delayedError wraps each error e together
 * with the delay.
 */
fun <T> s_2<T>.retryWithDelay(times: Long, delay: Long, timeUnit: TimeUnit): s_2<T> {
    fun delayedError(e: Throwable): w_2<T> =
            s_2.r<T>(e).i(delay, timeUnit)

    return x(::delayedError).y(times)
}
