/*
 * Backs RandomSource with ThreadLocalRandom, so each call to random() returns the calling thread's
 * own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

class ThreadLocalRandomSource : RandomSource() {
    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
