package app.http2

/**
 * Http2 connection settings.
 */
class Settings {
    /**
     * Bit n is set when setting id n has been stored, so unset ids fall back to the defaults
     * below.
     */
    private var presentFlags: Int = 0
    private val values = IntArray(10)

    fun merge(other: Settings) {
        var i = 0
        while (i < 10) {
            // Only ids set in other overwrite this instance; ids unset there keep their current
            // value.
            if (other.isSet(i)) set(i, other.get(i))
            i++
        }
    }

    operator fun set(id: Int, value: Int): Settings {
        // Ids outside 0 to 9 are silently ignored and never mark a flag.
        if (id < 0 || id >= values.size) return this
        presentFlags = presentFlags or (1 shl id)
        values[id] = value
        return this
    }

    /**
     * Returns the stored slot even when unset, which is 0; check isSet first.
     */
    operator fun get(id: Int): Int = values[id]

    /**
     * Returns the header table size (setting 1), or -1 if it is not set.
     */
    val headerTableSize: Int
        get() = if (presentFlags and 0x2 != 0) values[1] else -1

    /**
     * Returns the initial window size, or 65,535 if it is not set.
     */
    val initialWindowSize: Int
        get() = if (presentFlags and 0x80 != 0) values[7] else 65535

    /**
     * Returns the maximum number of concurrent streams, or max signed integer if it is not set.
     */
    val maxConcurrentStreams: Int
        get() = if (presentFlags and 0x10 != 0) values[4] else Integer.MAX_VALUE

    /**
     * Uses setting id 5, since mask 0x20 is bit 5.
     */
    fun getSettingOrDefault(defaultValue: Int): Int =
            if (presentFlags and 0x20 != 0) values[5] else defaultValue

    fun isSet(id: Int): Boolean = presentFlags and (1 shl id) != 0

    /**
     * Counts the settings marked present, for example 2 after set(4) and set(7).
     */
    fun size(): Int = Integer.bitCount(presentFlags)

    companion object {
    }
}
