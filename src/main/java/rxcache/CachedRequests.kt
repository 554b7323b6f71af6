/*
 * Every helper builds CacheOptions with only refresh set and hands the source to
 * CacheProvider.get(). The overloads differ only in the reactive type, and the top-level
 * extensions let a caller write source.cache(key, refresh).
 */
package rxcache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The repositories' way into the process-wide cache (CacheProvider.get()): a request is shared
 * under its key until it expires or fails, and refresh replaces it with a new one.
 */
object CachedRequests {

    /**
     * The Maybe overload calls the provider directly. The others go through the cacheX functions
     * below, which call the provider in the same way.
     */
    fun <T : Any> cache(original: Maybe<T>, key: Any, refresh: Boolean): Maybe<T> =
        CacheProvider.get().cacheMaybe(original, key, CacheOptions(refresh = refresh))

    fun <T : Any> cache(original: Observable<T>, key: Any, refresh: Boolean): Observable<T> =
        cacheObservable(original, key, refresh)

    fun <T : Any> cache(original: Single<T>, key: Any, refresh: Boolean): Single<T> =
        cacheSingle(original, key, refresh)

    fun cache(original: Completable, key: Any, refresh: Boolean): Completable =
        cacheCompletable(original, key, refresh)

    /**
     * cached is an alias of cache for the Observable and Single cases; there is no Maybe or
     * Completable form.
     */
    fun <T : Any> cached(original: Observable<T>, key: Any, refresh: Boolean): Observable<T> =
        cacheObservable(original, key, refresh)

    fun <T : Any> cached(original: Single<T>, key: Any, refresh: Boolean): Single<T> =
        cacheSingle(original, key, refresh)

    fun <T : Any> cacheObservable(original: Observable<T>, key: Any, refresh: Boolean): Observable<T> =
        CacheProvider.get().cacheObservable(original, key, CacheOptions(refresh = refresh))

    fun <T : Any> cacheSingle(original: Single<T>, key: Any, refresh: Boolean): Single<T> =
        CacheProvider.get().cacheSingle(original, key, CacheOptions(refresh = refresh))

    fun cacheCompletable(original: Completable, key: Any, refresh: Boolean): Completable =
        CacheProvider.get().cacheCompletable(original, key, CacheOptions(refresh = refresh))
}

/**
 * RxJava's own Observable.cache() takes no arguments; as a member it would win over an extension
 * with the same signature. These take a key and refresh, so Kotlin picks the extension.
 */
fun <T : Any> Observable<T>.cache(key: Any, refresh: Boolean): Observable<T> = CachedRequests.cacheObservable(this, key, refresh)

fun <T : Any> Single<T>.cache(key: Any, refresh: Boolean): Single<T> = CachedRequests.cacheSingle(this, key, refresh)

fun Completable.cache(key: Any, refresh: Boolean): Completable = CachedRequests.cacheCompletable(this, key, refresh)

/**
 * Same as cache above, under names that match the cacheObservable and cacheSingle functions.
 */
fun <T : Any> Observable<T>.cacheObservable(key: Any, refresh: Boolean): Observable<T> = CachedRequests.cacheObservable(this, key, refresh)

fun <T : Any> Single<T>.cacheSingle(key: Any, refresh: Boolean): Single<T> = CachedRequests.cacheSingle(this, key, refresh)
