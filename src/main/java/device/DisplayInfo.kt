/*
 * Holds the display values as constructor fields and exposes them through call-form accessors.
 */
package device

/**
 * The device's display data sent with payment processes (DSP2 strong authentication): colour
 * depth, the Java-enabled flag, screen size and the time zone offset in minutes. Provided once by
 * app.di2.AppModule.provideDisplayInfo.
 */
data class DisplayInfo(
    val screenBit: Int,
    val isScreenOn: Boolean,
    val screenHeight: Int,
    val screenWidth: Int,
    val screenDebugTime: Int
) {
    /**
     * The accessors map fields to the values sent: colorDepth reads screenBit and timeZoneOffset
     * reads screenDebugTime.
     */
    fun colorDepth() = screenBit

    fun timeZoneOffset() = screenDebugTime

    fun screenHeight() = screenHeight

    fun screenWidth() = screenWidth

    /** The flag sent as browserJavaEnabled. */
    fun language() = isScreenOn
}
