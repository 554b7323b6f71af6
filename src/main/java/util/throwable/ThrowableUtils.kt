/*
 * Helpers for throwables that can be overridden. The random getter builds a new DefaultRandom on
 * every access. addSuppressed calls Throwable.addSuppressed through reflection, and the reflected
 * Method objects are resolved once, when the nested object is first used.
 */
package util.throwable

import platform.DefaultRandom
import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableUtils {

    open val random: Random
        get() = DefaultRandom()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When no matching method was found, the safe call skips the invocation, so the call does
        // nothing.
        AddSuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    // Looked up by reflection, since Throwable.addSuppressed is missing on older platforms
    private object AddSuppressedMethods {

        /**
         * Takes the first public method named addSuppressed whose parameter types, passed through
         * b_2.L, equal the Throwable class, and is null when none matches.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            (it.name == "addSuppressed") && (kotlin.collections.b_2.L(it.parameterTypes) == Throwable::class.java)
        }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
