package bluetooth

import android.bluetooth.BluetoothAdapter

/**
 * Represents an aspect of the bluetooth state that can be either
 * on or off.
 */
interface BluetoothToggle {

    /**
     * Get the enabled state of the feature.
     *
     * @return true if the feature is enabled
     */
    val isEnabled: Boolean

    /**
     * Set the enabled state of the feature.
     *
     * @return true if the feature was set, false if an error occurred.
     */
    fun setEnabled(enable: Boolean): Boolean

    /**
     * [BluetoothToggle] that uses a [BluetoothAdapter] to
     * enable and disable the bluetooth Radio.
     *
     * @param adapter A [BluetoothAdapter] to control the Bluetooth Radio.
     */
    class BluetoothAdapterToggle(private val adapter: BluetoothAdapter?) : BluetoothToggle {

        /**
         * A missing adapter means no Bluetooth hardware to control, so any request reports failure
         * instead of throwing.
         */
        override fun setEnabled(enable: Boolean) = when (adapter == null) {
            true -> false
            false ->
                when (enable) {
                    // The adapter call's own boolean is passed through, so a refused request also
                    // yields false.
                    true -> adapter.enable()
                    false -> adapter.disable()
                }
        }

        /**
         * Reads as off when there is no adapter, matching setEnabled's failure in that case.
         */
        override val isEnabled: Boolean
            get() = adapter?.isEnabled ?: false

    }
}
