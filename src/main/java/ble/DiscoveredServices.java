/*
 * Wraps the list of discovered GATT services and looks up a service, a characteristic or a
 * descriptor by UUID. A miss is reported as an rxandroidble2 not-found exception. getDescriptor
 * chains from getService, so a missing service surfaces as BleServiceNotFoundException before any
 * characteristic or descriptor is examined. getServices returns the list reference exactly as the
 * constructor received it.
 */
package ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException;
import com.polidea.rxandroidble2.exceptions.BleDescriptorNotFoundException;
import com.polidea.rxandroidble2.exceptions.BleServiceNotFoundException;

import functions.Condition;
import functions.Mapper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import reactive.EventStream;
import reactive.SingleResult;

public class DiscoveredServices {

    final List<BluetoothGattService> services;

    public DiscoveredServices(List<BluetoothGattService> services) {
        this.services = services;
    }

    /**
     * Looks up the descriptor in three chained steps: the service by UUID, then the characteristic
     * inside that service, then the descriptor inside that characteristic.
     */
    public SingleResult<BluetoothGattDescriptor> getDescriptor(final UUID serviceUuid, final UUID characteristicUuid, final UUID descriptorUuid) {
        return getService(serviceUuid)
                .map(new Mapper<BluetoothGattService, BluetoothGattCharacteristic>() {
                    @Override
                    public BluetoothGattCharacteristic apply(BluetoothGattService bluetoothGattService) {
                        return bluetoothGattService.getCharacteristic(characteristicUuid);
                    }
                })
                .map(new Mapper<BluetoothGattCharacteristic, BluetoothGattDescriptor>() {
                    @Override
                    public BluetoothGattDescriptor apply(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
                        final BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(descriptorUuid);
                        // A null descriptor from the characteristic becomes a
                        // BleDescriptorNotFoundException carrying the requested descriptor UUID.
                        if (descriptor == null) {
                            throw new BleDescriptorNotFoundException(descriptorUuid);
                        }
                        return descriptor;
                    }
                });
    }

    /**
     * Scans the services in list order and keeps the first whose UUID equals serviceUuid, so with
     * duplicate UUIDs the earliest entry wins. An empty list or no match yields a
     * BleServiceNotFoundException error.
     */
    public SingleResult<BluetoothGattService> getService(final UUID serviceUuid) {
        return EventStream.fromIterable(services)
                .filter(new Condition<BluetoothGattService>() {
                    @Override
                    public boolean test(BluetoothGattService bluetoothGattService) {
                        return bluetoothGattService.getUuid().equals(serviceUuid);
                    }
                })
                .firstElement()
                .switchIfEmpty(SingleResult.error(new BleServiceNotFoundException(serviceUuid)));
    }

    public List<BluetoothGattService> getServices() {
        return services;
    }

    /**
     * Searches every service rather than one chosen service. For example, if services A and B both
     * contain the UUID, A's characteristic is returned because A comes first in the list.
     */
    public SingleResult<BluetoothGattCharacteristic> getCharacteristic(final UUID characteristicUuid) {
        return SingleResult.fromCallable(new Callable<BluetoothGattCharacteristic>() {
            @Override
            public BluetoothGattCharacteristic call() {
                for (BluetoothGattService service : services) {
                    final BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
                    if (characteristic != null) {
                        return characteristic;
                    }
                }
                // Reached only when no service holds the UUID, which includes the case of an empty
                // list.
                throw new BleCharacteristicNotFoundException(characteristicUuid);
            }
        });
    }

}
