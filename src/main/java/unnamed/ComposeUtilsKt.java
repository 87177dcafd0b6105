package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** App helpers gathered under one name; here the DER writer that CsrGenerator builds requests with, the arrangement tokens and paint factory the layout code uses, and the app's screens (one per FlashPhase, ScanScreenContent picks them) with their blocks. */
public final class ComposeUtilsKt {
    /** Compose's Arrangement.Start / Top (no gap, from the start) as the app's layouts pass it. */
    public static final ExceptionThrower START_ARRANGEMENT = new ExceptionThrower(0f, new AlignmentChoice(0));
    public static final ExceptionThrower startBias = START_ARRANGEMENT;
    public static final ExceptionThrower emptyHolder = START_ARRANGEMENT;
    /** The shared store ResolveInfoPersister saves through. */
    public static final ResolveInfoStore twoModifierHolder = new ResolveInfoStore();

    /** tag, definite length (short or long form), content. */
    public static byte[] encodeTagged(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(content.length + 6);
        out.write(tag);
        int length = content.length;
        if (length < 128) {
            out.write(length);
        } else {
            int count = length > 0xFFFFFF ? 4 : length > 0xFFFF ? 3 : length > 0xFF ? 2 : 1;
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.write(content, 0, length);
        return out.toByteArray();
    }

    public static byte[] join(byte[][] parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** OBJECT IDENTIFIER from dotted text. */
    public static byte[] encodeOid(String dotted) {
        String[] arcs = dotted.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(Integer.parseInt(arcs[0]) * 40 + Integer.parseInt(arcs[1]));
        for (int i = 2; i < arcs.length; i++) {
            long arc = Long.parseLong(arcs[i]);
            int shift = 63 - Long.numberOfLeadingZeros(arc | 1);
            for (int group = shift / 7; group > 0; group--) {
                out.write((int) (0x80 | (arc >>> (7 * group)) & 0x7F));
            }
            out.write((int) (arc & 0x7F));
        }
        return encodeTagged(6, out.toByteArray());
    }

    public static byte[] encodeInteger(int value) {
        return encodeTagged(2, BigInteger.valueOf(value).toByteArray());
    }

    /** Constructed context-specific [number]. */
    public static byte[] encodeContextTagged(int number, byte[] content) {
        return encodeTagged(0xA0 | number, content);
    }

    /** The android Paint behind a Compose paint. */
    public static android.graphics.Paint asNativePaint(PaintHandle paint) {
        return paint.paint;
    }

    /** Compose's Paint(): a new paint with Android's defaults and anti-aliasing. */
    public static Paint createPaint() {
        return new PaintWrapper();
    }

    // The screens, one per FlashPhase ordinal (ScanScreenContent).

    /** A screen: a scrolling, padded column of its parts. */
    public static void screen(Composer composer, int key, Function2 content) {
        composer.startReplaceGroup(key);
        wn0 scroll = ModifierExtensions.verticalScroll(SizeModifiers.fillMaxWidth, null);
        UiKit.line(composer, PaddingModifiers.padding(scroll, 20f, 20f, 0), false, UiKit.columnArrangement, content);
        composer.endReplaceGroup();
    }

    /** A card whose content is one of the first commit's column fragments (scope, composer, changed). */
    public static void fragmentCard(int key, Object fragment, Composer composer) {
        RestartableLambda lambda = ListFactory.composableLambda(key, fragment, composer);
        UiKit.card((Function2) (c, ch) -> lambda.invoke(ColumnContext.INSTANCE, c, 0), composer, 6);
    }

    /** 0 SECURITY_CHECK: the start-up check runs. */
    public static void MotorFlashSection(int changed, Composer composer) {
        screen(composer, 1870163571, (Function2) (c, ch) -> {
            UiKit.progressLabel(ProgressStage.SECURITY_CHECK.label, null, (Composer) c, 6);
            return Unit.INSTANCE;
        });
    }

    /** 1 BLOCKED: why service is refused, and a re-check. */
    public static void HeaderBar(AppUiState state, Action0 onRecheck, Composer composer, int changed) {
        screen(composer, 1870165224, (Function2) (c, ch) -> {
            fragmentCard(-1146720178, new RecoveryPanelContent((NoArgCallback) onRecheck, state), (Composer) c);
            return Unit.INSTANCE;
        });
    }

    /** 2 LICENSE: the licence code field and its verification (DeviceAuthLambda kind 1). */
    public static void TitleBar(int changed, AppUiState state, Action0 onSubmit, Action1 onChange, Composer composer) {
        screen(composer, 1870167981, (Function2) (c, ch) -> {
            fragmentCard(1329826521, new DeviceAuthLambda(state, (Callback3) onChange, (Supplier) onSubmit, 1), (Composer) c);
            return Unit.INSTANCE;
        });
    }

    /** 3 HOME: quota, the bound vehicle, and the way to flash or restore (ScreenLambda case 1). */
    public static void ExpandableCard(AppUiState state, Action0 onFlash, Action0 onRestore, Composer composer, int changed) {
        QuotaInfo quota = state.quota;
        // As scanDevice allows them: a flash needs a flash left, a restore a restore left and a bound vehicle.
        ConnectionOptions options = new ConnectionOptions(quota.flashCount > 0, quota.restoreCount > 0 && state.boundSn != null && !state.boundSn.isBlank());
        screen(composer, 1870171633, (Function2) (c, ch) ->
                ListFactory.composableLambda(-1160530212, new ScreenLambda(options, (Supplier) onFlash, (Supplier) onRestore, state), (Composer) c)
                        .invoke(ColumnContext.INSTANCE, c, 0));
    }

    /** 4 SCAN: the Bluetooth permissions, the scan and the vehicles found (ScreenLambda case 0). */
    public static void BluetoothPermissionScreen(int changed, AppUiState state, Action0 onScan, Action1 onSelect, Composer composer) {
        screen(composer, 1870179534, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            android.content.Context context = (android.content.Context) inner.consume(AndroidLocals.localContext);
            // Whether the Bluetooth permissions are missing: the notice shows while they are.
            Object remembered = inner.rememberedValue();
            if (remembered == Composer3.EMPTY) {
                remembered = new ObservableState(!PermissionUtilsKt.hasBluetoothAccess(context), EqualityPolicy.DEFAULT);
                inner.updateRememberedValue(remembered);
            }
            ScanOrAsk onConfirm = new ScanOrAsk(context, (ObservableState) remembered, onScan);
            return ListFactory.composableLambda(-1391431780, new ScreenLambda(state, onConfirm, remembered, onSelect, 0), inner)
                    .invoke(ColumnContext.INSTANCE, inner, 0);
        });
    }

    /** The scan button: while the Bluetooth permissions are missing it asks for them; the scan starts on the next tap. */
    static final class ScanOrAsk implements Supplier {
        final android.content.Context context;
        final ObservableState missing;
        final Action0 onScan;

        ScanOrAsk(android.content.Context context, ObservableState missing, Action0 onScan) {
            this.context = context;
            this.missing = missing;
            this.onScan = onScan;
        }

        @Override
        public Object get() {
            boolean absent = !PermissionUtilsKt.hasBluetoothAccess(context);
            missing.setValue(absent);
            return absent ? PermissionUtilsKt.requestBluetoothAccess(context) : onScan.invoke();
        }
    }

    /** 5 P_KEY: the link is being made and the vehicle's P key awaited. */
    public static void PermissionNotice(AppUiState state, Composer composer, int changed) {
        screen(composer, 1870182372, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            DeviceInfo device = state.selectedDevice;
            UiKit.sectionHeader(device != null ? device.serialNumber : "未识别", null, "蓝牙连接", "每次新连接都要重新按 P 键认证；蓝牙密码不会保存。", inner, 3462);
            UiKit.progressLabel(state.awaitingPhysicalPKey ? ProgressStage.BLE_WAITING_AUTHENTICATION.label : ProgressStage.BLE_CONNECTION.label, null, inner, 6);
            return Unit.INSTANCE;
        });
    }

