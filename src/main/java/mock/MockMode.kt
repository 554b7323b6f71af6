/*
 * One mutable flag, which MockInterceptor reads on each request.
 */
package mock

/**
 * Whether the HTTP clients answer from the mock files instead of the server. Off by default; one
 * instance is shared by every client (AppModule binds it as a singleton), so switching it (from the
 * test screen) applies to all of them at once.
 */
class MockMode {
    /**
     * Volatile, so a switch made on one thread reaches the network threads.
     */
    @Volatile
    var isEnabled: Boolean = false
}
