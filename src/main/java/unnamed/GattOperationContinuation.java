/*
 * Bundles many unrelated small actions behind one Supplier: the constructor fixes a case number
 * plus a receiver and an argument, and get() switches on that number, casts the two objects to the
 * types that case needs and runs it. The cases include stopping a BLE scan, opening a GATT
 * connection, requesting an MTU, enabling notifications, cancelling a firmware transfer, several
 * UI state updates, locating a value in a slot table, computing a drag-handle position and
 * renewing a client certificate. Most cases return Unit.INSTANCE; others return a Boolean, a path
 * result, an offset or a receipt.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PSSParameterSpec;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class GattOperationContinuation implements Supplier {
    /**
     * Case selector read by get(); any number outside 0..21 runs the certificate renewal branch.
     */
    public final int state;
    public final Object receiver;
    public final Object argument;

    public GattOperationContinuation(int caseIndex, Object receiver, Object argument) {
        state = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Backs case 17: turns on notifications for the handle passed as argument on the receiver's
     * current GATT session, returning false when there is no gatt or no binding, the binding is
     * for another handle, the session is closed, or any Bluetooth call fails or throws.
     */
    private final Object enableCharacteristicNotification() {
        NotificationState subscription;
        BluetoothGatt gatt;
        GattConnection connection = ((BleConnection) receiver).getGattSession();
        CharacteristicHandle handle = (CharacteristicHandle) argument;
        Object lock = connection.lock;
        // gatt, binding and closed are read together under the connection lock, so the checks
        // see one consistent snapshot. The Bluetooth calls below run outside the lock.
        synchronized (lock) {
            gatt = connection.gatt;
            if (gatt == null || (subscription = connection.binding) == null)
                return false;
            // A binding for a different characteristic handle counts as no binding, so only the
            // handle that was bound can be enabled.
            subscription = subscription.handle.equals(handle) ? subscription : null;
            if (subscription == null || connection.closed)
                return false;
        }
        try {
            // Local enabling must succeed before the descriptor is written; a false result stops
            // here without any write.
            if (!gatt.setCharacteristicNotification(subscription.characteristic, true))
                return false;
            // The binding's indication flag picks which of the two standard descriptor values is
            // written.
            byte[] value =
                    subscription.indication
                            ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            BluetoothGattDescriptor descriptor = subscription.descriptor;
            // On API 33 and later the value-taking overload returns a status code, with 0 counted
            // as success; older versions set the value on the descriptor object and use the
            // boolean overload.
            if (Build.VERSION.SDK_INT >= 33) {
                return gatt.writeDescriptor(descriptor, value) == 0;
            }
            descriptor.setValue(value);
            return gatt.writeDescriptor(subscription.descriptor);
        }
        catch (RuntimeException e) {
            // Runtime failures from the Bluetooth stack, a SecurityException included, are
            // reported as false instead of propagating.
            return false;
        }
    }

    /**
     * Backs case 21: raises the shared flag and asks the flasher to stop. If a firmware transfer
     * is running, its call session is marked closed and any active inner call cancelled; with no
     * transfer the flasher is reset directly.
     */
    private final Object cancelAndNotify() {
        AtomicBoolean flag = (AtomicBoolean) receiver;
        FirmwareFlasher flasher = (FirmwareFlasher) argument;
        flag.set(true);
        CallSession call;
        // Setting stopRequested and reading firmwareTransfer under the same lock gives one
        // consistent pair of values.
        synchronized (flasher.lock) {
            flasher.stopRequested = true;
            call = flasher.firmwareTransfer;
        }
        // With a running transfer, reset() is not called here; only the closed and cancelled flags
        // are set, outside the lock.
        if (call != null) {
            call.closed = true;
            FirmwareFlasher2 activeCall = call.activeCall;
            if (activeCall != null)
                activeCall.cancelled = true;
        }
        else {
            flasher.reset();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the branch chosen by state. Any Throwable, checked or not, leaves through sneakyThrow
     * unchanged, since get() declares no checked exceptions.
     */
    @Override
    public final Object get() {
        try {
            switch (state) {
                // Stops a scan session only if it is still the controller's current one: the
                // compare-and-set clears the reference, and the session's own stopped flag makes
                // stopScan run at most once for it. If another session has taken its place,
                // nothing is stopped.
                case 0 -> {
                    BleScanController controller = (BleScanController) receiver;
                    ScanSession session = (ScanSession) argument;
                    AtomicReference current = controller.scanSession;
                    // The loop retries the compare-and-set only while the reference still holds
                    // this session; when it holds something else the first failed attempt ends it.
                    do {
                        if (current.compareAndSet(session, null)) {
                            if (!session.stopped.compareAndSet(false, true)) {
                                break;
                            }
                            try {
                                session.scanner.stopScan(session.callback);
                            }
                            catch (Throwable e) {
                                // Failures from stopScan are swallowed; the reference is already
                                // cleared either way.
                                break;
                            }
                            break;
                        }
                    } while (current.get() == session);
                    return Unit.INSTANCE;
                }
                case 1 -> {
                    StateHolder holder = (StateHolder) receiver;
                    Supplier supplier = (Supplier) argument;
                    holder.value = supplier.get();
                    return Unit.INSTANCE;
                }
                case 2 -> {
                    ValueSink sink = (ValueSink) receiver;
                    Object value = argument;
                    sink.accept(value);
                    return Unit.INSTANCE;
                }
                case 3 -> {
                    Holder holder = (Holder) receiver;
                    Supplier provider = (Supplier) argument;
                    holder.provider = provider;
                    return Unit.INSTANCE;
                }
                // Recomputes the measurer's result from its factory, using the draw node's current
                // size, the layout direction and the scope itself.
                case 4 -> {
                    Measurer measurer = (Measurer) receiver;
                    ContentDrawScope scope = (ContentDrawScope) argument;
                    measurer.result = measurer.factory.create(scope.node.getSize(), scope.getLayoutDirection(), scope);
                    return Unit.INSTANCE;
                }
                // Writes the selection into the holder only when its range or its composition
                // differs from the stored one, so an equal value causes no state write.
                case 5 -> {
                    TextSelection selection = (TextSelection) receiver;
                    MutableStateHolder holder = (MutableStateHolder) argument;
                    if (!TextRange.rangesEqual(selection.range, ((TextSelection) holder.getValue()).range)
                            || !Equality.areEqual(selection.composition, ((TextSelection) holder.getValue()).composition)) {
                        holder.setValue(selection);
                    }
                    return Unit.INSTANCE;
                }
                // Searches the composer's slot table for target, checking each group's node and
                // then each of its slots; an item matches when it is target itself or a
                // WrappedValue whose value is target, compared by identity. The first hit yields
                // its path joined with the composer's current path; no hit yields an empty list.
                case 6 -> {
                    NodeAdapter adapter = (NodeAdapter) receiver;
                    Object target = argument;
                    SlotComposer composer = adapter.composer;
                    SlotReader reader;
                    SlotTableOwner table = composer.slotTable;
                    // The reader is closed in finally even when a lookup throws mid-search.
                    reader = table.openReader();
                    SlotLocation location = null;
                    try {
                        search:
                        for (int group = 0; group < table.groupsEnd; group = group + 1) {
                            // Only indexes the reader reports as groups have a node to compare;
                            // the slot scan below runs for every group index either way.
                            if (mc(reader, group)) {
                                Object item = reader.nodeAt(group);
                                WrappedValue wrapped = null;
                                boolean matches = true;
                                if (item != target) {
                                    if (item instanceof WrappedValue) {
                                        wrapped = (WrappedValue) item;
                                    }
                                    matches = (wrapped != null ? wrapped.value : null) == target;
                                }
                                if (matches) {
                                    // A node match stores a null slot, which is how it differs
                                    // from a slot match.
                                    location = new SlotLocation(group, null);
                                    break search;
                                }
                            }
                            int[] groups = reader.groups;
                            int slotStart = SlotMath.slotStart(groups, group);
                            int next = group + 1;
                            // Slot count is the value at next*5+4 in groups, the next group's slot
                            // start, minus this group's start; the last group uses slotsEnd
                            // instead. For example, starts of 10 and 14 give 4 slots.
                            int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotsEnd) - slotStart;
                            for (int slot = 0; slot < slotCount; slot++) {
                                Object item = reader.slotAt(group, slot);
                                WrappedValue wrapped = null;
                                if (item != target) {
                                    if (item instanceof WrappedValue) {
                                        wrapped = (WrappedValue) item;
                                    }
                                    if ((wrapped != null ? wrapped.value : null) != target) {
                                        continue;
                                    }
                                }
                                location = new SlotLocation(group, Integer.valueOf(slot));
                                break search;
                            }
                        }
                    } finally {
                        reader.close();
                    }
                    List list;
                    if (location != null) {
                        int group = location.group;
                        Integer slot = location.slot;
                        // A second reader is opened for the path walk, since the search reader is
                        // already closed.
                        SlotReader pathReader = table.openReader();
                        ArrayList path;
                        try {
                            path = ProfileIo.collectPath(pathReader, group, slot);
                        } finally {
                            pathReader.close();
                        }

                        // The found path comes first, followed by the composer's own current path.
                        list = CollectionUtils.plus(path, composer.currentPath());
                    } else {
                        list = EmptyValues.LIST;
                    }

                    // The result also carries whether the composer is tracing.
                    boolean tracing = composer.tracing;
                    return new PathResult(list, tracing);
                }
                // Resolves the layout handle from the supplier on each call and returns its
                // position in the source, rounded and packed into one long.
                case 7 -> {
                    PositionSource source = (PositionSource) receiver;
                    Supplier supplier = (Supplier) argument;
                    LayoutHandle handle = (LayoutHandle) supplier.get();
                    long packed = MiscUtils.roundOffset(source.positionOf(handle));
                    PackedOffset offset = new PackedOffset(packed);
                    return offset;
                }
                case 8 -> {
                    TextItem item = (TextItem) receiver;
                    TextEvent event = (TextEvent) argument;
                    item.events.emit(event);
                    return Unit.INSTANCE;
                }
                // Calls onRiskNotice only while the UI route is RISK_NOTICE; any other route does
                // nothing.
                case 9 -> {
                    RiskNoticeHost host = (RiskNoticeHost) receiver;
                    MutableStateHolder holder = (MutableStateHolder) argument;
                    FlashPhase outcome = ((AppUiState) holder.getValue()).route;
                    if (outcome == FlashPhase.RISK_NOTICE) {
                        host.onRiskNotice();
                    }
                    return Unit.INSTANCE;
                }
                case 10 -> {
                    Callback3 callback = (Callback3) receiver;
                    Object value = argument;
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
                case 11 -> {
                    Callback3 callback = (Callback3) receiver;
                    Object value = argument;
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
                // Creates a state from the initial value with the default equality policy and
                // stores it in the holder.
                case 12 -> {
                    StateHolder holder = (StateHolder) receiver;
                    Object value = argument;
                    InitialValue initial = (InitialValue) value;
                    holder.value = PermissionUtilsKt.createState(initial, EqualityPolicy.DEFAULT);
                    return Unit.INSTANCE;
                }
                // Fires the trigger only when the coordinator's counter reads zero at this moment;
                // a nonzero count skips it without retrying.
                case 13 -> {
                    Coordinator coordinator = (Coordinator) receiver;
                    Object value = argument;
                    Trigger trigger = (Trigger) value;
                    RefCounter counter = (RefCounter) coordinator.first;
                    int count = counter.get();
                    if (count == 0) {
                        trigger.fire();
                    }
                    return Unit.INSTANCE;
                }
                // Calls visitor for each element of a packed hash set, reading metadata words that
                // hold one byte per slot alongside the elements array.
                case 14 -> {
                    PackedHashSet set = (PackedHashSet) receiver;
                    Object value = argument;
                    ElementVisitor visitor = (ElementVisitor) value;
                    Object[] elements = set.elements;
                    long[] metadata = set.metadata;
                    // Visits every occupied slot, eight metadata bytes per word
                    int last = metadata.length - 2;
                    // A metadata array shorter than two words visits nothing.
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            long word = metadata[index];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // For index below last, index-last is negative, its complement
                                // non-negative and the shift gives 0, so count is 8; at index ==
                                // last the shift gives 1, so count is 7 and the loop ends after
                                // that word.
                                int count = 8 - (~(index - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A slot is visited when its low byte, shifted down eight bits
                                    // per step, is below 128; a byte with the top bit set is
                                    // skipped.
                                    if ((word & 255) < 128) {
                                        // Element index is word index times 8 plus slot: word 2,
                                        // slot 3 gives element 19.
                                        visitor.visit(elements[(index << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Opens a GATT connection to the device behind the advertisement and attaches it
                // as the connection's session, returning TRUE. It throws a BleException when the
                // permission is missing, the scan handle is unknown, connecting fails, the new
                // session was closed meanwhile, a stop was requested or a session already exists.
                case 15 -> {
                    BleConnection connection = (BleConnection) receiver;
                    BleAdvertisement profile = (BleAdvertisement) argument;
                    ProfileCache deps = connection.context;
                    // Events from the new GATT session are routed to the connection's onGattEvent
                    // through this reference.
                    GattEventReference eventReference =
                            new GattEventReference(
                                    1,
                                    connection,
                                    BleConnection.class,
                                    "onGattEvent",
                                    "onGattEvent(Lcom/fendevex/androidfirmwareflash/core/ble/BleGattEvent;)V",
                                    0,
                                    11);
                    PermissionHost permissionHost = (PermissionHost) deps.second;
                    // Connecting needs BLUETOOTH_CONNECT from API 31 on; without it the case
                    // throws before touching the device.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (PermissionUtilsKt.checkPermission(permissionHost.context, "android.permission.BLUETOOTH_CONNECT") != 0) {
                            throw new BleException(4);
                        }
                    }
                    ProfileCache registry = (ProfileCache) deps.first;
                    String scanHandle = profile.opaqueId;
                    registry.getClass();
                    BluetoothDevice device;
                    // Devices are looked up by the advertisement's opaque id in a map guarded by
                    // the registry's first object; an id no longer in the map fails the call.
                    synchronized (registry.first) {
                        device = (BluetoothDevice) ((LinkedHashMap) registry.third).get(scanHandle);
                    }
                    if (device == null) {
                        throw new BleException("The selected scan handle is no longer valid", null);
                    }
                    UUID configUuid = GattConnection.CCCD_UUID;
                    Context context = (Context) deps.third;
                    context.getClass();
                    GattConnection session = new GattConnection(context, eventReference);
                    BluetoothGatt gatt;
                    try {
                        // autoConnect is false, so this tries a direct connection; a
                        // SecurityException maps to the same error as the permission check, other
                        // runtime failures and a null result to the connect error.
                        gatt = device.connectGatt(context, false, session.gattCallback, 2);
                    } catch (SecurityException e) {
                        throw new BleException(4);
                    } catch (RuntimeException e) {
                        throw new BleException("connect", 7);
                    }
                    if (gatt == null) {
                        throw new BleException("connect", 7);
                    }
                    // The session may have been closed while connectGatt ran; then the fresh gatt
                    // is closed here, ignoring errors, and the call fails instead of storing it.
                    synchronized (session.lock) {
                        if (session.closed) {
                            try {
                                gatt.close();
                            } catch (Throwable e) {
                            }
                            throw new BleException(2);
                        }
                        session.gatt = gatt;
                    }
                    int attached;
                    // Attaching checks stopRequested and an existing session under the connection
                    // lock, so two concurrent connects cannot both attach and a pending stop
                    // blocks a late connect.
                    synchronized (connection.lock) {
                        if (!connection.stopRequested && connection.gattSession == null) {
                            connection.gattSession = session;
                            attached = 1;
                        } else {
                            attached = 0;
                        }
                    }
                    if (attached != 0) {
                        return Boolean.TRUE;
                    }
                    // A session that could not be attached is closed, with close errors ignored,
                    // before the failure is thrown.
                    try {
                        CommonHelpers.closeConnection(session);
                    } catch (Throwable e) {
                    }
                    throw new BleException(2);
                }
                // Requests the MTU from the request on the current session's gatt; it returns
                // false when the session is closed or has no gatt, the call throws, or the stack
                // declines.
                case 16 -> {
                    BleConnection connection = (BleConnection) receiver;
                    ConnectRequest request = (ConnectRequest) argument;
                    GattConnection session = connection.getGattSession();
                    int mtu = request.mtu;
                    BluetoothGatt gatt;
                    // Only the gatt reference is read under the lock; requestMtu runs outside it.
                    synchronized (session.lock) {
                        gatt = session.closed ? null : session.gatt;
                    }
                    Boolean requested;
                    if (gatt != null) {
                        try {
                            requested = gatt.requestMtu(mtu);
                        } catch (RuntimeException e) {
                            requested = null;
                        }
                    } else {
                        requested = null;
                    }
                    return requested != null ? requested.booleanValue() : false;
                }
                case 17 -> {
                    return enableCharacteristicNotification();
                }
                // Fires the classification's intent through a PendingIntent whose request code is
                // the text's hash, or 0 when there is no text.
                case 18 -> {
                    Context context = (Context) receiver;
                    TextClassification classification = (TextClassification) argument;
                    String text = classification.getText();
                    int code = text != null ? text.hashCode() : 0;
                    PendingIntent activity =
                            PendingIntent.getActivity(context, code, classification.getIntent(), 67108864 | 134217728);
                    // From API 34 the intent is sent with options from ActivityOptionsHelper and a
                    // cancelled intent is only logged; on older versions send() is used and a
                    // CanceledException leaves get().
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    }
                    else {
                        activity.send();
                    }
                    return Unit.INSTANCE;
                }
                // Launches a coroutine in the scope that runs the callback; get() returns without
                // waiting for it.
                case 19 -> {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    Callback3 callback = (Callback3) argument;
                    CoroutineHelpers.launch(scope, null, new InvokeCallbackBlock(callback, null, 1), 1);
                    return Unit.INSTANCE;
                }
                // Computes where a dragged selection handle should sit: the drag x clamped to the
                // horizontal extent of the line holding the handle's offset, and the vertical
                // middle of that line. The fallback value is returned when the drag position,
                // text, handle, UI state, layout or layout text is missing, the text is empty, or
                // the drag strays too far from the line.
                case 20 -> {
                    GattGenre manager = (GattGenre) receiver;
                    MutableStateHolder sizeState = (MutableStateHolder) argument;
                    long size = ((PackedSize) sizeState.getValue()).packed;
                    DurationValue dragPosition = manager.dragPosition();
                    // Returned whenever no position can be computed
                    long result = 9205357640488583168L;
                    if (dragPosition != null) {
                        long position = dragPosition.value;
                        AnnotatedString text = manager.currentText();
                        if (text != null) {
                            if (!(text.text.length() == 0)) {
                                int kind;
                                HandleType handle = (HandleType) manager.draggingHandle.getValue();
                                if (handle == null) {
                                    kind = -1;
                                }
                                else {
                                    // Maps the handle through the switch table; a null handle
                                    // gives -1 and the fallback.
                                    kind = ij1.$SwitchMap$unnamed$t90[handle.ordinal()];
                                }
                                if (kind == -1) {
                                    return new DurationValue(result);
                                }

                                int offset;
                                long packed;
                                // Kinds 1 and 2 use the upper 32 bits of selection as the offset,
                                // kind 3 the lower 32; any other kind reaches Checks.unreachable.
                                // With upper 5 and lower 9, the offset is 5 or 9.
                                if (kind != 1 && kind != 2) {
                                    if (kind != 3) {
                                        Checks.unreachable();
                                        return null;
                                    }

                                    long selection = manager.currentValue().selection;
                                    packed = selection & 4294967295L;
                                }
                                else {
                                    long selection = manager.currentValue().selection;
                                    packed = selection >> 32;
                                }
                                offset = (int) packed;

                                UiState uiState = manager.uiState;
                                if (uiState != null) {
                                    LayoutResult layoutResult = uiState.layoutResult();
                                    if (layoutResult != null) {
                                        UiState currentState = manager.uiState;
                                        if (currentState != null) {
                                            AnnotatedString layoutText = (AnnotatedString) currentState.textState.value;
                                            if (layoutText != null) {
                                                // The offset goes through offsetMapping and is
                                                // clamped to 0..length of the layout text: a mapped
                                                // 12 in a 10-character text becomes 10.
                                                int mappedOffset = KeyAliasFactory.clampInt(manager.offsetMapping.mapOffset(offset), 0, layoutText.text.length());
                                                // The drag position is converted to layout-local
                                                // coordinates and its x taken from the upper 32 bits
                                                // as float bits.
                                                float x = Float.intBitsToFloat((int) (layoutResult.toLocal(position) >> 32));
                                                LineLayout layout = layoutResult.layout;
                                                LineIndex lines = layout.lines;
                                                int line = lines.lineForOffset(mappedOffset);
                                                float left = layout.lineLeft(line);
                                                float right = layout.lineRight(line);
                                                // Math.min and Math.max make the clamp work
                                                // whichever of lineLeft and lineRight is larger.
                                                float clampedX = KeyAliasFactory.clampFloat(x, Math.min(left, right), Math.max(left, right));
                                                // A non-zero size lets x be off the line by up to
                                                // half its upper 32-bit part: a value of 40 allows
                                                // 20, so an x 25 past the line edge returns the
                                                // fallback. A zero size skips this check.
                                                if (!PackedSize.isEqual(size, 0L) && Math.abs(x - clampedX) > ((int) (size >> 32)) / 2) {
                                                    return new DurationValue(result);
                                                }
                                                float top = lines.lineTop(line);
                                                // Middle of the line: top 10 and bottom 30 give 20.
                                                float centerY = (lines.lineBottom(line) - top) / 2.0f + top;
                                                // Packs clamped x into the upper and center y into
                                                // the lower 32 bits as raw float bits, the same
                                                // layout the x was read from.
                                                long packedPosition =
                                                        ((long) Float.floatToRawIntBits(clampedX) << 32)
                                                                | (Float.floatToRawIntBits(centerY) & 4294967295L);
                                                result = packedPosition;
                                                return new DurationValue(result);
                                            }
                                            else {
                                                return new DurationValue(result);
                                            }
                                        }
                                        else {
                                            return new DurationValue(result);
                                        }
                                    }
                                    else {
                                        return new DurationValue(result);
                                    }
                                }
                                else {
                                    return new DurationValue(result);
                                }
                            }
                            else {
                                return new DurationValue(result);
                            }
                        }
                        else {
                            return new DurationValue(result);
                        }
                    }
                    else {
                        return new DurationValue(result);
                    }
                }
                case 21 -> {
                    return cancelAndNotify();
                }
                // Renews the client certificate of the active identity: it validates the current
                // certificate and its installation id, fetches a server challenge, stages a new
                // identity, sends a CSR and attestation chain to the renew endpoint and returns
                // the parsed receipt. The request body and CSR material are zeroed whatever the
                // outcome, and the staged identity is deleted unless the renewal completes.
                default -> {
                    Object receiverObj = receiver;
                    Object taskObj = argument;
                    CertificateRenewer renewer = (CertificateRenewer) receiverObj;
                    TransportConfig storage = renewer.storage;
                    ActiveIdentity active = (ActiveIdentity) taskObj;
                    InstallationIdentity certStore = renewer.certStore;
                    Context appContext = renewer.appContext;

                    // Cancellation is checked here and again after the challenge and the response,
                    // so a cancelled renewal stops before its next step.
                    renewer.checkNotCancelled();
                    // Only the first certificate of the active chain is checked; checkValidity
                    // throws if it is expired or not yet valid.
                    X509Certificate certificate = (X509Certificate) CollectionUtils.first((ArrayList) active.chain);
                    certificate.checkValidity();

                    String name = certificate.getSubjectX500Principal().getName("RFC2253");
                    String uuidText = null;
                    // The subject must be a single CN: "CN=abc" passes, while "CN=abc,O=def"
                    // contains a comma and fails through Checks.error.
                    if (name.startsWith("CN=") && !HeaderParser.containsChar(name, ',', false)) {
                        uuidText = name;
                    }
                    if (uuidText == null) {
                        Checks.error("Client certificate installation id is invalid");
                        return null;
                    }
                    // "CN=ABC" becomes "abc"; Locale.ROOT keeps the lowercasing independent of the
                    // device locale.
                    String installationId = HeaderParser.removePrefix(uuidText, "CN=").toLowerCase(Locale.ROOT);
                    // The common name must be a UUID
                    UUID.fromString(installationId);

                    Object requestCompanion = Request.companion;
                    appContext.getClass();
                    Clock baseClock = renewer.clock;
                    // The request is registered with the renewer only while the challenge is
                    // fetched; finally unregisters and releases it whether fetchChallenge returns
                    // or throws.
                    Request request = new Request(appContext, storage, certStore, baseClock, 16);
                    renewer.register(request);
                    BootstrapChallenge challenge;
                    try {
                        long millis = request.clock.millis();
                        // The challenge is fetched with the local clock's current millis.
                        challenge = request.fetchChallenge(millis);
                    } finally {
                        renewer.unregister(request);
                        request.release();
                    }

                    Throwable challengeFailure = null;
                    try {
                        renewer.checkNotCancelled();

                        // Later steps use a clock shifted by the server-reported offset: an offset
                        // of 1500 makes it read 1.5 s ahead of the renewer's clock.
                        Clock clock = Clock.offset(renewer.clock, Duration.ofMillis(challenge.serverClockOffsetMillis));
                        // renew stages a new identity from the challenge bytes; the finally below
                        // deletes it unless success is reached.
                        RenewalIdentity identity = certStore.renew(challenge.challengeBytes);
                        boolean success = false;

                        try {
                            PSSParameterSpec pssParams = CsrGenerator.pssSpec;
                            PrivateKey privateKey = identity.privateKey;
                            RSAPublicKey publicKey = identity.publicKey;
                            int hashCode = identity.alias.hashCode();
                            RadixCheck.checkRadix(16);
                            // Unsigned hexadecimal form of the alias hash
                            long unsigned = (long) hashCode & 0xFFFFFFFFL;

                            String hexPart;
                            // unsigned lies in 0..4294967295, so Long.toString in base 16 gives
                            // its digits: a hash of 255 gives "ff", a hash of -1 gives "ffffffff".
                            if (unsigned >= 0) {
                                RadixCheck.checkRadix(16);
                                String digits = Long.toString(unsigned, 16);
                                digits.getClass();
                                hexPart = digits;
                            } else {
                                long hi = (unsigned >>> 1) / 16 << 1;
                                long lo = unsigned - (hi * 16);
                                if (lo >= 16L) {
                                    lo -= 16L;
                                    hi += 1L;
                                }
                                RadixCheck.checkRadix(16);
                                String hiStr = Long.toString(hi, 16);
                                hiStr.getClass();
                                RadixCheck.checkRadix(16);
                                String loStr = Long.toString(lo, 16);
                                loStr.getClass();
                                hexPart = hiStr.concat(loStr);
                            }

                            // The CSR uses the staged key pair and a subject of emf-renew-
                            // followed by those digits, such as emf-renew-ff.
                            MtlsSigningMaterial material = CsrGenerator.createCsr(privateKey, publicKey, "emf-renew-".concat(hexPart));
                            try {
                                ArrayList certs = identity.chain;
                                Iterable mapped = certs;
                                // Each certificate of the staged identity's chain is DER-encoded
                                // and put in standard Base64, keeping the chain order.
                                Collection collection = new ArrayList(CollectionSizes.sizeOrDefault(mapped));
                                Iterator iterator = mapped.iterator();
                                while (iterator.hasNext()) {
                                    Object element = iterator.next();
                                    X509Certificate cert = (X509Certificate) element;
                                    Base64Codec codec = JsonCodec.CODEC;
                                    byte[] encoded = cert.getEncoded();
                                    String certB64 = Base64.getEncoder().encodeToString(encoded);
                                    certB64.getClass();
                                    collection.add(new JsonString(certB64));
                                }
                                List list = (List) collection;

                                Base64Codec codec = JsonCodec.CODEC;
                                String challengeId = challenge.challengeId;
                                String challengeBase64Url = challenge.challengeBase64Url;
                                String csrPem = material.csrPem();
                                // The body is one JSON object with the challenge id, the challenge
                                // in Base64url, the CSR in PEM and the Base64 chain as an array.
                                byte[] bytes = JsonCodec.encodeToBytes(JsonCodec.objectOf(new JsonField[]{
                                        new JsonField("challengeId", new JsonString(challengeId)),
                                        new JsonField("challengeBase64Url", new JsonString(challengeBase64Url)),
                                        new JsonField("mtlsCsrPem", new JsonString(csrPem)),
                                        new JsonField("mtlsJwsAttestationChainDerBase64", new JsonArray(list))
                                }));

                                try {
                                    Object clientCompanion = AttestationClient.companion;
                                    clock.getClass();
                                    // The attestation client uses the active identity and the
                                    // server-shifted clock, and is registered with the renewer
                                    // only for the duration of the post.
                                    AttestationClient attestClient = new AttestationClient(appContext, storage, active, clock, 48);
                                    renewer.register(attestClient);
                                    try {
                                        HttpResponse resp = HttpPostHelper.post(
                                                attestClient,
                                                "/v1/installations/renew",
                                                bytes,
                                                null,
                                                20
                                        );
                                        EnrollmentReceipt receipt;
                                        Throwable responseFailure = null;
                                        try {
                                            renewer.checkNotCancelled();
                                            // Any status other than 200 becomes an exception
                                            // through errorFor; the response is still closed by
                                            // the finally.
                                            if (resp.code != 200) {
                                                throw CertificateRenewer.errorFor(resp);
                                            }
                                            // parseReceipt receives the installation id from the
                                            // old certificate, the staged identity and the shifted
                                            // clock.
                                            receipt = renewer.parseReceipt(resp.body, installationId, identity, clock);
                                            renewer.checkNotCancelled();
                                            // success is set only after the receipt is parsed and
                                            // a last cancellation check passes; a cancel at that
                                            // check still deletes the staged identity.
                                            success = true;
                                        } catch (Throwable thr) {
                                            responseFailure = thr;
                                            throw thr;
                                        } finally {
                                            // The response is closed whether parsing succeeds or
                                            // throws, with the failure so far passed along.
                                            ResourceCloser.closeFinally(resp, responseFailure);
                                        }
                                        return receipt;
                                    } finally {
                                        renewer.unregister(attestClient);
                                        attestClient.release();
                                    }
                                } finally {
                                    // The request body is zeroed after the post, on success or
                                    // failure.
                                    Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                                }
                            } finally {
                                // The CSR material's three DER buffers and its key handle are
                                // wiped whatever happened after the CSR was made.
                                byte[] pkcs8Der = material.pkcs8Der;
                                Arrays.fill(pkcs8Der, 0, pkcs8Der.length, (byte) 0);

                                byte[] subjectDer = material.subjectDer;
                                Arrays.fill(subjectDer, 0, subjectDer.length, (byte) 0);

                                byte[] x509Der = material.x509Der;
                                Arrays.fill(x509Der, 0, x509Der.length, (byte) 0);

                                ArrayOps.wipe(material.keyHandle);
                            }
                        } finally {
                            // A staged identity is discarded unless the renewal reached success.
                            if (!success) {
                                certStore.deleteStagedIdentity(identity);
                            }
                        }
                    } catch (Throwable thr) {
                        challengeFailure = thr;
                        throw thr;
                    } finally {
                        // The challenge is closed last, after all inner cleanup, with any failure
                        // passed along.
                        ResourceCloser.closeFinally(challenge, challengeFailure);
                    }
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow throws by itself; the throw on its return value never runs.
            throw sneakyThrow(undeclared);
        }
    }

    private static boolean mc(SlotReader reader, int group) {
        return reader.isGroup(group);
    }

    /**
     * The cast to the type variable is unchecked and erased, so the original Throwable is thrown
     * as is, checked or not, with no wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
