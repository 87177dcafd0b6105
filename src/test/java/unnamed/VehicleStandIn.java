// Stand-in for a vehicle over Robolectric's Bluetooth shadows: advertises its SN and manufacturer data, offers the UART and Generic Access services, and answers PRE_COMM / SET_PWD / AUTH and IAP BEGIN / WRITE / CRC / RESET through the app's SessionCipher and FrameParser.
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Plays a BLE vehicle in Robolectric tests. The constructor enables the adapter, publishes one
 * scan result and routes every GATT connection to onConnect, which builds the services, starts a
 * fresh cipher and parser, and wraps the app's callback. Every characteristic write then passes
 * through FrameParser, each complete frame goes to answer(), and the reply comes back as TX
 * notifications. answer() keeps the session order: PRE_COMM switches to an SN session, SET_PWD
 * lets the next frame open under the password key, and AUTH checks the SN. Tests read image, crcOk
 * and reset afterwards.
 */
final class VehicleStandIn {
    /**
     * RX is the characteristic the app writes frames to; TX carries the replies as notifications.
     */
    static final String UART = "6e400001-b5a3-f393-e0a9-e50e24dcca9e", RX = "6e400002-b5a3-f393-e0a9-e50e24dcca9e",
            TX = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * MANUFACTURER goes into the advertisement low byte first; BOARD is the sender byte of every
     * non-IAP reply.
     */
    static final int MANUFACTURER = 0x4E42, BOARD = 0x3D;

    String sn;
    final byte[] passwordKey;
    /**
     * Test switches: pKeyPressed false leaves SET_PWD unanswered, malformedPreComm alters the
     * PRE_COMM reply, and corruptFirstBlock flips a bit in the first stored IAP block.
     */
    boolean pKeyPressed = true, malformedPreComm, corruptFirstBlock;
    /** What IAP WRITE delivered; crcOk tells whether the CRC frame matched it. */
    final ByteArrayOutputStream image = new ByteArrayOutputStream();
    /**
     * Stays null until a CRC frame arrives.
     */
    Boolean crcOk;
    /**
     * Set by any command that answer() does not handle; true only if the last such command was 10.
     */
    boolean reset;
    private final BluetoothDevice device;
    private SessionCipher cipher;
    private FrameParser parser;
    /**
     * Cleared on each connection; while pwdAccepted is set and authed is not, frames are opened
     * with passwordKey.
     */
    private boolean pwdAccepted, authed;
    /**
     * The length announced by BEGIN; WRITE stores no byte past it, and CRC requires the image to
     * reach it exactly.
     */
    private int imageSize;

