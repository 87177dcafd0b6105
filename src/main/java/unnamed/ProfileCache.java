/*
 * Each constructor fills its own subset of the public fields, and each group of methods reads only
 * the fields its constructor set. The key-pair constructor sets the RSA keys. The kind constructor
 * makes a lock and two maps for handing out device handles. The context constructor links a
 * registry, a PermissionHost and the application context. The scope constructor backs canvas and
 * size reads, and the Coordinator constructor forwards removeListenerFor. Calling a method on an
 * instance built another way fails with ClassCastException or NullPointerException.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import java.util.LinkedHashMap;
import java.util.UUID;

/** Merged roles: a response-decryption key pair held in the Android Keystore (RSA-OAEP); the BLE device-handle registry (kind). */
public class ProfileCache implements ResponseKeyPair {
    public PrivateKey privateKey;
    public RSAPublicKey rsaPublicKey;

    public ProfileCache(PrivateKey privateKey, RSAPublicKey publicKey) {
        this.privateKey = privateKey;
        this.rsaPublicKey = publicKey;
    }

    @Override
    public RSAPublicKey publicKey() {
        return rsaPublicKey;
    }

    public int kind;
    public Object first;
    public Object second;
    public Object third;

    public ProfileCache(int kind) {
        this.kind = kind;
        first = new Object();
        second = new LinkedHashMap<String, String>();
        third = new LinkedHashMap<String, BluetoothDevice>();
    }

    /**
     * The registry and the context are reached through registry() and context(). register, device
     * and clearAll on this shape would fail their casts, because second and third are not maps
     * here.
     */
    public ProfileCache(Context context, ProfileCache registry) {
        this.kind = 0;
        first = registry;
        second = new PermissionHost(context.getApplicationContext());
        third = context.getApplicationContext();
    }

    /** The opaque handle a scan result is known by; one per device address while the registry lives. */
    public String register(BluetoothDevice device) {
        // Every map access locks on first, the plain Object from the kind constructor, so the
        // address-to-handle map and the handle-to-device map change together.
        synchronized (first) {
            String handle = ((LinkedHashMap<String, String>) second).get(device.getAddress());
            // A handle stays stable per address. Registering the same address again reuses its
            // UUID but points the handle at the newest BluetoothDevice object.
            if (handle == null) {
                handle = UUID.randomUUID().toString();
                ((LinkedHashMap<String, String>) second).put(device.getAddress(), handle);
            }
            ((LinkedHashMap<String, BluetoothDevice>) third).put(handle, device);
            return handle;
        }
    }

    public BluetoothDevice device(String handle) {
        synchronized (first) {
            return ((LinkedHashMap<String, BluetoothDevice>) third).get(handle);
        }
    }

    public Context context() {
        return (Context) third;
    }

    public ProfileCache registry() {
        return (ProfileCache) first;
    }

    public void clearAll() {
        synchronized (first) {
            ((LinkedHashMap) second).clear();
            ((LinkedHashMap) third).clear();
        }
    }

    public void clear() {
        clearAll();
    }

    /** Draw-context role: the transform (first), the scope (second) whose canvas and size it holds. */
    public Object transform;

    /**
     * first and transform are the same BleManager. second is the scope, and getCanvas and getSize
     * read it again on every call, so they follow the scope's current canvas and size.
     */
    public ProfileCache(DrawingScope scope) {
        first = new BleManager(0, scope);
        transform = first;
        second = scope;
    }

    public CanvasCommands getStateC() {
        return ((DrawingScope) second).canvas;
    }

    public long getStateD() {
        return ((DrawingScope) second).size;
    }

    public CanvasCommands getCanvas() {
        return getStateC();
    }

    public long getSize() {
        return getStateD();
    }

    /** Saveable-entry role: the registry's entry (first) that unregisters the holder. */
    public ProfileCache(Coordinator entry) {
        first = entry;
    }

    public void removeListenerFor() {
        ((Coordinator) first).removeListenerFor();
    }
}
