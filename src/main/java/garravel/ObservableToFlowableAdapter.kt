/*
 * Wraps a k_2 source as an RxJava Observable. Each subscription creates a new
 * SourceFlowableObserver, passes it to source.f and forwards every callback unchanged to the
 * downstream observer.
 */
package garravel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import kn.k_2
import kn.p_2

internal class ObservableToFlowableAdapter<T : Any> {
    inner class SourceFlowableObserver(private val downstream: Observer<in T>) : p_2<T>, io.reactivex.rxjava3.disposables.Disposable {
        /**
         * Set in d. dispose and e read it, so they must not run before d.
         */
        private lateinit var upstream: ln.b_2

        override fun d(d: ln.b_2) {
            upstream = d
            // Passes this wrapper rather than the upstream handle, so downstream disposal goes
            // through dispose and reaches upstream.
            downstream.d(this)
        }

        override fun c(t: T) {
            downstream.c(t)
        }

        override fun onError(e: Throwable) {
            downstream.onError(e)
        }

        override fun a() {
            downstream.a()
        }

        override fun dispose() {
            upstream.dispose()
        }

        override fun e(): Boolean {
            return upstream.e()
        }
    }

    inner class SourceFlowable(private val source: k_2<T>): Observable<T>() {
        override fun w0(observer: Observer<in T>) {
            source.f(SourceFlowableObserver(observer))
        }
    }

    fun toFlowable(upstream: k_2<T>): Observable<T> {
        return SourceFlowable(upstream)
    }
}
