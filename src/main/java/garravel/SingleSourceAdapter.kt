/*
 * Wraps an r_2 source as an RxJava Single. Each subscription passes a new SourceSingleObserver to
 * source.a, which forwards its callbacks unchanged to the downstream observer.
 */
package garravel

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import kn.r_2
import kn.t_2

internal class SingleSourceAdapter<T : Any> {
    inner class SourceSingleObserver(private val downstream: SingleObserver<in T>) : t_2<T>, io.reactivex.rxjava3.disposables.Disposable {
        /**
         * Assigned in d. dispose and e depend on it, so d must come first.
         */
        private lateinit var upstream: ln.b_2

        override fun d(d: ln.b_2) {
            upstream = d
            // Hands downstream this wrapper, so disposing it calls upstream.dispose.
            downstream.d(this)
        }

        override fun b(t: T) {
            downstream.b(t)
        }

        override fun onError(e: Throwable) {
            downstream.onError(e)
        }

        override fun dispose() {
            upstream.dispose()
        }

        override fun e(): Boolean {
            return upstream.e()
        }
    }

    inner class SourceSingle(private val source: r_2<T>): Single<T>() {
        override fun A(observer: SingleObserver<in T>) {
            source.a(SourceSingleObserver(observer))
        }
    }

    fun toSingle(upstream: r_2<T>): Single<T> {
        return SourceSingle(upstream)
    }
}
