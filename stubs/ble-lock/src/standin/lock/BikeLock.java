// Stand-in for a bike's electronic card (its Bluetooth Low Energy lock), a device no machine here has:
// a simulated lock answering the protocol CGVService (com.telmerio.cyclocity.vls.data.service) speaks,
// put behind Robolectric's Bluetooth shadows so that the real RxAndroidBle client and CGVService run
// unchanged. The lock advertises its bike number as its name; characteristic cc01 is its state (one
// byte, the VeldeVan ordinal, read and notified), cc02 its trip (the bike number as an int, then the
// trip's token in UTF-8), cc03 takes commands (one byte, then the argument): 1 start trip (armed for a
// stop), 2 end trip (unlocked), 3 attach station (its 8-byte id). The back end gives a lock the token
// of each trip it starts (State.tripStarted); the rider closes the lock with close(), which at a station
// (one attached) reports the return to the back end (State.lockClosed): the trip ends there.
package standin.lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.BluetoothLeScanner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import standin.server.State;

public final class BikeLock {

    /** VeldeVan's states, by ordinal. */
    public static final int UNKNOWN = 0, CAN_NOT_BE_LOCKED = 1, CAN_BE_LOCKED = 2, LOCKED = 3, UNLOCKED = 4, HANGED = 5,
            TECHNICAL_ISSUE = 6;

    static final UUID SERVICE = UUID.fromString("0000cc00-0000-1000-8000-00805f9b34fb");
    static final UUID STATE = UUID.fromString("0000cc01-0000-1000-8000-00805f9b34fb");
    static final UUID TRIP = UUID.fromString("0000cc02-0000-1000-8000-00805f9b34fb");
    static final UUID COMMAND = UUID.fromString("0000cc03-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final Map<Integer, BikeLock> LOCKS = new ConcurrentHashMap<>();

    static {
        State.tripStarted = (bike, token) -> of(bike).takeTrip(token);
    }

    public final int bikeNumber;
    /** The bike number its card holds (another one when the card was swapped). */
    public volatile int cardBikeNumber;
    public volatile String token;
    public volatile int state = UNKNOWN;
    public volatile long station = -1;
    /** Commands received, in order. */
    public final List<Integer> commands = new CopyOnWriteArrayList<>();
    private final List<Link> links = new CopyOnWriteArrayList<>();

    private BikeLock(int bikeNumber) {
        this.bikeNumber = bikeNumber;
        this.cardBikeNumber = bikeNumber;
    }

    /** The lock of that bike (locks outlive a test, as the server's trips do). */
    public static BikeLock of(int bikeNumber) {
        return LOCKS.computeIfAbsent(bikeNumber, BikeLock::new);
    }

    /** The phone's Bluetooth on and every lock in range of it (a test's set-up: the adapter is new each test). */
    public static void install() {
        Shadow.<ShadowBluetoothAdapter>extract(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        for (BikeLock lock : LOCKS.values()) lock.inRange(true);
    }

    /** The back end starts a trip on this bike: its lock takes the trip's token, the bike leaves its stand. */
    public synchronized void takeTrip(String token) {
        this.token = token;
        this.cardBikeNumber = bikeNumber;
        this.station = -1;
        commands.clear();
        setState(UNLOCKED);
        inRange(true);
    }

    /** The rider closes the lock: it locks when it may; locked at a station, it reports the return (the trip ends there). */
    public void close() {
        if (state == UNLOCKED || state == CAN_BE_LOCKED) {
            setState(LOCKED);
            if (station != -1) State.lockClosed.accept(bikeNumber, station);
        }
    }

    public synchronized void setState(int state) {
        this.state = state;
        for (Link link : links) link.notifyState();
    }

    /** In range, the lock answers scans; out of range, no scan finds it. */
    public void inRange(boolean inRange) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) return; // Bluetooth off: the lock is advertised again by install()
        Set<ScanResult> results = scanResults(Shadow.extract(scanner));
        String address = String.format("CC:00:00:00:%02X:%02X", (bikeNumber >> 8) & 0xFF, bikeNumber & 0xFF);
        results.removeIf(r -> r.getDevice().getAddress().equals(address));
        if (!inRange) return;
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(String.valueOf(bikeNumber));
        shadow.setGattConnectionInterceptor(gatt -> new Link(gatt).open());
        byte[] name = String.valueOf(bikeNumber).getBytes(StandardCharsets.UTF_8);
        ByteBuffer advertising = ByteBuffer.allocate(name.length + 2).put((byte) (name.length + 1)).put((byte) 0x09).put(name);
        results.add(new ScanResult(device, ScanRecord.parseFromBytes(advertising.array()), -50, System.nanoTime()));
    }

    @SuppressWarnings("unchecked")
    private static Set<ScanResult> scanResults(ShadowBluetoothLeScanner scanner) {
        try {
            java.lang.reflect.Field field = ShadowBluetoothLeScanner.class.getDeclaredField("scanResults");
            field.setAccessible(true);
            return (Set<ScanResult>) field.get(scanner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void apply(byte[] command) {
        if (command == null || command.length == 0) return;
        commands.add((int) command[0]);
        switch (command[0]) {
            case 1: setState(CAN_BE_LOCKED); break;
            case 2: setState(UNLOCKED); break;
            case 3: station = ByteBuffer.wrap(command, 1, 8).getLong(); break;
            default: break;
        }
    }

    private byte[] tripBytes() {
        byte[] token = this.token == null ? new byte[0] : this.token.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(4 + token.length).putInt(cardBikeNumber).put(token).array();
    }

    /** One GATT connection of the phone to this lock: the lock's side of the app's callback. */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final ShadowBluetoothGatt shadow;
        BluetoothGattCallback app;
        final BluetoothGattCharacteristic stateCharacteristic = characteristic(STATE,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        volatile boolean notifying;

        Link(BluetoothGatt gatt) {
            this.gatt = gatt;
            this.shadow = Shadow.extract(gatt);
        }

        Link open() {
            app = shadow.getGattCallback();
            shadow.setGattCallback(this);
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            stateCharacteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(stateCharacteristic);
            service.addCharacteristic(characteristic(TRIP, BluetoothGattCharacteristic.PROPERTY_READ));
            service.addCharacteristic(characteristic(COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE));
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(stateCharacteristic);
            links.add(this);
            new Thread(() -> shadow.notifyConnection(gatt.getDevice().getAddress()), "bike-lock").start();
            return this;
        }

        /** The state and trip characteristics read the lock as it is; the command one keeps what was written. */
        private BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
            return new BluetoothGattCharacteristic(uuid, properties,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE) {
                @Override
                public byte[] getValue() {
                    if (uuid.equals(STATE)) return new byte[] {(byte) state};
                    return uuid.equals(TRIP) ? tripBytes() : super.getValue();
                }
            };
        }

        void notifyState() {
            if (notifying) app.onCharacteristicChanged(gatt, stateCharacteristic);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) links.remove(this);
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue();
            app.onCharacteristicWrite(g, c, status);
            if (c.getUuid().equals(COMMAND)) apply(value);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    || Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }
    }
}
