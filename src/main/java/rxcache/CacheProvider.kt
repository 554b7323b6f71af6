/*
 * One interface wraps each RxJava source type under a key with per-call options, and the companion
 * hands out a single shared instance.
 */
package rxcache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Caches reactive sources by key (implemented by ReactiveCache). get() gives the process-wide
 * cache, which VLSApplication empties when memory runs low.
 */
interface CacheProvider {

    fun clearAll()

    fun <T : Any> cacheMaybe(original: Maybe<T>, key: Any, options: CacheOptions): Maybe<T>

    fun <T : Any> cacheObservable(original: Observable<T>, key: Any, options: CacheOptions): Observable<T>

    fun <T : Any> cacheSingle(original: Single<T>, key: Any, options: CacheOptions): Single<T>

    fun cacheCompletable(original: Completable, key: Any, options: CacheOptions): Completable

    companion object {
        /**
         * Created on the first call to get() and reused after that. Kotlin's default lazy is
         * synchronized, so concurrent first calls still build only one ReactiveCache, given 5
         * minutes.
         */
        private val cache: CacheProvider by lazy { ReactiveCache(5, TimeUnit.MINUTES) }

        @JvmStatic
        fun get(): CacheProvider = cache
    }
}
