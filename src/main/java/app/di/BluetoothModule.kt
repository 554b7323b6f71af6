/*
 * Provides the bike hardware link over Bluetooth Low Energy, and the trip event logger it reports
 * to, both as singletons. Dagger first builds the logger from the injected Jackson ObjectMapper
 * and then passes it into the service.
 */
package app.di

import android.bluetooth.BluetoothManager
import android.content.Context
import app.logging.StopMinuteEventLogger
import app.mvp.SchedulerProvider
import bluetooth.BluetoothToggle
import com.telmerio.cyclocity.vls.data.service.CGVService
import com.fasterxml.jackson.databind.ObjectMapper
import com.polidea.rxandroidble2.RxBleClient
import dagger.Module
import dagger.Provides
import domain.repository.BikeHardwareRepository
import javax.inject.Singleton
import trip3.TripEventListener

@Module
class BluetoothModule {

    /**
     * The adapter comes from the system BluetoothManager and is wrapped in a toggle, and
     * RxBleClient is created from the same context.
     */
    @Singleton
    @Provides
    fun provideBleService(
        schedulers: SchedulerProvider,
        logger: TripEventListener,
        context: Context
        ): BikeHardwareRepository =
        CGVService(
            rxBleClient = RxBleClient.create(context),
            bluetoothToggle = BluetoothToggle.BluetoothAdapterToggle(
                (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            ),
        schedulers = schedulers,
        logger = logger
        )


    @Singleton
    @Provides
    fun provideLogger(jacksonMapper: ObjectMapper):TripEventListener =
        StopMinuteEventLogger(jacksonMapper)
}
