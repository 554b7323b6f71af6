/*
 * Tracks connectivity and in-flight traffic for an OkHttp client and reports both to listeners on
 * the main thread. applyInterceptors adds an application interceptor that judges each call's
 * outcome and a network interceptor that counts open attempts. The count and the availability flag
 * are atomics shared across calls, and the response flag set by the count interceptor is read by
 * the state interceptor once the call returns. Changes become messages to a main-looper handler,
 * which fans them out to the listener sets.
 */
package app.network.interceptors

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.network.isNetworkError
import app.rx.BooleanThreadLocal
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// This is not a Interceptor since it installs multiple OkHttp interceptors
// See the extension function just below the class definition
class ConnectivityInterceptor {
	// Listener management
	private val networkListeners = HashSet<NetworkListener>()
	private val busyListeners = HashSet<BusyListener>()
	/**
	 * Each listener call is wrapped, so an exception is logged and the remaining listeners in the
	 * set are still notified.
	 */
	private val handler = object : Handler(Looper.getMainLooper()) {
		override fun handleMessage(msg: Message) {
			when (msg.what) {
				MESSAGE_NETWORK_UNAVAILABLE -> {
					for (listener in networkListeners) {
						try {
							listener.onNetworkUnavailable()
						}
						catch (e: Throwable) {
							Log.e(LOG_TAG, "Failed to dispatch 'network unavailable' event to $listener", e)
						}
					}
				}
				MESSAGE_NETWORK_STATUS_UNKNOWN -> {
					// Notify network availability
					for (listener in networkListeners) {
						try {
							listener.onNetworkAvailable()
						}
						catch (e: Throwable) {
							Log.e(LOG_TAG, "Failed to dispatch 'network available' event to $listener", e)
						}
					}
				}
				MESSAGE_NETWORK_BUSY -> {
					for (listener in busyListeners) {
						try {
							listener.onNetworkBusy()
						}
						catch (e: Throwable) {
							Log.e(LOG_TAG, "Failed to dispatch 'at least one network call' event to $listener", e)
						}
					}
				}
				MESSAGE_NETWORK_IDLE -> {
					for (listener in busyListeners) {
						try {
							listener.onNetworkIdle()
						}
						catch (e: Throwable) {
							Log.e(LOG_TAG, "Failed to dispatch 'no pending network call' event to $listener", e)
						}
					}
				}
				else -> super.handleMessage(msg)
			}
		}
	}

	// Call count
	private val callCount = AtomicInteger()
	/**
	 * Only the 0 to 1 transition posts BUSY, so three overlapping attempts post it once; a
	 * negative count is logged and forced back to 1.
	 */
	private fun beginNetworkCall() {
		val previousCount = callCount.getAndIncrement()
		if (previousCount == 0)
			handler.sendEmptyMessage(MESSAGE_NETWORK_BUSY)
		else if (previousCount < 0) {
			Log.e(LOG_TAG, "Implementation error: got negative call count after starting network call")
			if (!callCount.compareAndSet(previousCount, 1))
				throw IllegalStateException("failed to restore call count to 1")
		}
	}
	/**
	 * A completed attempt sets the response flag before the count drops; going 2, 1, 0 posts IDLE
	 * only at 0, and a negative result is reset to 0.
	 */
	private fun endNetworkCall(fail: Boolean) {
		if (!fail)
			hasReceivedResponseOnRequest.set(true)
		val newCount = callCount.decrementAndGet()
		if (newCount == 0)
			handler.sendEmptyMessage(MESSAGE_NETWORK_IDLE)
		else if (newCount < 0) {
			Log.e(LOG_TAG, "Implementation error: got negative call count after ending network call")
			if (!callCount.compareAndSet(newCount, 0))
				throw IllegalStateException("failed to restore call count to 0")
		}
	}

	// Network State
	private val hasReceivedResponseOnRequest = BooleanThreadLocal()
	private val isNetworkUnavailable = AtomicBoolean()

	private fun clearHasReceivedResponseOnRequest() {
		hasReceivedResponseOnRequest.set(false)
	}
	/**
	 * A network failure posts UNAVAILABLE only when the flag flips from true to false; otherwise,
	 * if a response was seen, the other message is posted only on a false to true flip, so
	 * repeated outcomes of one kind post nothing.
	 */
	private fun updateNetworkState(fail: Boolean) {
		if (fail) {
			if (isNetworkUnavailable.compareAndSet(true, false))
				handler.sendEmptyMessage(MESSAGE_NETWORK_UNAVAILABLE)
		}
		else if (hasReceivedResponseOnRequest.get() && isNetworkUnavailable.compareAndSet(false, true))
			handler.sendEmptyMessage(MESSAGE_NETWORK_STATUS_UNKNOWN)
	}

	// Interface
	// The network state is currently known to be unavailable until one request succeeds,
	// then known to be available until a request fails
	// These callbacks are dispatched on the main thread
	interface NetworkListener {
		fun onNetworkAvailable()
		fun onNetworkUnavailable()
	}
	interface BusyListener {
		fun onNetworkBusy()
		fun onNetworkIdle()
	}
	/**
	 * The state interceptor sees each whole call once, while the count interceptor runs for every
	 * network attempt inside it, so a redirect makes two begin and end pairs.
	 */
	fun applyInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
		.addInterceptor(networkStateInterceptor)
		.addNetworkInterceptor(callCountInterceptor)

	/**
	 * Clears the response flag first so only this call's attempts decide the outcome; an exception
	 * that is not a network error leaves fail false.
	 */
	private val networkStateInterceptor = Interceptor { chain ->
		clearHasReceivedResponseOnRequest()
		var fail = false
		try {
			val response = chain.proceed(chain.request())
			return@Interceptor response
		}
		catch (e: Throwable) {
			fail = e.isNetworkError()
			throw e
		}
		finally {
			updateNetworkState(fail)
		}
	}

	private val callCountInterceptor = Interceptor { chain ->
		beginNetworkCall()
		var fail = false
		try {
			val response = chain.proceed(chain.request())
			return@Interceptor response
		}
		catch (e: Throwable) {
			fail = e.isNetworkError()
			throw e
		}
		finally {
			endNetworkCall(fail)
		}
	}

	companion object {
		private const val LOG_TAG = "ConnectivityInterceptor"

		private const val MESSAGE_NETWORK_UNAVAILABLE = 11
		private const val MESSAGE_NETWORK_STATUS_UNKNOWN = 12
		private const val MESSAGE_NETWORK_BUSY = 21
		private const val MESSAGE_NETWORK_IDLE = 22
	}
}

fun OkHttpClient.Builder.installConnectivityInterceptor(interceptor: ConnectivityInterceptor): OkHttpClient.Builder {
	return interceptor.applyInterceptors(this)
}