    VehicleStandIn(Context context, String address, String sn, byte[] password, int rssi) {
        this.sn = sn;
        // Zero-padded or cut to 16 bytes, so any password length gives a 16-byte key.
        this.passwordKey = Arrays.copyOf(password, 16);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        byte[] name = sn.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        // First AD structure: a length byte that counts the type byte plus the name, then type
        // 0x09 (Complete Local Name), then the SN.
        ad.write(name.length + 1);
        ad.write(0x09);
        ad.write(name, 0, name.length);
        // Second AD structure: length 5, type 0xFF (manufacturer specific), the company code low
        // byte first, then two data bytes.
        ad.write(new byte[] {5, (byte) 0xFF, (byte) MANUFACTURER, (byte) (MANUFACTURER >> 8), 0x01, 0x02}, 0, 6);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(ad.toByteArray()), rssi, 0L));
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
    }

    private void onConnect(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService uart = new BluetoothGattService(UUID.fromString(UART), 0);
        // Properties 8|4 allow write with and without response, and permission 16 is write; TX
        // below is notify-only with read permission.
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(UUID.fromString(RX), 8 | 4, 16);
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(UUID.fromString(TX), 16, 1);
        tx.addDescriptor(new BluetoothGattDescriptor(GattConnection.CCCD_UUID, 16));
        uart.addCharacteristic(rx);
        uart.addCharacteristic(tx);
        BluetoothGattService gap = new BluetoothGattService(GattConnection.GENERIC_ACCESS_SERVICE_UUID, 0);
        // A readable Device Name that holds the SN, so the app can read the name after connecting.
        BluetoothGattCharacteristic name = new BluetoothGattCharacteristic(GattConnection.DEVICE_NAME_CHARACTERISTIC_UUID, 2, 1);
        name.setValue(sn.getBytes(StandardCharsets.US_ASCII));
        gap.addCharacteristic(name);
        shadow.addDiscoverableService(uart);
        shadow.addDiscoverableService(gap);
        // Lets the shadow accept the app's enabling of notifications on TX.
        shadow.allowCharacteristicNotification(tx);
        // A new cipher and parser for each connection, so no session or partial frame carries over
        // from an earlier one.
        cipher = new SessionCipher(1);
        parser = new FrameParser();
        pwdAccepted = authed = false;
        // The wrapper must be set before notifyConnection so that every later callback passes
        // through it.
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v, int status) { app.onCharacteristicRead(g, c, v, status); }
            @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) { app.onCharacteristicRead(g, c, status); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // Copied before the app's callback runs, because that callback may start the next
                // write and replace the latest written bytes.
                byte[] chunk = shadow.getLatestWrittenBytes().clone();
                app.onCharacteristicWrite(g, c, status);
                // One chunk may complete zero, one or several frames; each is answered in order.
                for (byte[] wire : parser.parse(chunk)) {
                    byte[] reply = answer(wire);
                    // Notifications go out in 20-byte pieces, as at the smallest MTU.
                    for (int i = 0; reply != null && i < reply.length; i += 20) {
                        // A 45-byte reply goes out as 20, 20 and 5 bytes; a null reply sends
                        // nothing.
                        app.onCharacteristicChanged(g, tx, Arrays.copyOfRange(reply, i, Math.min(reply.length, i + 20)));
                    }
                }
            }
        });
        // Triggers the app's onConnectionStateChange through the wrapper.
        shadow.notifyConnection(device.getAddress());
    }

    /**
     * Decodes one frame and takes the command from byte 5, a status or block index from byte 6 and
     * the payload from byte 7 on; it returns the encoded reply, or null for no reply.
     */
    private byte[] answer(byte[] wire) {
        byte[] plain;
        try {
            // The password key is used only between an accepted SET_PWD and a passed AUTH; at all
            // other times the current session decodes.
            plain = pwdAccepted && !authed ? cipher.open(wire, passwordKey) : cipher.decode(wire);
        } catch (CodecException e) {
            // A frame that fails to decode gets an AUTH reply with status 1.
            return cipher.encode(reply(0x5D, 1, new byte[0]));
        }
        int command = plain[5] & 255;
        byte[] payload = Arrays.copyOfRange(plain, 7, plain.length);
        switch (command) {
            case 0x5B: {
                byte[] auth = new byte[16];
                new SecureRandom().nextBytes(auth);
                // The SN fills bytes 0 to 13 and the random bytes fill 14 to 29; "AB" gives 'A',
                // 'B', twelve zeros, then 16 random bytes. A longer SN is overwritten from byte 14
                // on.
                byte[] body = Arrays.copyOf(sn.getBytes(StandardCharsets.US_ASCII), 30);
                System.arraycopy(auth, 0, body, 14, 16);
                byte[] out = reply(command, 0, body);
                // Changes byte 2 of the built frame before encoding, so the app receives a
                // malformed PRE_COMM reply.
                if (malformedPreComm) out[2]++;
                // The reply is encoded under the old session before the SN session starts, because
                // the app can only switch once it has read the random bytes.
                out = cipher.encode(out);
                cipher.startSnSession(auth);
                return out;
            }
            case 0x5C:
                // With pKeyPressed false the app gets no reply at all, and the password key is
                // never used.
                pwdAccepted = pKeyPressed;
                return pKeyPressed ? cipher.encode(reply(command, 0, new byte[0])) : null;
            case 0x5D:
                // AUTH passes only if the payload equals the SN bytes exactly; otherwise the
                // status is 2.
                authed = Arrays.equals(payload, sn.getBytes(StandardCharsets.US_ASCII));
                return cipher.encode(reply(command, authed ? 0 : 2, new byte[0]));
            case 7:
                // The image size comes little-endian from the first four payload bytes; a new
                // BEGIN drops any earlier image.
                imageSize = le32(payload);
                image.reset();
                return cipher.encode(reply(command, 0, new byte[0]));
            case 8: {
                // Blocks must come in order, 128 bytes each, numbered by their low index byte.
                boolean inOrder = payload.length == 128 && (plain[6] & 255) == (image.size() / 128 & 255);
                // Flipped after the order check, so the block is accepted but the sum, and with it
                // the CRC, no longer matches.
                if (corruptFirstBlock && image.size() == 0) payload[0] ^= 1;
                // With imageSize 300, the blocks store 128, 128 and then 44 bytes.
                if (inOrder) image.write(payload, 0, Math.min(payload.length, imageSize - image.size()));
                // Status 3 marks a short or out-of-order block, which is not stored.
                return cipher.encode(reply(command, inOrder ? 0 : 3, new byte[0]));
            }
            case 9: {
                int sum = 0;
                // Sum of the unsigned bytes; the CRC payload must be its bitwise complement, so
                // bytes {1, 2} sum to 3 and expect ~3, which is 0xFFFFFFFC.
                for (byte b : image.toByteArray()) sum += b & 255;
                crcOk = image.size() == imageSize && ~sum == le32(payload);
                return cipher.encode(reply(command, crcOk ? 0 : 1, new byte[0]));
            }
            default:
                // Commands not handled above, RESET (10) among them, get no reply.
                reset = command == 10;
                return null;
        }
    }

    /** A GEN2 reply from the answering board (IAP commands answer on channel 1) to the App board. */
    private static byte[] reply(int command, int status, byte[] payload) {
        byte[] frame = Frame.build(0x3E, command, status, payload);
        // Byte 3 becomes 1 for commands 7 to 10 and BOARD for the rest.
        frame[3] = (byte) (command >= 7 && command <= 10 ? 1 : BOARD);
        return frame;
    }

    private static int le32(byte[] b) {
        // Reads little-endian from the first four bytes: {0x00, 0x10, 0, 0} gives 4096. Fewer than
        // four bytes throws.
        return (b[0] & 255) | (b[1] & 255) << 8 | (b[2] & 255) << 16 | (b[3] & 255) << 24;
    }
}
