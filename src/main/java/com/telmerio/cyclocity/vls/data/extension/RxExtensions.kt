/*
 * Adds debug logging to Rx streams: each debug operator attaches side-effect hooks that write
 * lifecycle events to Timber under the tag joined with the suffix. By default the tag names the
 * calling method, found by walking the current stack past Thread frames and this file's own
 * frames.
 */
package com.telmerio.cyclocity.vls.data.extension

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.disposables.Disposable

import timber.log.Timber

// "SimpleClassName.method" of the first stack frame outside Thread and this file
fun callerTag() = "${Thread.currentThread().stackTrace.first {
    !it.isNativeMethod &&
            it.className != Thread::class.qualifiedName &&
            it.className != "Generated_for_debugger_class" &&
            it.fileName != "RxExtensions.kt"
}.run { "${Class.forName(className).simpleName}.$methodName" }}"

/**
 * The default tag is computed when debug is called, so it names the method that built the chain,
 * not the one that later emits. For example, tag "MainActivity.onCreate" with suffix "#1" logs
 * under "MainActivity.onCreate#1". On completion "onComplete" is logged before "onTerminate".
 */
fun <T : Any> Observable<T>.debug(tag: String = callerTag(), suffix: String = "", print: (T) -> String = { it.toString() }): Observable<T> = this
    .doOnNext { logOnNext(tag, suffix, print, it) }
    .doOnError { logOnError(tag, suffix, it) }
    .doOnSubscribe { logOnSubscribe(tag, suffix, it) }
    .doOnDispose { logOnDispose(tag, suffix) }
    .doOnComplete { logOnComplete(tag, suffix) }
    .doOnTerminate { logOnTerminate(tag, suffix) }

/**
 * For a Single, doOnSuccess stands in for both onNext and onComplete, so a success logs onNext
 * then onTerminate.
 */
fun <T : Any> Single<T>.debug(tag: String = callerTag(), suffix: String = "", print: (T) -> String = { it.toString() }): Single<T> = this
    .doOnSuccess { logSingleNext(tag, suffix, print, it) }
    .doOnError { logSingleError(tag, suffix, it) }
    .doOnSubscribe { logSingleSubscribe(tag, suffix, it) }
    .doOnDispose { logSingleDispose(tag, suffix) }
    .doOnTerminate { logSingleTerminate(tag, suffix) }

private fun <T> logOnNext(tag: String, suffix: String, print: (T) -> String, o: T) =
    Timber.tag("$tag$suffix").d("onNext(${print(o)})")

private fun logOnError(tag: String, suffix: String, e: Throwable) =
    Timber.tag("$tag$suffix").d("onError($e)")

private fun logOnTerminate(tag: String, suffix: String) =
    Timber.tag("$tag$suffix").d("onTerminate")

/**
 * The disposable only satisfies the doOnSubscribe signature and is not logged.
 */
private fun logOnSubscribe(tag: String, suffix: String, disposable: Disposable) =
    Timber.tag("$tag$suffix").d("onSubscribe")

private fun logOnDispose(tag: String, suffix: String) =
    Timber.tag("$tag$suffix").d("onDispose")

private fun logOnComplete(tag: String, suffix: String) =
    Timber.tag("$tag$suffix").d("onComplete")

private fun <T> logSingleNext(tag: String, suffix: String, print: (T) -> String, o: T) =
    Timber.tag("$tag$suffix").d("onNext(${print(o)})")

private fun logSingleError(tag: String, suffix: String, e: Throwable) =
    Timber.tag("$tag$suffix").d("onError($e)")

private fun logSingleSubscribe(tag: String, suffix: String, disposable: Disposable) =
    Timber.tag("$tag$suffix").d("onSubscribe")

private fun logSingleDispose(tag: String, suffix: String) =
    Timber.tag("$tag$suffix").d("onDispose")

private fun logSingleTerminate(tag: String, suffix: String) =
    Timber.tag("$tag$suffix").d("onTerminate")
