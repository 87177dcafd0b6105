/*
 * Routes one-argument function calls to fourteen numbered handlers plus a fallback, picking the
 * handler by the label fixed at construction and casting the receiver and argument to whatever
 * that handler expects. The handlers cover several areas: dispatching BLE events for a connection;
 * installing password and session keys on a session cipher; updating a flash view model's UI state
 * through compare-and-set retry loops; clearing a stored access session; and turning Android key
 * events into text commits or editing commands. Locks on the connection, cipher or store guard the
 * fields each handler touches. A cipher must be moved to SECURE by label 2 before the password
 * step of label 1 can run. Several handlers zero-fill byte or char arrays holding keys, passwords
 * or payloads once they are no longer needed.
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * As a FunctionRef, each instance carries a receiver plus name and signature metadata, while
 * invoke does the actual work by switching on label.
 */
public final class ResumableStep extends FunctionRef implements UnaryFunction {
    // selects which bound function this reference dispatches to
    public final int label;

    /** Whether a drop-target tree (TreeNode.updateChild) searches its children for the node under a position. */
    public static boolean enabled = true;

    /**
     * Binds session as the receiver with arity 1 and label 1, so invoke treats its argument as a
     * password array and runs the AUTH frame step against this session.
     */
    public ResumableStep(BleAuthSession session) {
        super(1, 0, BleAuthSession.class, session, "activatePasswordAndEncryptAuth", "activatePasswordAndEncryptAuth([B)[B");
        label = 1;
    }

