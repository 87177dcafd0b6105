package unnamed;

import java.security.SecureRandom;
import javax.crypto.SecretKey;

import kotlinx.coroutines.channels.Channel;

/**
 * Merged class. Kind 1: seals the response key with AES-GCM directly under a keystore AES wrapping
 * key. (BleConnection): the authenticated vehicle link the IAP writer sends through (inbound,
 * settle, send, exchange in WrapKeySpecLink.kt).
 */
public final class WrapKeySpec implements KeyDerivation {
    public final int kind;
    public final SecretKey key;
    public final SecureRandom random;
    public final BleConnection link;
    public final Channel<byte[]> inbound;
    /** In the pointer role, the box around the platform event (a box of a MotionEvent). */
    public Object value;
    /** In the layout role, a node's children and the callback run on each change. */
    public Object list;
    public Object onChange;
    /** In the edit-processor role, the current value and the edit buffer. */
    public Object first;
    public Object second;

    public WrapKeySpec(int kind, SecretKey key, SecureRandom random) {
        this.kind = kind;
        this.key = key;
        this.random = random;
        this.link = null;
        this.inbound = null;
        this.node = null;
    }

    public WrapKeySpec(int kind, boolean unused) {
        this.kind = kind;
        this.key = null;
        this.random = null;
        this.link = null;
        this.inbound = null;
        this.node = null;
    }

    public WrapKeySpec(Object list, Object onChange) {
        this.kind = 0;
        this.key = null;
        this.random = null;
        this.link = null;
        this.inbound = null;
        this.list = list;
        this.onChange = onChange;
        this.node = null;
    }

    public WrapKeySpec(BleConnection link) {
        this.kind = 0;
        this.key = null;
        this.random = null;
        this.link = link;
        this.inbound = link.responses;
        this.node = null;
    }

    @Override
    public SecretHandle bindKey(byte[] plaintext, byte[] associatedData) {
        byte[] nonce = new byte[12];
        random.nextBytes(nonce);
        return (SecretHandle) new KeyAeadOperation(nonce, associatedData, plaintext, 2).invoke(key);
    }

    @Override
    public byte[] unwrapKey(byte[] nonce, byte[] ciphertext, byte[] associatedData) {
        return (byte[]) new KeyAeadOperation(nonce, associatedData, ciphertext, 3).invoke(key);
    }

    /**
     * The lifecycle role (LifecycleObserverAdapter kind 1) calls this once, on the first ON_START;
     * nothing in the app registers that role, so there is nothing to start.
     */
    public void onStarted() {
    }

    public final Object node;

    public WrapKeySpec(Layout2 node) {
        this.kind = 0;
        this.key = null;
        this.random = null;
        this.link = null;
        this.inbound = null;
        this.node = node;
    }

    /** The node's measure policy, intrinsics included. */
    public ColorScheme measurePolicy() {
        MeasurePolicy policy = ((Layout2) node).measurePolicy;
        if (policy instanceof ColorScheme) return (ColorScheme) policy;
        return new ColorScheme() {
            @Override public MeasureResult measure(MeasureScope scope, java.util.List items, long constraints) { return policy.measure(scope, items, constraints); }
            @Override public int minIntrinsicWidth(IntrinsicMeasureScope scope, java.util.List items, int height) { return policy.minIntrinsicWidth(scope, items, height); }
            @Override public int maxIntrinsicWidth(IntrinsicMeasureScope scope, java.util.List items, int height) { return policy.maxIntrinsicWidth(scope, items, height); }
            @Override public int minIntrinsicHeight(IntrinsicMeasureScope scope, java.util.List items, int width) { return policy.minIntrinsicHeight(scope, items, width); }
            @Override public int maxIntrinsicHeight(IntrinsicMeasureScope scope, java.util.List items, int width) { return policy.maxIntrinsicHeight(scope, items, width); }
        };
    }

    /** Cache role (KeySpecs.DEFAULT): a lock and the entries it guards. */
    public Object lock;
    public Object entries;
}