    /** 6 BINDING: confirm or cancel binding the vehicle to the licence (DeviceAuthLambda's default kind). */
    public static void ContentRow(AppUiState state, Action0 onConfirm, Action0 onCancel, Composer composer, int changed) {
        screen(composer, 1870184028, (Function2) (c, ch) -> {
            fragmentCard(-1693541640, new DeviceAuthLambda(state, onConfirm, onCancel, 3), (Composer) c);
            return Unit.INSTANCE;
        });
    }

    /** 7 CATALOG: the firmware the vehicle can take; a tap on one chooses it. */
    public static void ActionButton(AppUiState state, Action1 onSelect, Composer composer, int changed) {
        screen(composer, 1870187394, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            DeviceInfo device = state.selectedDevice;
            UiKit.sectionHeader(ProgressStage.FIRMWARE_DOWNLOAD.label, null, "车辆 SN", device != null ? device.serialNumber : state.boundSn, inner, 3462);
            for (Object entry : (List) state.firmwareItems) {
                FirmwareItem item = (FirmwareItem) entry;
                UiKit.card((Function2) (c2, ch2) -> {
                    Composer card = (Composer) c2;
                    UiKit.statusRow(item.title, item.version, UiKit.color(card, ColorRole.PRIMARY), null, card, 54);
                    UiKit.primaryButton(state.operation == FlashMode.FLASH ? "刷入" : "还原", (Action0) () -> onSelect.invoke(item), null, item.enabled, card, 0, 4);
                    return Unit.INSTANCE;
                }, inner, 6);
            }
            return Unit.INSTANCE;
        });
    }

    /** DeviceStatusCard with ScanScreenContent's callbacks (its bound references are Callback3s and Suppliers too). */
    public static void DeviceStatusCard(AppUiState state, Action1 onToggle, Action1 onReadMillis, Action0 onBack, Action0 onStart, Composer composer, int changed) {
        DeviceStatusCard(state, (Callback3) onToggle, (Callback3) onReadMillis, (Supplier) onBack, (Supplier) onStart, composer, changed);
    }

    /** 8 RISK_NOTICE: the risk items, the reading time and the start; the time read in the foreground is counted while shown (callbacks as MultiStepTask holds them). */
    public static void DeviceStatusCard(AppUiState state, Callback3 onToggle, Callback3 onReadMillis, Supplier onBack, Supplier onStart, Composer composer, int changed) {
        WakeLockEffect(onReadMillis, composer, 0);
        RiskGateState gate = state.riskGate;
        int count = Integer.bitCount(gate.checkedMask & 63);
        long remaining = Math.max(0L, (10000L - gate.foregroundReadMillis + 999L) / 1000L);
        screen(composer, 1870190324, (Function2) (c, ch) -> {
            fragmentCard(1406213455, new ConfirmContent(state, onStart, onBack, onToggle, count, remaining), (Composer) c);
            return Unit.INSTANCE;
        });
    }

    /** 9 FLASHING: percent, step and timeline of the running job (DeviceAuthLambda kind 0); the bar reads the fraction. */
    public static void FlashProgress(AppUiState state, Action0 onSimulateFailure, Composer composer, int changed) {
        screen(composer, 1870200420, (Function2) (c, ch) -> {
            FlashProgress progress = state.flashProgress;
            fragmentCard(-1939113790, new DeviceAuthLambda(state, progress, (State) () -> progress.fraction, null), (Composer) c);
            return Unit.INSTANCE;
        });
    }

    /** 10 SUCCESS: the result, the timeline and the way back to the original firmware. */
    public static void ErrorCard(AppUiState state, Action0 onRestore, Composer composer, int changed) {
        screen(composer, 1870203040, (Function2) (c, ch) -> {
            fragmentCard(2059040734, new RecoveryPanelContent(state, (NoArgCallback) onRestore), (Composer) c);
            return Unit.INSTANCE;
        });
    }

    /** 11 FAILURE: why the job failed, its timeline, and the retries it allows. */
    public static void RetryCard(AppUiState state, Action0 onRestore, Action0 onRetryBle, Composer composer, int changed) {
        screen(composer, 1870205676, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            UiKit.statusRow(ProgressStage.TASK_FAILURE.label, state.operation == FlashMode.FLASH ? "刷写" : "还原", UiKit.color(inner, ColorRole.ERROR), null, inner, 54);
            if (state.failureMessage != null) UiKit.noticeCard(state.failureMessage, null, null, UiKit.color(inner, ColorRole.ERROR), inner, 6, 6);
            StageTimeline(state.flashLog, null, null, inner, 0, 6);
            if (state.emergencyRestoreEligible) ToggleSetting("还原固件", onRestore, null, state.quota.restoreCount > 0, inner, 6, 4);
            SettingRow("重新连接车辆", onRetryBle, null, false, false, inner, 6, 28);
            return Unit.INSTANCE;
        });
    }

    // Blocks the screens and the first commit's fragments are made of.

    /** The steps of the job so far: each stage's label, its state and the time it was reached. */
    public static void StageTimeline(FlashLogState log, Object modifier, Object title, Composer composer, int changed, int mask) {
        composer.startReplaceGroup(-1052950717);
        UiKit.line(composer, SizeModifiers.fillMaxWidth, false, new ExceptionThrower(4f, new AlignmentChoice(0)), (Function2) (c, ch) -> {
            for (Object item : log.entries) StepItem((FlashEntry) item, (Composer) c, 0);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** The steps of the job: those behind it and the one it is at, each with its state. */
    public static void StepList(StepSet steps, Object modifier, Composer composer, int changed) {
        UiKit.line(composer, modifier, false, new ExceptionThrower(4f, new AlignmentChoice(0)), (Function2) (c, ch) -> {
            for (Object step : ConnectionStep.ENTRIES) {
                StepItem((ConnectionStep) step, steps.done.contains(step) ? StepState.DONE : step == steps.current ? StepState.CURRENT : StepState.PENDING, null, (Composer) c, 0);
            }
            return Unit.INSTANCE;
        });
    }

    public static void StepItem(ConnectionStep step, StepState state, Object modifier, Composer composer, int changed) {
        UiKit.statusRow(step.label, state.label, UiKit.color(composer, state == StepState.CURRENT ? ColorRole.PRIMARY : ColorRole.ON_SURFACE), modifier, composer, 0);
    }

    public static void SectionTitle(String title, Object modifier, Composer composer, int changed) {
        UiKit.sectionHeader(title, modifier, null, null, composer, changed);
    }

    public static void StepItem(FlashEntry entry, Composer composer, int changed) {
        ColorRole role = entry.status == EntryStatus.FAILED ? ColorRole.ERROR : entry.status == EntryStatus.RUNNING ? ColorRole.PRIMARY : ColorRole.ON_SURFACE;
        UiKit.statusRow(entry.stage.label, String.format(java.util.Locale.ROOT, "%.1f s", entry.elapsedMs / 1000.0), UiKit.color(composer, role), null, composer, 0);
    }

    /** While shown, hands the time the screen is read in the foreground to onRead every tick (VisibilityPoller); restarts as PairAction. */
    public static void WakeLockEffect(Callback3 onRead, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1530716436);
        Object remembered = c.rememberedValue();
        if (remembered == Composer3.EMPTY) {
            android.view.View view = (android.view.View) c.consume(AndroidLocals.localView);
            android.content.Context context = view.getContext();
            androidx.lifecycle.LifecycleOwner owner = LifecycleOwnerLookup.findLifecycleOwner(view);
            androidx.lifecycle.Lifecycle lifecycle = (owner != null ? owner : (androidx.lifecycle.LifecycleOwner) context).getLifecycle();
            VisibilityPoller poller = new VisibilityPoller(lifecycle, (android.os.PowerManager) context.getSystemService(android.content.Context.POWER_SERVICE), view, onRead);
            remembered = new LaunchedTask(c.effectContext, (scope, continuation) -> poller.poll((kotlin.coroutines.Continuation) continuation));
            c.updateRememberedValue(remembered);
        }
        ScopeHolder scope = c.endRestartGroup();
        if (scope != null) scope.handler = new PairAction(changed, onRead);
    }

    public static void LabelValueRow(String title, Object modifier, String eyebrow, String subtitle, Composer composer, int changed) {
        UiKit.sectionHeader(title, modifier, eyebrow, subtitle, composer, changed);
    }

    public static void sectionHeader(String title, Object modifier, String eyebrow, String subtitle, Composer composer, int changed) {
        UiKit.sectionHeader(title, modifier, eyebrow, subtitle, composer, changed);
    }

    public static void ToggleSetting(String label, Object onClick, Object modifier, boolean enabled, Composer composer, int changed, int mask) {
        UiKit.primaryButton(label, onClick, modifier, enabled, composer, changed, mask);
    }

    public static void primaryButton(String label, Object onClick, Object modifier, boolean enabled, Composer composer, int changed, int mask) {
        UiKit.primaryButton(label, onClick, modifier, enabled, composer, changed, mask);
    }

    public static void SettingRow(String label, Object onClick, Object modifier, boolean enabled, boolean outlined, Composer composer, int changed, int mask) {
        UiKit.secondaryButton(label, onClick, modifier, enabled, outlined, composer, changed, mask);
    }

    public static void textButton(String label, Object onClick, Object modifier, boolean enabled, boolean outlined, Composer composer, int changed, int mask) {
        UiKit.secondaryButton(label, onClick, modifier, enabled, outlined, composer, changed, mask);
    }

    public static void InfoRow(String label, String value, long color, Object modifier, Composer composer, int changed) {
        UiKit.statusRow(label, value, color, modifier, composer, changed);
    }

    public static void DetailRow(String title, Object modifier, String body, long color, Composer composer, int changed, int mask) {
        UiKit.noticeCard(title, modifier, body, color, composer, changed, mask);
    }

    public static void LoadingIndicator(Object content, Composer composer, int changed) {
        UiKit.card(content, composer, changed);
    }


    /** Starts block (a suspend lambda taking the scope) in scope; a null context adds nothing. */
    public static kotlinx.coroutines.Job launchCoroutine(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                                         kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** Adds to an exception where in the composition it arose: the group keys the trace finds, as a suppressed exception. */
    public static void handleWith(Throwable exception, Supplier trace) {
        PathResult result = (PathResult) trace.get();
        if (!result.path.isEmpty()) exception.addSuppressed(new IllegalStateException("Composition group path: " + result.path));
    }

    /** DisposableEffect(key, effect): the effect runs when remembered and again when key changes; its result is disposed when it leaves. */
    public static void rememberUpdatedCallback(Object key, r70 effect, Composer composer) {
        EffectRunner.run(key, null, new Callback3() {
            @Override
            public Object invoke(Object scope) {
                return effect.i(scope);
            }
        }, composer, 0, 0);
    }


    /** Waits in pass for an event in which every pointer went down and returns its first change (awaitFirstDown; frame ContinuationState2). */
    public static Object awaitLaunchPhase(LaunchOwner owner, LaunchPhase pass, kotlin.coroutines.Continuation continuation) {
        ContinuationState2 frame = continuation instanceof ContinuationState2 && (((ContinuationState2) continuation).label & Integer.MIN_VALUE) != 0
                ? (ContinuationState2) continuation : null;
        if (frame != null) {
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState2(continuation);
        }
        Object result = frame.result;
        if (frame.label == 1) {
            owner = frame.owner;
            pass = frame.sourceState;
        } else if (frame.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            if (frame.label == 1) {
                kotlin.ResultKt.throwOnFailure(result);
                PointerEvent event = (PointerEvent) result;
                boolean allDown = true;
                for (Object change : event.changes) {
                    allDown &= PointerChanges.changedToDown((PointerChange) change);
                }
                if (allDown && !event.changes.isEmpty()) {
                    return event.changes.get(0);
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
            }
            frame.owner = owner;
            frame.sourceState = pass;
            frame.label = 1;
            result = owner.awaitEvent(PointerPass.values()[pass.ordinal()], frame);
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
    }


    /** DisposableEffect(key, effect): the effect runs when remembered and again when key changes; its result is disposed when it leaves. */
    /** A disposable effect keyed on key whose effect returns what it disposes. */
    public static void rememberUpdatedCallback(Object key, Callback3 effect, Composer composer) {
        EffectRunner.run(key, null, effect, composer, 0, 0);
    }
}
