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
    /** In the text-input role, the view input goes to. */
    public Object view;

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

    /** A transition state starting at initialState, kept in value. */
    public WrapKeySpec(Object initialState) {
        this(0, false);
        this.value = initialState;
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

    /** Link role: waits for the vehicle's next frame, records it in state and returns it (frame ResumeContinuation2). */
    public Object execute(ResumeState state, kotlin.coroutines.Continuation continuation) {
        ResumeContinuation2 frame = continuation instanceof ResumeContinuation2 && (((ResumeContinuation2) continuation).label & Integer.MIN_VALUE) != 0
                ? (ResumeContinuation2) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeContinuation2(this, continuation);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            frame.state = state;
            frame.frame = this;
            frame.label = 1;
            result = inbound.receive(frame);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (frame.label == 1) {
            kotlin.ResultKt.throwOnFailure(result);
            state = frame.state;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        state.last = (byte[]) result;
        state.received++;
        return result;
    }

    /** Pointer role: runs block under a timeout of timeoutMillis from now; null when it does not finish in time (frame SuspendingContinuation). */
    public Object awaitStep(long timeoutMillis, Callback3 block, kotlin.coroutines.Continuation continuation) {
        SuspendingContinuation frame = continuation instanceof SuspendingContinuation && (((SuspendingContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (SuspendingContinuation) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingContinuation(this, continuation);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            frame.block = block;
            frame.earliestStartTimeMillis = System.nanoTime() / 1_000_000L;
            frame.nextAfterLongPressTimeMillis = frame.earliestStartTimeMillis + timeoutMillis;
            frame.label = 1;
            result = kotlinx.coroutines.TimeoutKt.withTimeoutOrNull(timeoutMillis,
                    (kotlin.jvm.functions.Function2) (scope, inner) -> block.invoke(inner), frame);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        } else if (frame.label == 1) {
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}

