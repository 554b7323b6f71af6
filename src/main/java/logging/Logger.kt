/*
 * Defines a one-method logging interface whose companion supplies a shared Default instance that
 * passes each message to k_2.c.g().l.
 */
package logging

import lq.k_2

interface Logger {

    fun log(message: String)

    companion object Factory {
        // With @JvmField, Java callers can read Default as a plain static field instead of through
        // a getter.
        @JvmField
        val Default: Logger = DefaultLogger()

        private class DefaultLogger: Logger {
            override fun log(message: String) {
                k_2.c.g().l(message)
            }
        }
    }
}
