/*
 * Callback that takes a GATT handle, a status, a new state and two integer values.
 */
package ble;

import android.bluetooth.BluetoothGatt;

public interface BleGattCallback {

    public void onGattEvent(
            final BluetoothGatt gatt, int status, final int newState, final int value1, final int value2);
}
