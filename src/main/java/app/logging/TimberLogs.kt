/*
 * Four Tree extensions serialize an event map to JSON with the given mapper and log it at debug,
 * error, info or warning priority. Any exception from serialization or logging is swallowed. A
 * failed entry is lost silently and never reaches the caller.
 */
package app.logging

import com.fasterxml.jackson.databind.ObjectMapper
import timber.log.Timber

fun Timber.Tree.logMessage(mapper: ObjectMapper, map: Map<String, Any?>) {
    try {
        val message = mapper.writeValueAsString(map)
        // Debug priority is filtered out by FirebaseTree.
        d(message)
    } catch (ex: Exception) {
        // noop
    }
}

fun Timber.Tree.logMessageWithThrowable(throwable: Throwable, mapper: ObjectMapper, map: Map<String, Any?>) {
    try {
        val message = mapper.writeValueAsString(map)
        e(throwable, message)
    } catch (ex: Exception) {
        // noop
    }
}

fun Timber.Tree.logInfoMessage(mapper: ObjectMapper, map: Map<String, Any?>) {
    try {
        val message = mapper.writeValueAsString(map)
        i(message)
    } catch (ex: Exception) {
        // noop
    }
}

fun Timber.Tree.logWarningWithThrowable(throwable: Throwable, mapper: ObjectMapper, map: Map<String, Any?>) {
    try {
        val message = mapper.writeValueAsString(map)
        w(throwable, message)
    } catch (ex: Exception) {
        // noop
    }
}
