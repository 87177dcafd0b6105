/*
 * Runs one Bluetooth LE GATT session: it opens the connection, binds a write/notify characteristic
 * pair, subscribes to it, writes chunks, and turns incoming bytes into frames passed to a
 * callback. The fields gatt, binding, currentCharacteristic, buffer and closed are read and
 * written under lock. Each operation takes its snapshot there and usually talks to the GATT object
 * outside the lock. Operations report a missing gatt, a closed session or a thrown runtime error
 * as false. close can run at any time; once it has, frames are wiped instead of delivered.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GattConnection implements AutoCloseable {
    public final Function1<Object, ?> callback;
    public final GattCallbackForwarder gattCallback;
    /**
     * Guards closed, gatt, binding, currentCharacteristic and buffer.
     */
    public final Object lock = new Object();
    /**
     * Set once by close and never cleared, so a closed session cannot be opened again.
     */
    public boolean closed;
    public BluetoothGatt gatt;
    public CharacteristicBinding binding;
    public BluetoothGattCharacteristic currentCharacteristic;
    /**
     * Holds a copy of the last chunk passed to writeChunk; it is zero-filled before being replaced
     * and again on close.
     */
    public byte[] buffer = new byte[0];
    /**
     * Shared by processBytes and close; its pending bytes start empty.
     */
    public final FrameParser parser;
    // The registry and context connect() uses (null when built by GattOperationContinuation case 15).
    public ProfileCache deps;

    public GattConnection(Context context, Function1<Object, ?> callback) {
        this.callback = callback;
        FrameParser frameParser = new FrameParser();
        frameParser.pending = new byte[0];
        parser = frameParser;
        // The forwarder is given this object.
        gattCallback = new GattCallbackForwarder(this);
    }

    /** The session BleConnection.connect opens: events go to owner.onGattEvent. */
    public GattConnection(ProfileCache deps, BleConnection owner) {
        this(deps.context(), event -> {
            owner.onGattEvent((BleEvent) event);
            return Unit.INSTANCE;
        });
        this.deps = deps;
    }

    /**
     * Starts the GATT connection to the advertised vehicle: GattOperationContinuation case 15's
     * steps up to storing the gatt (BleConnection.connect has already stored this session).
     */
    public final boolean connect(BleAdvertisement advertisement) {
        Context context = deps.context();
        // checkSelfPermission returns 0 when the permission is granted, so any other value on API
        // 31+ raises BleException(4).
        if (Build.VERSION.SDK_INT >= 31 && context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != 0) {
            throw new BleException(4);
        }
        // A device lookup that returns null means the advertisement's handle is no longer usable.
        BluetoothDevice device = deps.registry().device(advertisement.opaqueId);
        if (device == null) {
            throw new BleException("The selected scan handle is no longer valid", null);
        }
        BluetoothGatt g;
        try {
            // autoConnect false, transport 2 = BluetoothDevice.TRANSPORT_LE.
            g = device.connectGatt(context, false, gattCallback, 2);
        } catch (SecurityException e) {
            // A SecurityException maps to the same code as a missing permission, while other
            // runtime failures and a null gatt are reported as a "connect" error with code 7.
            throw new BleException(4);
        } catch (RuntimeException e) {
            throw new BleException("connect", 7);
        }
        if (g == null) {
            throw new BleException("connect", 7);
        }
        // If close ran while connectGatt was in progress, the new gatt is closed at once instead
        // of stored, so it is never left open.
        synchronized (lock) {
            if (closed) {
                try {
                    g.close();
                } catch (Throwable ignored) {
                }
                throw new BleException(2);
            }
            gatt = g;
        }
        return true;
    }

    /**
     * Returns null once the session is closed, so callers treat a closed session like a missing
     * gatt.
     */
    private BluetoothGatt openGatt() {
        synchronized (lock) {
            return closed ? null : gatt;
        }
    }

    /** GattOperationContinuation case 16: a missing gatt or a throwing request gives false. */
    public final boolean requestMtu(int mtu) {
        BluetoothGatt g = openGatt();
        try {
            // true means only that the platform accepted the request; the negotiated MTU arrives
            // later through the GATT callback.
            return g != null && g.requestMtu(mtu);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** SwitchTask case 21. */
    public final boolean discoverServices() {
        BluetoothGatt g = openGatt();
        try {
            return g != null && g.discoverServices();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Binds and returns the first suitable candidate, or null; this is the same as calling
     * enableFirstSupported.
     */
    public final CharacteristicHandle find(ArrayList candidates) {
        return enableFirstSupported(candidates);
    }

    /** GattOperationContinuation case 17: enable notifications (or indications) on the bound candidate. */
    public final boolean subscribe(CharacteristicHandle handle) {
        NotificationState subscription;
        BluetoothGatt g;
        // The snapshot must match the handle passed in, so subscribing to a candidate other than
        // the bound one returns false.
        synchronized (lock) {
            g = gatt;
            subscription = binding;
            if (g == null || subscription == null || !subscription.handle.equals(handle) || closed) return false;
        }
        try {
            if (!g.setCharacteristicNotification(subscription.characteristic, true)) return false;
            // The indication flag is true only when the characteristic cannot notify, so
            // notifications are used whenever available.
            byte[] value = subscription.indication
                    ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            if (Build.VERSION.SDK_INT >= 33) {
                // On API 33+ writeDescriptor returns a status code, and 0 means success.
                return g.writeDescriptor(subscription.descriptor, value) == 0;
            }
            // Below API 33 the value is set on the shared descriptor object before the write.
            subscription.descriptor.setValue(value);
            return g.writeDescriptor(subscription.descriptor);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** SwitchTask case 22: reads currentCharacteristic (the Device Name one BleConnection chose) under the lock. */
    public final boolean readDeviceName() {
        synchronized (lock) {
            try {
                // The read only starts the request; its value comes back through
                // onCharacteristicRead.
                return gatt != null && currentCharacteristic != null && !closed && gatt.readCharacteristic(currentCharacteristic);
            } catch (RuntimeException e) {
                return false;
            }
        }
    }

    /** Writes one chunk (at most MTU - 3 bytes) to the bound write characteristic; buffer holds it until written. */
    public final boolean writeChunk(CharacteristicHandle handle, byte[] chunk) {
        BluetoothGatt g;
        CharacteristicBinding binding;
        synchronized (lock) {
            g = closed ? null : gatt;
            binding = this.binding;
            if (g == null || binding == null || !binding.handle.equals(handle)) return false;
            // The previous chunk is zeroed before the buffer is replaced with a copy of the new
            // one.
            Arrays.fill(buffer, (byte) 0);
            buffer = Arrays.copyOf(chunk, chunk.length);
        }
        // WRITE_TYPE_DEFAULT (2) for PROPERTY_WRITE, WRITE_TYPE_NO_RESPONSE (1) otherwise.
        int writeType = handle.writeType == CharacteristicWriteType.WRITE ? 2 : 1;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                // On API 33+ the value is passed directly and a status of 0 means success. Older
                // levels set the type and value on the characteristic object before writing.
                return g.writeCharacteristic(binding.writeCharacteristic, chunk, writeType) == 0;
            }
            binding.writeCharacteristic.setWriteType(writeType);
            binding.writeCharacteristic.setValue(chunk);
            return g.writeCharacteristic(binding.writeCharacteristic);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Delivery happens outside the lock. On a closed session, frame data is wiped and every result
     * is dropped.
     */
    public final void dispatch(OperationResult result) {
        boolean isClosed;
        synchronized (lock) {
            isClosed = closed;
        }
        if (isClosed) {
            if (result instanceof FrameResult) {
                ArrayOps.wipe(((FrameResult) result).data);
            }
        } else {
            callback.invoke(result);
        }
    }

    /**
     * Empty input is ignored. The parser works on a copy, and each parsed frame is dispatched in
     * order.
     */
    public final void processBytes(byte[] bytes) {
        if (bytes.length == 0) {
            return;
        }
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        try {
            List<byte[]> parsed = parser.parse(copy);
            for (byte[] frame : parsed) {
                dispatch(new FrameResult(frame));
            }
        } finally {
            // The copy is zero-filled even if parse throws.
            Arrays.fill(copy, (byte) 0);
        }
    }

    public final void onCharacteristicRead(BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        BluetoothGattCharacteristic current;
        String name;
        synchronized (lock) {
            current = currentCharacteristic;
        }
        // Compares by object identity, so reads of any characteristic other than the chosen one
        // are ignored.
        if (characteristic != current) {
            return;
        }
        if (status == 0) {
            String decoded = new String(value, TextCharsets.DEFAULT);
            int startIdx = 0;
            int endIdx = decoded.length() - 1;
            boolean startFound = false;
            while (startIdx <= endIdx) {
                char ch = decoded.charAt(startFound ? endIdx : startIdx);
                boolean isBlankChar = ComparisonUtils.compare(ch, 32) <= 0 || ch == 127;
                if (startFound) {
                    if (!isBlankChar) break;
                    endIdx--;
                } else {
                    if (!isBlankChar) {
                        startFound = true;
                    } else {
                        startIdx++;
                    }
                }
            }
            String trimmed = decoded.subSequence(startIdx, endIdx + 1).toString();
            if (trimmed.length() == 0) {
                trimmed = null;
            }
            name = trimmed;
        } else {
            name = null;
        }
        // Clear characteristic value
        try {
            // The value stored on the platform characteristic is replaced with an empty array
            // after reading; any failure is ignored.
            characteristic.setValue(new byte[0]);
        } catch (Throwable t) {}
        // A failed read is still reported, with a null name and a false success flag.
        dispatch(new DeviceNameResult(name, status == 0));
    }

    @Override
    public final void close() {
        CharacteristicBinding state;
        BluetoothGatt g;
        synchronized (lock) {
            // A second call returns here, so the gatt and parser are closed only once.
            if (closed) return;
            closed = true;
            // Clear buffer
            byte[] buf = buffer;
            Arrays.fill(buf, 0, buf.length, (byte) 0);
            buffer = new byte[0];
            state = binding;
            binding = null;
            currentCharacteristic = null;
            g = gatt;
            gatt = null;
        }
        // Cleanup runs outside the lock on the values detached above. Each step swallows its own
        // failure, so one error does not stop the rest.
        if (state != null) {
            try {
                state.writeCharacteristic.setValue(new byte[0]);
            } catch (Throwable t) {}
            try {
                state.notifyCharacteristic.setValue(new byte[0]);
            } catch (Throwable t) {}
        }
        if (g != null) {
            try {
                // The gatt is disconnected before it is closed.
                g.disconnect();
            } catch (Throwable t) {}
        }
        if (g != null) {
            try {
                g.close();
            } catch (Throwable t) {}
        }
        // The parser is closed last, after the gatt has been released.
        parser.close();
    }

    public final CharacteristicHandle enableFirstSupported(ArrayList candidates) {
        // Binds the first candidate whose service offers a writable and a notifying characteristic
        synchronized (lock) {
            BluetoothGatt g = gatt;
            if (g == null || closed) return null;

            // Candidates are tried in the order given by NodeComparator(8). Any candidate whose
            // service, write or notify characteristic is missing is skipped.
            Iterator iterator = CollectionUtils.sortedWith(candidates, new NodeComparator(8)).iterator();
            while (iterator.hasNext()) {
                CharacteristicHandle candidate = (CharacteristicHandle) iterator.next();
                BluetoothGattService svc = g.getService(UUID.fromString(candidate.serviceUuid));
                if (svc == null) continue;
                BluetoothGattCharacteristic write = svc.getCharacteristic(UUID.fromString(candidate.writeUuid));
                if (write == null) continue;
                BluetoothGattCharacteristic notif = svc.getCharacteristic(UUID.fromString(candidate.notifyUuid));
                if (notif == null) continue;

                int requiredWrite;
                // Ordinal 0 requires PROPERTY_WRITE (8) and ordinal 1 requires
                // PROPERTY_WRITE_NO_RESPONSE (4); any other ordinal throws instead of skipping.
                switch (candidate.writeType.ordinal()) {
                    case 0:
                        requiredWrite = 8;
                        break;
                    case 1:
                        requiredWrite = 4;
                        break;
                    default:
                        throw new UnsupportedStateException();
                }
                if ((write.getProperties() & requiredWrite) == 0) continue;
                // The notify characteristic must offer PROPERTY_NOTIFY (16) or PROPERTY_INDICATE
                // (32) and have a CCCD descriptor, which subscribe writes to.
                boolean notifySupported = (notif.getProperties() & 16) != 0;
                boolean indicateSupported = (notif.getProperties() & 32) != 0;
                if (!notifySupported && !indicateSupported) continue;
                BluetoothGattDescriptor cccd = notif.getDescriptor(CCCD_UUID);
                if (cccd == null) continue;

                // binding is set under the same lock as the checks, and the first fitting
                // candidate wins.
                binding = new CharacteristicBinding(candidate, write, notif, cccd, !notifySupported);
                return candidate;
            }
            return null;
        }
    }

    /**
     * Standard Bluetooth SIG 16-bit identifiers expanded into the Bluetooth base UUID.
     */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID GENERIC_ACCESS_SERVICE_UUID = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    public static final UUID DEVICE_NAME_CHARACTERISTIC_UUID = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");
}
