package app.network

import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException

// Walks the cause chain, stopping on a cycle, and reports whether any cause is a connectivity failure.
fun Throwable.isNetworkError(): Boolean {
    // A list rather than a set compares by equals; a self-referencing cause chain ends the loop
    // instead of spinning forever.
    val visitedThrowables = mutableListOf<Throwable>()
    var current: Throwable? = this
    while (current != null && current !in visitedThrowables) {
        visitedThrowables += current
        // Checked per cause, so a wrapped socket or DNS failure still counts.
        when (current) {
            is InterruptedIOException,
            is SocketException,
            is UnknownHostException,
                -> return true
        }
        current = current.cause
    }

    return false
}