    /**
     * Handles label 11, where the receiver is a BleConnection and the argument is one of its BLE
     * events. Notifications are queued, and a disconnect closes the connection. Every other
     * recognized event must answer the single pending GATT operation of the matching type; a
     * mismatch disconnects with callback_order. Returns UnitValue.INSTANCE once handled, including
     * when the connection is already closed and the event is dropped.
     */
    private final Object handleBleEvent(Object event) {
        BleEvent bleEvent = (BleEvent) event;
        bleEvent.getClass();
        BleConnection connection = (BleConnection) this.receiver;
        connection.getClass();
        boolean isNotification = bleEvent instanceof FrameResult;
        CompletableDeferred callback = null;
        int outOfOrder = 0;
        done: {
            if (isNotification) {
                // compareAndSet flips opened only on the first notification, so the listener hears
                // RECEIVED_VEHICLE_DATA once per connection even when notifications race on
                // several threads.
                if (connection.opened.compareAndSet(false, true)) {
                    try {
                        connection.stateListener.invoke(ConnectionState.RECEIVED_VEHICLE_DATA);
                    } catch (Throwable ignored) {
                        // listener errors are ignored
                    }
                }
                FrameResult notification = (FrameResult) bleEvent;
                byte[] value = notification.data;
                // The copy is what gets queued, and the event's own buffer is wiped right after so
                // the payload does not stay in the event object.
                byte[] copy = Arrays.copyOf(value, value.length);
                ArrayUtils.wipe(notification.data);
                int queued;
                synchronized (connection.lock) {
                    // The closed test and the enqueue happen together under connection.lock, so a
                    // close cannot slip between them. queued is 1 only when the connection was
                    // open and offerResponse accepted the copy.
                    queued = !connection.closed && connection.offerResponse(copy) ? 1 : 0;
                }
                // A rejected copy is zeroed because nothing owns it. If the connection is still
                // open, the rejection came from offerResponse, and the connection is torn down
                // with notification_overflow.
                if (queued == 0) {
                    Arrays.fill(copy, 0, copy.length, (byte) 0);
                    if (!connection.closed) {
                        connection.disconnect("notification_overflow", new BleException("BLE notification queue overflowed", null), true);
                    }
                }
            } else {
                boolean isDisconnect = bleEvent instanceof DisconnectedState;
                if (isDisconnect) {
                    // A DisconnectedState event closes the connection with reason disconnected and
                    // BleException(2), and it does not touch pendingOp.
                    connection.disconnect("disconnected", new BleException(2), true);
                } else {
                    // Each result event type maps to the GattOperationType it completes; an event
                    // type outside this list goes to ExceptionThrower instead of being matched.
                    GattOperationType gate;
                    if (bleEvent instanceof ConnectedState) {
                        gate = GattOperationType.CONNECT;
                    } else if (bleEvent instanceof MtuResult) {
                        gate = GattOperationType.MTU;
                    } else if (bleEvent instanceof ServicesDiscovered) {
                        gate = GattOperationType.SERVICES;
                    } else if (bleEvent instanceof NotificationsResult) {
                        gate = GattOperationType.NOTIFICATIONS;
                    } else if (bleEvent instanceof DeviceNameResult) {
                        gate = GattOperationType.DEVICE_NAME;
                    } else {
                        if (!(bleEvent instanceof WriteResult)) {
                            if (!isNotification && !isDisconnect) {
                                ExceptionThrower.throwEmptyStateAlt();
                                return null;
                            }
                            ExceptionThrower.throwIllegalStateMessage("Non-operation event");
                            return null;
                        }
                        gate = GattOperationType.WRITE;
                    }
                    // At most one operation is pending at a time. Under the lock, a closed
                    // connection drops the event; otherwise the event is accepted only if
                    // pendingOp exists and has the same type. Clearing pendingOp means a second
                    // result of that type would count as out of order.
                    synchronized (connection.lock) {
                        if (connection.closed) {
                            break done;
                        }
                        PendingOperation pending = connection.pendingOp;
                        if (pending != null && pending.type == gate) {
                            connection.pendingOp = null;
                            callback = pending.holder;
                        } else {
                            outOfOrder = 1;
                        }
                    }
                    // Disconnect and completion run after the lock is released, so code resumed by
                    // complete or run by disconnect does not hold connection.lock. For example, an
                    // MtuResult arriving while pendingOp is a CONNECT operation sets outOfOrder
                    // and disconnects.
                    if (outOfOrder != 0) {
                        connection.disconnect("callback_order", new BleException("callback_order", 6), true);
                    } else if (callback != null) {
                        // callback is non-null only when a matching pending operation was taken
                        // above; completing it hands the event itself to whoever awaits that
                        // operation.
                        callback.complete(bleEvent);
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on label, and each case casts the argument and receiver to the types its handler
     * needs, so a mismatched argument fails with ClassCastException. Label 1 returns the encrypted
     * frame, label 3 the decoded response, the default case whether the key was consumed, and the
     * rest return UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object o) {
        // Stays null unless label 1 encrypts a frame or label 5 finishes its update.
        Object result = null;
        switch (this.label) {
            case 0:
                {
                    // Label 0 takes an enabled flag for a SessionOwner. A value of true just
                    // forwards to onEnabled. A value of false closes every tracked entry plus
                    // pendingEntry when a session exists, then empties the tracking whether or not
                    // a session existed.
                    boolean enabled = (Boolean) o;
                    SessionOwner owner = (SessionOwner) this.receiver;
                    EntrySet entries = owner.entries;
                    if (enabled) {
                        owner.onEnabled();
                    } else {
                        // With no session nothing is closed, but the entries and pendingEntry are
                        // still dropped below.
                        if (owner.session != null) {
                            // walk the occupied slots of the hash set's metadata groups
                            Object[] elements = entries.elements;
                            // metadata packs one byte per slot, eight slots to a long, and
                            // elements is indexed in parallel, with slot i of group g at g * 8 +
                            // i; for example, group 1 slot 2 is elements[10].
                            long[] metadata = entries.metadata;
                            // lastGroup is metadata.length - 2, so with fewer than two words the
                            // loop is skipped entirely.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // A group whose word fails this test is skipped without
                                    // reading its slots one by one.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Slot count per group: for group < lastGroup the
                                        // difference is negative, its complement is non-negative
                                        // and >>> 31 gives 0, so 8 slots are scanned. For group ==
                                        // lastGroup the complement of 0 is -1, >>> 31 gives 1, so
                                        // 7 are scanned. With metadata.length 3, group 0 scans 8
                                        // slots and group 1 scans 7.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A low byte below 128 (high bit clear) marks an
                                            // occupied slot. Each occupied entry gets its own
                                            // CloseSessionCoroutine on the owner's scope, with
                                            // final argument 0, versus 1 for pendingEntry below.
                                            if ((word & 0xffL) < 128L) {
                                                PendingEntry entry = (PendingEntry) elements[(group << 3) + slot];
                                                CoroutineLauncher.launch(owner.getScope(), null, new CloseSessionCoroutine(owner, entry, null, 0), 3);
                                            }
                                            // Shifting by 8 moves the next slot's byte into the
                                            // low position tested above.
                                            word >>= 8;
                                        }
                                        // Only the last group scans fewer than 8 slots, so this
                                        // ends the walk after that group.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    // Ends the walk at the last group when that group was skipped
                                    // by the whole-word test.
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            PendingEntry pendingEntry = owner.pendingEntry;
                            if (pendingEntry != null) {
                                CoroutineLauncher.launch(owner.getScope(), null, new CloseSessionCoroutine(owner, pendingEntry, null, 1), 3);
                            }
                        }
                        // Each launched coroutine already received its entry, so clearing the set
                        // afterwards only drops this owner's references.
                        entries.clear();
                        owner.pendingEntry = null;
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    // Label 1 builds and encrypts the AUTH frame. Preconditions are checked in
                    // this order: session open, PRE_COMM result present, SET_PWD accepted, cipher
                    // SECURE, password exactly 32 bytes. The first one that fails raises its
                    // error.
                    byte[] password = (byte[]) o;
                    password.getClass();
                    BleAuthSession session = (BleAuthSession) this.receiver;
                    session.getClass();
                    session.checkNotClosed();
                    PreCommResult preComm = session.preCommResult;
                    if (preComm != null) {
                        if (session.pwdSet) {
                            SessionCipher cipher = session.cipher;
                            // This is the same monitor label 2 uses, so a concurrent SN-mode
                            // switch cannot change the state between the SECURE check and the key
                            // swap.
                            synchronized (cipher) {
                                cipher.ensureOpen();
                                if (cipher.state != SessionState.SECURE) {
                                    throw new IllegalStateException("Password key is only valid in an active SN session");
                                }
                                if (password.length != 32) {
                                    throw new IllegalArgumentException("SET_PWD password must be 32 bytes");
                                }
                                cipher.prepareKeyChange();
                                // Only the first 16 of the 32 password bytes become the password
                                // key.
                                byte[] passwordKey = ArrayUtils.copyRange(0, 16, password);
                                try {
                                    // The old key is wiped before its reference is replaced. The
                                    // stored key is a separate copy, so the temporary slice can be
                                    // zero-filled in finally even if copying fails.
                                    ArrayUtils.wipe(cipher.passwordKey);
                                    cipher.passwordKey = Arrays.copyOf(passwordKey, passwordKey.length);
                                } finally {
                                    Arrays.fill(passwordKey, 0, passwordKey.length, (byte) 0);
                                }
                            }
                            int boardCode = preComm.boardCode;
                            String serial = preComm.serial;
                            // The serial from PRE_COMM must pass NameValidator and the board code
                            // must be among the supported boards; otherwise the matching
                            // ExceptionThrower message is raised.
                            if (NameValidator.isValid(serial)) {
                                Iterable boards = NameValidator.supportedBoards;
                                ArrayList boardCodes = new ArrayList<>(CollectionSizes.sizeOrDefault(boards));
                                for (BoardId board : (Iterable<BoardId>) boards) {
                                    // Masking keeps only the low 8 bits, so a board code of -1
                                    // compares as 255 against preComm.boardCode.
                                    boardCodes.add(Integer.valueOf(board.code & 0xff));
                                }
                                // contains boxes boardCode to an Integer, matching the Integer
                                // values added above.
                                if (boardCodes.contains(boardCode)) {
                                    byte[] serialBytes = serial.getBytes(Encodings.serialCharset);
                                    serialBytes.getClass();
                                    // The frame carries command 93, the same value recorded in
                                    // pendingCommand below, with the serial bytes as its payload.
                                    byte[] frame = ScreenLayout.buildFrameOrEmpty(boardCode, 93, 4, serialBytes);
                                    try {
                                        result = session.cipher.encodeWithPasswordKey(frame);
                                    } finally {
                                        // The plaintext frame is zeroed whether or not encryption
                                        // succeeds.
                                        Arrays.fill(frame, 0, frame.length, (byte) 0);
                                    }
                                    // Set only after encodeWithPasswordKey returned normally, so a throwing
                                    // encryption leaves pendingCommand unchanged.
                                    session.pendingCommand = 93;
                                } else {
                                    ExceptionThrower.throwIllegalArgumentMessage("Unsupported communication board");
                                }
                            } else {
                                ExceptionThrower.throwIllegalArgumentMessage("AUTH requires the validated 14-byte SN");
                            }
                        } else {
                            ExceptionThrower.throwIllegalStateMessage("SET_PWD must be accepted before AUTH");
                        }
                    } else {
                        ExceptionThrower.throwIllegalStateMessage("PRE_COMM must complete before AUTH");
                    }
                    // On the success path this holds the ciphertext from encodeWithPasswordKey.
                    return result;
                }
            case 2:
                {
                    // Label 2 switches the cipher from PRE_COMM to SECURE using a 16-byte auth
                    // value; any other state or length throws before any key material changes.
                    byte[] auth = (byte[]) o;
                    auth.getClass();
                    SessionCipher cipher = (SessionCipher) this.receiver;
                    synchronized (cipher) {
                        cipher.ensureOpen();
                        if (cipher.state != SessionState.PRE_COMM) {
                            throw new IllegalStateException("SN mode can only start after PRE_COMM");
                        }
                        if (auth.length != 16) {
                            throw new IllegalArgumentException("PRE_COMM auth must be 16 bytes");
                        }
                        // prepareKeyChange runs before any key material is replaced, as in label
                        // 1.
                        cipher.prepareKeyChange();
                        byte[] serialBuffer = cipher.serialBuffer;
                        // The serial buffer is zeroed in full first, so bytes beyond the 14 passed
                        // to copyInto never carry over from an earlier session.
                        Arrays.fill(serialBuffer, 0, serialBuffer.length, (byte) 0);
                        ArrayUtils.copyInto(auth, cipher.serialBuffer, 0, 0, 0, 14);
                        ArrayUtils.wipe(cipher.sessionKey);
                        // All 16 auth bytes, copied, become the session key after the old key is
                        // wiped. counter and lastResponse then restart, and SECURE is set last,
                        // which is the state label 1 requires.
                        cipher.sessionKey = Arrays.copyOf(auth, auth.length);
                        cipher.counter = 0L;
                        cipher.lastResponse = null;
                        cipher.state = SessionState.SECURE;
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    byte[] response = (byte[]) o;
                    response.getClass();
                    // Label 3 forwards the response bytes to ResponseDecoder and returns its
                    // result unchanged.
                    return ((ResponseDecoder) this.receiver).decodeCandidateResponse(response);
                }
            case 4:
                {
                    // Label 4 starts flashing a catalog item. Nothing happens unless canRun is
                    // true, no poll job is active, the route is CATALOG and the item is among
                    // firmwareItems.
                    FirmwareItem item = (FirmwareItem) o;
                    item.getClass();
                    FlashViewModel viewModel = (FlashViewModel) this.receiver;
                    MutableStateFlow stateFlow = viewModel.stateFlow;
                    if (viewModel.canRun()) {
                        Job pollJob = viewModel.pollJob;
                        if (pollJob == null || !pollJob.isActive()) {
                            AppUiState state = (AppUiState) stateFlow.getValue();
                            if (state.route == FlashPhase.CATALOG && state.firmwareItems.contains(item)) {
                                Object current;
                                AppUiState updated;
                                // This is a compare-and-set retry loop: each pass rebuilds the
                                // copy from the current value, so a concurrent update is not
                                // overwritten. The copy stores the item and a fresh RiskGateState.
                                do {
                                    current = stateFlow.getValue();
                                    updated = AppUiState.copy((AppUiState) current, null, null, null, null, null, false, null, null, null,
                                            false, null, null, 0L, null, false, null, item, new RiskGateState(), null, null, null,
                                            false, 7143423);
                                } while (!stateFlow.compareAndSet(current, updated));
                                // The job is kept in pollJob, so the isActive check above rejects
                                // a second start while this one runs.
                                viewModel.pollJob = CoroutineLauncher.launch(CommonUtils.scopeOf(viewModel), null, new FlashCoroutine(viewModel, item, null, 8), 3);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    // Label 5 toggles one of six risk checkboxes, indexed 0 to 5; any other index
                    // raises Failed requirement via ExceptionThrower without updating the state.
                    int index = ((Number) o).intValue();
                    MutableStateFlow stateFlow = ((FlashViewModel) this.receiver).stateFlow;
                    Object current;
                    AppUiState state;
                    RiskGateState riskGate;
                    // checkedMask ^ 1 << index flips a single bit: mask 5 (binary 101) with index
                    // 1 becomes 7 (binary 111), and index 1 again returns it to 5.
                    do {
                        current = stateFlow.getValue();
                        state = (AppUiState) current;
                        riskGate = state.riskGate;
                        riskGate.getClass();
                        if (index < 0 || index >= 6) {
                            ExceptionThrower.throwIllegalArgumentMessage("Failed requirement.");
                            return result;
                        }
                    } while (!stateFlow.compareAndSet(current,
                            AppUiState.copy(state, null, null, null, null, null, false, null, null, null, false, null, null, 0L,
                            null, false, null, null, RiskGateState.copy(riskGate, riskGate.checkedMask ^ 1 << index, 0L, false, 6), null, null, null,
                            false, 8257535)));
                    result = UnitValue.INSTANCE;
                    return result;
                }
            case 6:
                {
                    // Label 6 adds foreground reading time on the risk notice; a non-positive
                    // duration or any route other than RISK_NOTICE is ignored.
                    long readMillis = ((Number) o).longValue();
                    FlashViewModel viewModel = (FlashViewModel) this.receiver;
                    MutableStateFlow stateFlow = viewModel.stateFlow;
                    if (readMillis > 0L && ((AppUiState) stateFlow.getValue()).route == FlashPhase.RISK_NOTICE) {
                        Number cooldownStart = viewModel.cooldownStart;
                        // cooledDown is decided once, before the retry loop, so every retry reuses
                        // the same clock reading.
                        int cooledDown;
                        // With cooldownStart unset the gate cannot pass, however long the text was
                        // read.
                        if (cooldownStart != null) {
                            long startMillis = cooldownStart.longValue();
                            // Uses elapsedRealtime, so the wait survives wall-clock changes. It
                            // passes once minimumWaitMs has elapsed since the stored value.
                            if (SystemClock.elapsedRealtime() - startMillis >= viewModel.minimumWaitMs) {
                                cooledDown = 1;
                            } else {
                                cooledDown = 0;
                            }
                        } else {
                            cooledDown = 0;
                        }
                        Object current;
                        AppUiState state;
                        RiskGateState riskGate;
                        long totalMillis;
                        // The total is recomputed from the latest riskGate on each retry, so
                        // concurrent additions are summed rather than lost. The gate flag is true
                        // only when cooled down and the total reaches minimumReadMs. For example,
                        // 4000 ms stored plus 1500 ms added gives 5500, which passes a
                        // minimumReadMs of 5000 if the cooldown has also passed.
                        do {
                            current = stateFlow.getValue();
                            state = (AppUiState) current;
                            riskGate = state.riskGate;
                            totalMillis = riskGate.foregroundReadMillis + readMillis;
                        } while (!stateFlow.compareAndSet(current,
                                AppUiState.copy(state, null, null, null, null, null, false, null, null, null, false, null, null, 0L,
                                null, false, null, null, RiskGateState.copy(riskGate, 0, totalMillis, cooledDown != 0 && totalMillis >= viewModel.minimumReadMs, 1), null, null, null,
                                false, 8257535)));
                    }
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    // Label 7 stores the input, encoded with CrockfordBase32, in the UI state;
                    // while isAuthorizing is true the input is ignored.
                    String input = (String) o;
                    input.getClass();
                    FlashViewModel viewModel = (FlashViewModel) this.receiver;
                    viewModel.getClass();
                    MutableStateFlow stateFlow = viewModel.stateFlow;
                    if (!((AppUiState) stateFlow.getValue()).isAuthorizing) {
                        Object current;
                        // The loop body is empty because the condition does the work: each failed
                        // compareAndSet rereads the value and rebuilds the copy.
                        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                                AppUiState.copy((AppUiState) current, null, null, null, CrockfordBase32.encode(input), null, false, null, null, null, false, null,
                                null, 0L, null, false, null, null, null, null, null, null, false, 8388583))) {}
                    }
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    // The bound method takes the picked vehicle (selectDevice(VehicleDevice)), which is
                    // what goes into selectedDevice; it was cast to the firmware type.
                    DeviceInfo profile = (DeviceInfo) o;
                    profile.getClass();
                    FlashViewModel viewModel = (FlashViewModel) this.receiver;
                    viewModel.getClass();
                    // Label 8 starts a new session for the chosen device when canRun is true. Any
                    // earlier session job is cancelled first, so only the newest session coroutine
                    // keeps running.
                    if (viewModel.canRun()) {
                        Job sessionJob = viewModel.sessionJob;
                        if (sessionJob != null) {
                            sessionJob.cancel(null);
                        }
                        PendingLoad counter = viewModel.pendingLoad;
                        long lastId = counter.lastId;
                        // Ids count up from the last one and wrap to 1 instead of overflowing: a
                        // lastId of 41 gives 42, and Long.MAX_VALUE gives 1.
                        long nextId = 1L;
                        if (lastId != Long.MAX_VALUE) {
                            nextId = 1L + lastId;
                        }
                        counter.lastId = nextId;
                        // lastId and pending (the attempt whose result counts) both take the new id; it also goes into the UI state
                        // and the new SessionCoroutine.
                        counter.pending = nextId;
                        // elapsedSinceVerified is read once, outside the retry loop, so every
                        // retry logs the same value.
                        long elapsed = viewModel.elapsedSinceVerified();
                        MutableStateFlow stateFlow = viewModel.stateFlow;
                        Object current;
                        AppUiState updated;
                        do {
                            current = stateFlow.getValue();
                            AppUiState state = (AppUiState) current;
                            // The new state has route P_KEY, the device and id stored, connection
                            // state WAITING_FOR_P_KEY, and a BLE_CONNECTION entry with elapsed
                            // appended to the flash log.
                            updated = AppUiState.copy(state, FlashPhase.P_KEY, null, null, null, null, false, null, null, null, false, null, profile,
                                    nextId, ConnectionState.WAITING_FOR_P_KEY, false, null, null, null, null,
                                    state.flashLog.record(ProgressStage.BLE_CONNECTION, elapsed), null, false, 6785022);
                        } while (!stateFlow.compareAndSet(current, updated));
                        // The job is kept in sessionJob so the next call to this case cancels it.
                        viewModel.sessionJob = CoroutineLauncher.launch(CommonUtils.scopeOf(viewModel), null, new SessionCoroutine(viewModel, profile, nextId, null, 1), 3);
                    }
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    // Label 9 forwards the throwable to the ErrorSink receiver.
                    Throwable error = (Throwable) o;
                    ((ErrorSink) this.receiver).report(error);
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    // Label 10 discards the stored access session only if it equals secret; a
                    // different or absent session is left as it is.
                    char[] secret = (char[]) o;
                    secret.getClass();
                    AccessSessionStore store = (AccessSessionStore) this.receiver;
                    synchronized (store.lock) {
                        char[] accessSession = store.accessSession;
                        if (accessSession != null && Arrays.equals(accessSession, secret)) {
                            // The array is zero-filled before its reference is dropped, all under
                            // store.lock, so other holders of the lock never see a half-cleared
                            // array.
                            Arrays.fill(accessSession, 0, accessSession.length, '\0');
                            store.accessSession = null;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 11:
                // Label 11 is handled by handleBleEvent.
                return handleBleEvent(o);
            case 12:
                {
                    // Label 12 uses the argument's value as a position; if no ancestor exists for
                    // TargetNodeKey.KEY, nothing is launched.
                    long position = ((DurationValue) o).value;
                    ScopedNode node = (ScopedNode) this.receiver;
                    node.getClass();
                    AncestorNode ancestor = (AncestorNode) NodeUtils.findAncestor(node, TargetNodeKey.KEY);
                    if (ancestor != null) {
                        NodeCallback nodeCallback = new NodeCallback(node, position);
                        // The callback and the coroutine both receive the node and position, and
                        // the coroutine also gets the ancestor that was found.
                        CoroutineLauncher.launch(node.getScope(), null, new SessionCoroutine(node, position, ancestor, nodeCallback, null), 3);
                    }
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    // Label 13 appends the listener to the host's listeners list.
                    UnaryFunction listener = (UnaryFunction) o;
                    ((ListenerHost) this.receiver).listeners.add(listener);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Any other label handles a key event for a text editor and returns whether it
                    // was consumed. A printable key-down becomes committed text. Otherwise, an
                    // event whose KeyEventTypes value is 2 is looked up in several KeyCommand
                    // tables tried in order, and the first non-null match runs.
                    KeyEvent keyEvent = ((KeyEventHolder) o).event;
                    EditorKeyHandler handler = (EditorKeyHandler) this.receiver;
                    SelectionAnchor anchor = handler.anchor;
                    boolean editable = handler.editable;
                    CommitTextCommand commit;
                    // Action 0 is KeyEvent.ACTION_DOWN. ISO control characters, including the 0
                    // that getUnicodeChar returns for keys with no character, skip the text
                    // commit.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        DeadKeyState deadKeys = handler.deadKeys;
                        deadKeys.getClass();
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // The KeyCharacterMap.COMBINING_ACCENT bit marks a dead key: its accent is
                        // stored, and nothing is committed for this key.
                        if ((0x80000000 & unicodeChar) != 0) {
                            // combining accent: remember it for the next key
                            deadKeys.pendingAccent = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer accent = deadKeys.pendingAccent;
                            if (accent != null) {
                                deadKeys.pendingAccent = null;
                                // getDeadChar returns 0 when the accent and the key don't combine.
                                // In that case the plain key character is committed and the accent
                                // is lost, since pendingAccent was already cleared.
                                int deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar);
                                Integer combined = deadChar;
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int character = codePoint;
                            // appendCodePoint writes one or two chars, so a supplementary
                            // character is committed as a surrogate pair.
                            String text = new StringBuilder().appendCodePoint(character).toString();
                            commit = new CommitTextCommand(text, 1);
                        } else {
                            commit = null;
                        }
                    } else {
                        commit = null;
                    }
                    boolean consumed;
                    if (commit != null) {
                        // Typed text in a non-editable editor is not consumed and does not fall
                        // through to the command tables. In an editable one, anchor.value is reset
                        // to null after applying.
                        if (editable) {
                            handler.apply(ListUtils.listOf(commit));
                            anchor.value = null;
                            consumed = true;
                        } else {
                            consumed = false;
                        }
                    } else if (KeyEventTypes.of(keyEvent) == 2) {
                        KeyMapping keyMapping = NodeUtils.keyMapping;
                        int modifiers = KeyModifiers.of(keyEvent);
                        KeyCommand command;
                        // First table: modifier value 9 with arrows selects to line edges or to
                        // home and end, and value 1 moves there instead; value 1 with backspace
                        // deletes to the line start.
                        if (modifiers == 9) {
                            long key = KeyCodes.toKey(keyEvent.getKeyCode());
                            if (Keys.same(key, Keys.DIRECTION_LEFT)) {
                                command = KeyCommand.SELECT_LINE_LEFT;
                            } else if (Keys.same(key, Keys.DIRECTION_RIGHT)) {
                                command = KeyCommand.SELECT_LINE_RIGHT;
                            } else if (Keys.same(key, Keys.DIRECTION_UP)) {
                                command = KeyCommand.SELECT_HOME;
                            } else if (Keys.same(key, Keys.DIRECTION_DOWN)) {
                                command = KeyCommand.SELECT_END;
                            } else {
                                command = null;
                            }
                        } else if (modifiers == 1) {
                            long key = KeyCodes.toKey(keyEvent.getKeyCode());
                            if (Keys.same(key, Keys.DIRECTION_LEFT)) {
                                command = KeyCommand.LINE_LEFT;
                            } else if (Keys.same(key, Keys.DIRECTION_RIGHT)) {
                                command = KeyCommand.LINE_RIGHT;
                            } else if (Keys.same(key, Keys.DIRECTION_UP)) {
                                command = KeyCommand.HOME;
                            } else if (Keys.same(key, Keys.DIRECTION_DOWN)) {
                                command = KeyCommand.END;
                            } else if (Keys.same(key, Keys.BACKSPACE)) {
                                command = KeyCommand.DELETE_FROM_LINE_START;
                            } else {
                                command = null;
                            }
                        } else {
                            command = null;
                        }
                        if (command == null) {
                            MappingRef mappingRef = KeyMappings.platform;
                            KeyCommand deletePrevChar = KeyCommand.DELETE_PREV_CHAR;
                            int editModifiers = KeyModifiers.of(keyEvent);
                            long editKey = KeyCodes.toKey(keyEvent.getKeyCode());
                            // Second table: backspace and Enter under the listed modifier values;
                            // backspace with modifier value 2 or 10 deletes a word instead of a
                            // character.
                            if (Keys.same(editKey, Keys.BACKSPACE)) {
                                if (editModifiers == 0 || editModifiers == 8 || editModifiers == 12) {
                                    command = deletePrevChar;
                                } else if (editModifiers == 2 || editModifiers == 10) {
                                    command = KeyCommand.DELETE_PREV_WORD;
                                } else {
                                    command = null;
                                }
                            } else if ((Keys.same(editKey, Keys.ENTER) || Keys.same(editKey, Keys.NUMPAD_ENTER))
                                    && (editModifiers == 0 || editModifiers == 8 || (editModifiers == 2 || editModifiers == 10))) {
                                command = KeyCommand.NEW_LINE;
                            } else {
                                command = null;
                            }
                            if (command == null) {
                                int wordModifiers = KeyModifiers.of(keyEvent);
                                // Third table: word and paragraph movement under modifier values
                                // 10 and 2, line-edge selection under 8, and delete-to-line-end
                                // for 1 with Delete. Arrow keys also accept their numpad forms
                                // here.
                                if (wordModifiers == 10) {
                                    long key = KeyCodes.toKey(keyEvent.getKeyCode());
                                    if (Keys.same(key, Keys.DIRECTION_LEFT) || Keys.same(key, Keys.NUMPAD_LEFT)) {
                                        command = KeyCommand.SELECT_LEFT_WORD;
                                    } else if (Keys.same(key, Keys.DIRECTION_RIGHT) || Keys.same(key, Keys.NUMPAD_RIGHT)) {
                                        command = KeyCommand.SELECT_RIGHT_WORD;
                                    } else if (Keys.same(key, Keys.DIRECTION_UP) || Keys.same(key, Keys.NUMPAD_UP)) {
                                        command = KeyCommand.SELECT_PREV_PARAGRAPH;
                                    } else if (Keys.same(key, Keys.DIRECTION_DOWN) || Keys.same(key, Keys.NUMPAD_DOWN)) {
                                        command = KeyCommand.SELECT_NEXT_PARAGRAPH;
                                    } else {
                                        command = null;
                                    }
                                } else if (wordModifiers == 2) {
                                    long key = KeyCodes.toKey(keyEvent.getKeyCode());
                                    if (Keys.same(key, Keys.DIRECTION_LEFT) || Keys.same(key, Keys.NUMPAD_LEFT)) {
                                        command = KeyCommand.LEFT_WORD;
                                    } else if (Keys.same(key, Keys.DIRECTION_RIGHT) || Keys.same(key, Keys.NUMPAD_RIGHT)) {
                                        command = KeyCommand.RIGHT_WORD;
                                    } else if (Keys.same(key, Keys.DIRECTION_UP) || Keys.same(key, Keys.NUMPAD_UP)) {
                                        command = KeyCommand.PREV_PARAGRAPH;
                                    } else if (Keys.same(key, Keys.DIRECTION_DOWN) || Keys.same(key, Keys.NUMPAD_DOWN)) {
                                        command = KeyCommand.NEXT_PARAGRAPH;
                                    } else if (Keys.same(key, Keys.KEY_H)) {
                                        command = deletePrevChar;
                                    } else if (Keys.same(key, Keys.DELETE)) {
                                        command = KeyCommand.DELETE_NEXT_WORD;
                                    } else if (Keys.same(key, Keys.BACKSLASH)) {
                                        command = KeyCommand.DESELECT;
                                    } else {
                                        command = null;
                                    }
                                } else if (wordModifiers == 8) {
                                    long key = KeyCodes.toKey(keyEvent.getKeyCode());
                                    if (Keys.same(key, Keys.MOVE_HOME) || Keys.same(key, Keys.NUMPAD_HOME)) {
                                        command = KeyCommand.SELECT_LINE_START;
                                    } else if (Keys.same(key, Keys.MOVE_END) || Keys.same(key, Keys.NUMPAD_END)) {
                                        command = KeyCommand.SELECT_LINE_END;
                                    } else {
                                        command = null;
                                    }
                                } else if (wordModifiers == 1 && Keys.same(KeyCodes.toKey(keyEvent.getKeyCode()), Keys.DELETE)) {
                                    command = KeyCommand.DELETE_TO_LINE_END;
                                } else {
                                    command = null;
                                }
                                if (command == null) {
                                    Object mappingTarget = mappingRef.target;
                                    KeyCommand copy = KeyCommand.COPY;
                                    KeyCommand cut = KeyCommand.CUT;
                                    KeyCommand redo = KeyCommand.REDO;
                                    KeyCommand paste = KeyCommand.PASTE;
                                    KeyCommand shortcut = null;
                                    int baseModifiers = KeyModifiers.of(keyEvent);
                                    // Last table: value 10 maps only Z, to redo, and value 2
                                    // covers clipboard keys, select-all, undo and redo. Value 8
                                    // extends the selection, and value 0 covers plain navigation,
                                    // editing keys and the dedicated clipboard keys. A key
                                    // matching no table leaves command null.
                                    if (baseModifiers != 10) {
                                        if (baseModifiers == 2) {
                                            long key = KeyCodes.toKey(keyEvent.getKeyCode());
                                            if (Keys.same(key, Keys.KEY_C) || Keys.same(key, Keys.INSERT) || Keys.same(key, Keys.NUMPAD_INSERT)) {
                                                shortcut = copy;
                                            } else if (Keys.same(key, Keys.KEY_V)) {
                                                shortcut = paste;
                                            } else if (Keys.same(key, Keys.KEY_X)) {
                                                shortcut = cut;
                                            } else if (Keys.same(key, Keys.KEY_A)) {
                                                shortcut = KeyCommand.SELECT_ALL;
                                            } else if (Keys.same(key, Keys.KEY_Y)) {
                                                shortcut = redo;
                                            } else if (Keys.same(key, Keys.KEY_Z)) {
                                                shortcut = KeyCommand.UNDO;
                                            }
                                        } else if (baseModifiers == 8) {
                                            long key = KeyCodes.toKey(keyEvent.getKeyCode());
                                            if (Keys.same(key, Keys.DIRECTION_LEFT) || Keys.same(key, Keys.NUMPAD_LEFT)) {
                                                shortcut = KeyCommand.SELECT_LEFT_CHAR;
                                            } else if (Keys.same(key, Keys.DIRECTION_RIGHT) || Keys.same(key, Keys.NUMPAD_RIGHT)) {
                                                shortcut = KeyCommand.SELECT_RIGHT_CHAR;
                                            } else if (Keys.same(key, Keys.DIRECTION_UP) || Keys.same(key, Keys.NUMPAD_UP)) {
                                                shortcut = KeyCommand.SELECT_UP;
                                            } else if (Keys.same(key, Keys.DIRECTION_DOWN) || Keys.same(key, Keys.NUMPAD_DOWN)) {
                                                shortcut = KeyCommand.SELECT_DOWN;
                                            } else if (Keys.same(key, Keys.PAGE_UP) || Keys.same(key, Keys.NUMPAD_PAGE_UP)) {
                                                shortcut = KeyCommand.SELECT_PAGE_UP;
                                            } else if (Keys.same(key, Keys.PAGE_DOWN) || Keys.same(key, Keys.NUMPAD_PAGE_DOWN)) {
                                                shortcut = KeyCommand.SELECT_PAGE_DOWN;
                                            } else if (Keys.same(key, Keys.MOVE_HOME) || Keys.same(key, Keys.NUMPAD_HOME)) {
                                                shortcut = KeyCommand.SELECT_LINE_START;
                                            } else if (Keys.same(key, Keys.MOVE_END) || Keys.same(key, Keys.NUMPAD_END)) {
                                                shortcut = KeyCommand.SELECT_LINE_END;
                                            } else if (Keys.same(key, Keys.INSERT) || Keys.same(key, Keys.NUMPAD_INSERT)) {
                                                shortcut = paste;
                                            }
                                        } else if (baseModifiers == 0) {
                                            long key = KeyCodes.toKey(keyEvent.getKeyCode());
                                            if (Keys.same(key, Keys.DIRECTION_LEFT) || Keys.same(key, Keys.NUMPAD_LEFT)) {
                                                shortcut = KeyCommand.LEFT_CHAR;
                                            } else if (Keys.same(key, Keys.DIRECTION_RIGHT) || Keys.same(key, Keys.NUMPAD_RIGHT)) {
                                                shortcut = KeyCommand.RIGHT_CHAR;
                                            } else if (Keys.same(key, Keys.DIRECTION_UP) || Keys.same(key, Keys.NUMPAD_UP)) {
                                                shortcut = KeyCommand.UP;
                                            } else if (Keys.same(key, Keys.DIRECTION_DOWN) || Keys.same(key, Keys.NUMPAD_DOWN)) {
                                                shortcut = KeyCommand.DOWN;
                                            } else if (Keys.same(key, Keys.DIRECTION_CENTER)) {
                                                shortcut = KeyCommand.CENTER;
                                            } else if (Keys.same(key, Keys.PAGE_UP) || Keys.same(key, Keys.NUMPAD_PAGE_UP)) {
                                                shortcut = KeyCommand.PAGE_UP;
                                            } else if (Keys.same(key, Keys.PAGE_DOWN) || Keys.same(key, Keys.NUMPAD_PAGE_DOWN)) {
                                                shortcut = KeyCommand.PAGE_DOWN;
                                            } else if (Keys.same(key, Keys.MOVE_HOME) || Keys.same(key, Keys.NUMPAD_HOME)) {
                                                shortcut = KeyCommand.LINE_START;
                                            } else if (Keys.same(key, Keys.MOVE_END) || Keys.same(key, Keys.NUMPAD_END)) {
                                                shortcut = KeyCommand.LINE_END;
                                            } else if (Keys.same(key, Keys.ENTER) || Keys.same(key, Keys.NUMPAD_ENTER)) {
                                                shortcut = KeyCommand.NEW_LINE;
                                            } else if (Keys.same(key, Keys.BACKSPACE)) {
                                                shortcut = KeyCommand.DELETE_PREV_CHAR;
                                            } else if (Keys.same(key, Keys.DELETE)) {
                                                shortcut = KeyCommand.DELETE_NEXT_CHAR;
                                            } else if (Keys.same(key, Keys.PASTE)) {
                                                shortcut = paste;
                                            } else if (Keys.same(key, Keys.CUT)) {
                                                shortcut = cut;
                                            } else if (Keys.same(key, Keys.COPY)) {
                                                shortcut = copy;
                                            } else if (Keys.same(key, Keys.TAB)) {
                                                shortcut = KeyCommand.TAB;
                                            }
                                        }
                                    } else if (Keys.same(KeyCodes.toKey(keyEvent.getKeyCode()), Keys.KEY_Z)) {
                                        shortcut = redo;
                                    }
                                    command = shortcut;
                                }
                            }
                        }
                        // Commands with editsText set run only in an editable editor, while
                        // commands that don't edit text run regardless.
                        if (command != null && (!command.editsText || editable)) {
                            BooleanBox handled = new BooleanBox();
                            handled.value = true;
                            // handled starts true and is passed to the action, which may change
                            // it; the method's return value follows it.
                            CommandAction action = new CommandAction(command, handler, handled, 11);
                            EditorValue value = handler.value;
                            // The command runs against an EditSession built from the current
                            // value, offset mapping, layout result and anchor.
                            EditSession session = new EditSession(value, handler.offsetMapping, handler.textState.layoutResult(), anchor);
                            action.invoke(session);
                            // onValueChange is called only when the command changed the selection
                            // or the text, so a command with no effect emits no new value.
                            if (!TextRanges.equal(session.selection, value.selection) || !CommonUtils.areEqual(session.text, value.text)) {
                                handler.onValueChange.invoke(EditorValue.copy(value, session.text, session.selection, 4));
                            }
                            // inputState.handled is set even when handled.value ends up false.
                            handler.inputState.handled = true;
                            consumed = handled.value;
                        } else {
                            consumed = false;
                        }
                    } else {
                        consumed = false;
                    }
                    // The result is false for key-up events, for keys that are neither printable
                    // nor mapped, and for editing commands in a non-editable editor.
                    return consumed;
                }
        }
    }

    /**
     * General constructor: functionId becomes label and picks the invoke case, and flags is passed
     * to FunctionRef ahead of owner, in the order its constructor takes.
     */
    public ResumableStep(int arity, Object receiver, Class owner, String name, String signature, int flags, int functionId) {
        super(arity, flags, owner, receiver, name, signature);
        label = functionId;
    }
}
