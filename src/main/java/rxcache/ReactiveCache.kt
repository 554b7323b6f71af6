/*
 * Memoizes RxJava sources by key so that later callers share one cached run instead of subscribing
 * again. Each cache method looks up the entry for the key, replaces it when refresh is set or the
 * entry is no longer reusable, and returns the entry's shared source wrapped so that results are
 * written back onto the entry. The recorded result, the creation time and a disposed marker decide
 * whether an entry can be reused.
 */
package rxcache

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers

class ReactiveCache(
    private val maxAge: Long,
    private val timeUnit: TimeUnit,
) : CacheProvider {

    override fun clearAll() {
        // Copies the values under the map's lock first, disposes each one without force, then
        // empties the map.
        cache.values.toTypedArray().forEach { it.disposeEntry() }
        clearEntries()
    }

    /**
     * Synchronized so that single get, put and clear calls from different threads don't corrupt
     * the map.
     */
    private val cache: MutableMap<Any, CacheEntry<*, *>> = Collections.synchronizedMap(HashMap())
    private val scheduler = Schedulers.computation()

    override fun <T : Any> cacheMaybe(
        original: Maybe<T>,
        key: Any,
        options: CacheOptions
    ): Maybe<T> {
        // The cast checks only the CacheEntry class, not its type arguments.
        var entry = cache[key] as? CacheEntry<Maybe<T>, T>
        // A new entry replaces the old one when refresh is asked for, none exists, or the old one
        // has expired, failed or been disposed with no value.
        if (options.refresh || entry == null || !entry.isReusable()) {
            // Disposes without force, so the old entry is torn down only if the stack check in
            // disposeEntry passes.
            entry?.disposeEntry()
            entry = CacheEntry(
                key,
                original
                    .doFinally {
                        // Sits before cache(), so it runs once when the shared upstream
                        // terminates; with autoDispose the entry is force-disposed but stays in
                        // the map until the next call replaces it.
                        if (options.autoDispose) evict(key)
                    }
                    .cache()
            )
            cache[key] = entry
        }

        // Each subscriber's success or error is written back to the entry, and isReusable reads it
        // later.
        return entry.value
            .doOnSuccess { entry.setNextValue(it) }
            .doOnError { entry.setError(it) }
    }

    override fun <T : Any> cacheObservable(
        original: Observable<T>,
        key: Any,
        options: CacheOptions
    ): Observable<T> {
        var entry = cache[key] as? CacheEntry<Observable<T>, T>
        if (options.refresh || entry == null || !entry.isReusable()) {
            // Forced when share is false, so an unshared request tears down any previous entry.
            entry?.disposeEntry(!options.share)
            // The doOnSubscribe lambda reads the local entry at subscribe time, which comes after
            // the assignment below, so the upstream subscription is recorded on the new entry.
            entry =
                CacheEntry(
                    key,
                    original
                        .doOnSubscribe { entry?.addDisposable(it) }
                        .doFinally {
                            if (options.autoDispose) evict(key)
                        }
                        .replay(1)
                        .autoConnect()
                )
            cache[key] = entry
        }

        // Every notification is stored, so a completed stream stays reusable until it expires.
        return entry.value
            .doOnEach { entry.setNotification(it) }
    }

    override fun <T : Any> cacheSingle(
        original: Single<T>,
        key: Any,
        options: CacheOptions
    ): Single<T> {
        var entry = cache[key] as? CacheEntry<Single<T>, T>
        if (options.refresh || entry == null || !entry.isReusable()) {
            entry?.disposeEntry()
            entry =
                CacheEntry(
                    key,
                    original

                        .doFinally {
                            if (options.autoDispose) evict(key)
                        }
                        .cache()
                )
            cache[key] = entry
        }

        return entry.value
            .doOnSuccess { entry.setNextValue(it) }
            .doOnError { entry.setError(it) }
    }

    override fun cacheCompletable(
        original: Completable,
        key: Any,
        options: CacheOptions
    ): Completable {
        var entry = cache[key] as? CacheEntry<Completable, Any>
        if (options.refresh || entry == null || !entry.isReusable()) {
            entry?.disposeEntry()
            entry =
                CacheEntry(
                    key,
                    original
                        .doFinally {
                            if (options.autoDispose) evict(key)
                        }
                        .cache()
                )
            cache[key] = entry
        }

        // Completion is stored as an onComplete notification so that hasValueOrCompleted sees it.
        return entry.value
            .doOnComplete { entry.setNotification(Notification.createOnComplete()) }
            .doOnError { entry.setError(it) }
    }

    /**
     * After a forced dispose the entry holds no notification and a disposed marker, so isReusable
     * returns false and the next cache call replaces it.
     */
    fun evict(key: Any) {
        cache[key]?.disposeEntry(force = true)
    }

    fun clearEntries() {
        cache.clear()
    }

    inner class CacheEntry<C, T>(private val key: Any, val value: C) {
        private val creationStack: Array<StackTraceElement> = Thread.currentThread().stackTrace

        private val createdAt: Long = scheduler.now(timeUnit)

        private var notification: Notification<T>? = null

        private var disposable: Disposable? = null

        private val disposables: CompositeDisposable = CompositeDisposable()

        // Without force, only disposes when called from the same call stack that created the entry
        fun disposeEntry(force: Boolean = false) {
            if (force || hasSameCallStack()) {
                notification = null
                // dispose() returns Unit, so the elvis branch runs only when no subscription was
                // recorded; it stores an already disposed marker so that isDisposed becomes true.
                disposable?.dispose() ?: addDisposable(Disposable.disposed())
                disposables.clear()
            }
        }

        /**
         * Example: with maxAge 5 in seconds and createdAt 100, the entry counts as expired only
         * once now exceeds 105. A disposed entry stays reusable only if a value or completion was
         * recorded, and any recorded error rules it out.
         */
        fun isReusable(): Boolean =
            ((hasValueOrCompleted() || !isDisposed()) && !hasError() && !isExpired())

        private fun hasError(): Boolean {
            return notification?.isOnError == true
        }

        private fun hasSameCallStack(): Boolean {
            return Arrays.equals(creationStack, Thread.currentThread().stackTrace)
        }

        private fun hasValueOrCompleted(): Boolean {
            return notification?.isOnNext == true || notification?.isOnComplete == true
        }

        private fun isDisposed(): Boolean {
            return disposable?.isDisposed ?: false
        }

        private fun isExpired(): Boolean {
            return scheduler.now(timeUnit) > createdAt + maxAge
        }

        fun setNotification(notification: Notification<T>) {
            this.notification = notification
        }

        fun setNextValue(value: T) {
            notification = Notification.createOnNext(value as Any) as Notification<T>
        }

        fun setError(error: Throwable) {
            notification = Notification.createOnError(error)
        }

        fun addDisposable(disposable: Disposable) {
            // Only the first disposable becomes the marker that isDisposed checks; every
            // disposable goes into the composite that disposeEntry clears.
            if (this.disposable == null) this.disposable = disposable
            disposables.add(disposable)
        }
    }
}
