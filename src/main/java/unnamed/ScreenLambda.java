/*
 * One class carries four composable bodies, and branch, set by the constructor, chooses which one
 * invoke runs; the captured fields mean different things per branch. Branch 0 draws the device
 * scan section, branch 1 the authorization result and binding section, branch 2 a labelled list
 * item. Any other value returns a modifier that draws the cursor handle. The first three return
 * Unit and the last returns a UiModifier. Every startGroup is matched by an end on each path, and
 * each layout node opened with startNode is closed by end(true).
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;
import java.util.List;

public final class ScreenLambda implements SuspendFunction3 {
    public final int branch;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int branch = this.branch;
        // modifierDefault starts as ModifierDefaults.EMPTY. Branch 0 uses it as the device
        // column's modifier, and the default branch returns it unchanged when no handle is drawn.
        UiModifier modifierDefault = ModifierDefaults.EMPTY;
        ConfigSource empty = Composer3.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object captured4 = this.captured4;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        switch (branch) {
            case 0: {
                final AppUiState this_AppScaffold = (AppUiState) captured1;
                final Supplier onConfirm = (Supplier) captured2;
                State view = (MutableStateHolder) captured3;
                Callback3 callback = (Callback3) captured4;
                ColumnContentScope scope = (ColumnContentScope) arg1;
                Composer2 composer2 = (Composer2) arg2;
                int changed = (Integer) arg3;
                scope.getClass();
                // shouldRun receives the low changed bit and whether changed masked with 17 gives
                // anything other than 16. When it declines, skipToEnd skips the whole body.
                if (composer2.shouldRun(changed & 1, (changed & 17) != 16)) {
                    UiKit.sectionHeader("选择附近车辆", null, "蓝牙连接", "仅显示符合服务端过滤规则的设备。", composer2, 3462);
                    // view holds a Boolean. True shows the permission notice card. False opens and
                    // closes an empty group, so both arms keep the same group layout.
                    if ((Boolean) view.getValue()) {
                        composer2.startGroup(621931982);
                        UiKit.noticeCard("需要蓝牙扫描和连接权限", null, "未授权时不会连接车辆或开始刷写。",
                                ((ThemeHolder) composer2.readLocal(PaletteLocals.PALETTE)).noticeColor, composer2, 390, 2);
                        composer2.end(false);
                    } else {
                        composer2.startGroup(622121299);
                        composer2.end(false);
                    }
                    String failureMessage = this_AppScaffold.failureMessage;
                    boolean isScanning = this_AppScaffold.isScanning;
                    List devices = this_AppScaffold.devices;
                    // A null failureMessage leaves only an empty group; otherwise the message is
                    // shown in a notice card.
                    if (failureMessage == null) {
                        composer2.startGroup(622158095);
                        composer2.end(false);
                    } else {
                        composer2.startGroup(622158096);
                        UiKit.noticeCard("扫描未完成", null, failureMessage,
                                ((ThemeHolder) composer2.readLocal(PaletteLocals.PALETTE)).noticeColor, composer2, 6, 2);
                        composer2.end(false);
                    }
                    // Exactly one of three bodies follows: a progress label while scanning, a hint
                    // text when the device list is empty, or a column of device rows.
                    if (isScanning) {
                        composer2.startGroup(-2058132619);
                        // The scanning box fills the width at a height of 96 and centers its one
                        // child.
                        UiModifier centerStart2 = Sizing.height(Sizing.FILL_WIDTH, 96.0F);
                        LayoutPolicy boxPolicy = BoxLayouts.policy(ScreenLayout.center, false);
                        int hashCode = Long.hashCode(composer2.keyHash);
                        LocalMap localMap = composer2.localMap();
                        UiModifier modifier = ComposeHelpers.materialize(composer2, centerStart2);
                        UiNodeType.DEFAULT.getClass();
                        NodeConstructor constructor2 = NodeSetters.CONSTRUCTOR;
                        // The node is created when the composer is inserting and reused otherwise.
                        // The setters then write the measure policy, local map, key hash and
                        // modifier. The first end(true) closes the node, and end(false) then
                        // closes the group.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor2);
                        } else {
                            composer2.useNode();
                        }
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer2, boxPolicy);
                        Updaters.set(NodeSetters.SET_LOCAL_MAP, composer2, localMap);
                        Integer integer = hashCode;
                        Updaters.set(NodeSetters.SET_KEY_HASH, composer2, integer);
                        Updaters.apply(composer2, NodeSetters.KEY_HASH_APPLIER);
                        Updaters.set(NodeSetters.SET_MODIFIER, composer2, modifier);
                        UiKit.progressLabel("正在扫描", null, composer2, 6);
                        composer2.end(true);
                        composer2.end(false);
                    } else if (devices.isEmpty()) {
                        composer2.startGroup(-2058126067);
                        Labels.text("保持车辆通电并靠近仪表，然后开始扫描。", null,
                                ((ThemeHolder) composer2.readLocal(PaletteLocals.PALETTE)).bodyTextColor, 0L, null, null,
                                0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                        composer2.end(false);
                    } else {
                        composer2.startGroup(-2058121237);
                        ColumnPolicy columnPolicy = ColumnLayouts.policy(UiKit.columnArrangement, composer2, 0);
                        int hashCode = Long.hashCode(composer2.keyHash);
                        LocalMap localMap = composer2.localMap();
                        UiModifier modifier2 = ComposeHelpers.materialize(composer2, modifierDefault);
                        UiNodeType.DEFAULT.getClass();
                        NodeConstructor constructor2 = NodeSetters.CONSTRUCTOR;
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor2);
                        } else {
                            composer2.useNode();
                        }
                        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer2, columnPolicy);
                        Updaters.set(NodeSetters.SET_LOCAL_MAP, composer2, localMap);
                        Integer integer = hashCode;
                        Updaters.set(NodeSetters.SET_KEY_HASH, composer2, integer);
                        Updaters.apply(composer2, NodeSetters.KEY_HASH_APPLIER);
                        Updaters.set(NodeSetters.SET_MODIFIER, composer2, modifier2);
                        composer2.startGroup(1608193800);
                        // The loop tracks the index itself. A negative index means the count
                        // passed Integer.MAX_VALUE, and throwIndexOverflow is called.
                        Iterator iterator = devices.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                            DeviceInfo deviceInfo = (DeviceInfo) next;
                            // Each row's click handler is rebuilt only when the callback or that
                            // DeviceInfo changes; otherwise the remembered handler is reused.
                            boolean argsChanged = composer2.changed(callback) | composer2.changed(deviceInfo);
                            Object rememberedHandler = composer2.rememberedValue();
                            if (argsChanged || rememberedHandler == empty) {
                                rememberedHandler = new GattOperationContinuation(10, callback, deviceInfo);
                                composer2.updateRememberedValue(rememberedHandler);
                            }
                            UiKit.deviceRow(deviceInfo, (Supplier) rememberedHandler, composer2, 0);
                            // Dividers go only between rows, not after the last one
                            if (index != devices.size() - 1) {
                                composer2.startGroup(302993071);
                                ComparisonUtils.divider(null, 0.0F, 0L, composer2, 0, 7);
                            } else {
                                composer2.startGroup(802868870);
                            }
                            // Both divider arms open a group, so this end closes it. With three
                            // devices, rows 0 and 1 get dividers and row 2 does not.
                            composer2.end(false);
                            index = nextIndex;
                        }
                        // These three ends close, in order, the group wrapping the rows, the
                        // column node and the outer group.
                        composer2.end(false);
                        composer2.end(true);
                        composer2.end(false);
                    }
                    // The button reads 扫描中 while scanning, 开始扫描 for an empty list and 重新扫描
                    // otherwise. It is disabled while a scan runs and calls onConfirm when
                    // pressed.
                    UiKit.primaryButton(isScanning ? "扫描中" : devices.isEmpty() ? "开始扫描" : "重新扫描", onConfirm, null,
                            !isScanning, composer2, 0, 4);
                    // The closing text uses the footnote paragraph style read from the styles
                    // local.
                    ParagraphConfig footnote = ((TextStyles) composer2.readLocal(TextStyleLocals.STYLES)).footnote;
                    Labels.text("每次新连接都要重新按 P 键认证；蓝牙密码不会保存。", null,
                            ((ThemeHolder) composer2.readLocal(PaletteLocals.PALETTE)).bodyTextColor, 0L, null, null, 0L,
                            0L, 0, false, 0, 0, footnote, composer2, 6, 0, 131066);
                } else {
                    composer2.skipToEnd();
                }
                return unit;
            }
            // Branch 1 fields are filled by the ConnectionOptions constructor: captured3 is the
            // connection options, captured2 and captured4 are the two button actions, and
            // captured1 is the app state.
            case 1: {
                final ConnectionOptions connection = (ConnectionOptions) captured3;
                final Supplier onAuthorize = (Supplier) captured2;
                final Supplier onBind = (Supplier) captured4;
                final AppUiState this_AppScaffold = (AppUiState) captured1;
                ColumnContentScope scope = (ColumnContentScope) arg1;
                Composer2 composer2 = (Composer2) arg2;
                int changed = (Integer) arg3;
                scope.getClass();
                if (composer2.shouldRun(changed & 1, (changed & 17) != 16)) {
                    UiKit.statusRow("授权结果", "授权有效", ((StatusColors) composer2.readLocal(StatusColorLocals.STATUS_COLORS)).okColor,
                            null, composer2, 54);
                    LocalKey paletteKey = PaletteLocals.PALETTE;
                    Labels.text("刷入与还原分别计次。", null, ((ThemeHolder) composer2.readLocal(paletteKey)).bodyTextColor, 0L,
                            null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                    // The card body is a composable lambda built from ContentLambdas with the app
                    // state.
                    UiKit.card(ListFactory.composableLambda(-280518915, new ContentLambdas(5, this_AppScaffold), composer2),
                            composer2, 6);
                    ComparisonUtils.divider(null, 0.0F, ((ThemeHolder) composer2.readLocal(paletteKey)).dividerColor, composer2,
                            0, 3);
                    FillModifier centerStart = Sizing.FILL_WIDTH;
                    VerticalAlignment centerBias2 = ScreenLayout.centerBias;
                    // The full-width row puts the label at the start and the boundSn text at the
                    // end, with the weight-1 spacer taking all the width between them. A null
                    // boundSn shows 未绑定.
                    RowPolicy rowPolicy = RowLayouts.policy(UiKit.rowArrangement, centerBias2, composer2, 48);
                    int i = Long.hashCode(composer2.keyHash);
                    LocalMap localMap = composer2.localMap();
                    UiModifier modifier = ComposeHelpers.materialize(composer2, centerStart);
                    UiNodeType.DEFAULT.getClass();
                    NodeConstructor factory = NodeSetters.CONSTRUCTOR;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer2, rowPolicy);
                    Updaters.set(NodeSetters.SET_LOCAL_MAP, composer2, localMap);
                    Integer integer = i;
                    Updaters.set(NodeSetters.SET_KEY_HASH, composer2, integer);
                    Updaters.apply(composer2, NodeSetters.KEY_HASH_APPLIER);
                    Updaters.set(NodeSetters.SET_MODIFIER, composer2, modifier);
                    Labels.text("绑定车辆", null, ((ThemeHolder) composer2.readLocal(paletteKey)).bodyTextColor, 0L, null,
                            null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                    Spacers.spacer(composer2, new WeightModifier(1.0F, true));
                    String str = this_AppScaffold.boundSn;
                    Labels.text(str == null ? "未绑定" : str, null, 0L, 0L, FontWeights.EMPHASIS,
                            FontFamilies.monospaceFamily, 0L, 0L, 0, false, 0, 0, null, composer2, 1572864, 0, 261950);
                    // Closes the row node.
                    composer2.end(true);
                    // Each button appears only when its flag in the connection options is set: the
                    // connect button runs onAuthorize and the restore button runs onBind. Either
                    // way, each arm opens and closes a group.
                    if (connection.canConnect) {
                        composer2.startGroup(743953347);
                        UiKit.primaryButton("连接车辆", onAuthorize, null, false, composer2, 6, 12);
                        composer2.end(false);
                    } else {
                        composer2.startGroup(744005241);
                        composer2.end(false);
                    }
                    if (connection.canRestore) {
                        composer2.startGroup(744044735);
                        UiKit.secondaryButton("还原固件", onBind, null, false, false, composer2, 6, 28);
                        composer2.end(false);
                    } else {
                        composer2.startGroup(744100473);
                        composer2.end(false);
                    }
                } else {
                    composer2.skipToEnd();
                }
                return unit;
            }
            // Branch 2 draws a list item body: captured1 supplies the label, captured3 is the list
            // scope, captured4 is the cell content and captured2 is the data supplier.
            case 2: {
                SuspendFunction labelProvider = (SuspendFunction) captured1;
                ListScope scope = (ListScope) captured3;
                SuspendFunction3 cellContent = (SuspendFunction3) captured4;
                Supplier data = (Supplier) captured2;
                ListItemScope item = (ListItemScope) arg1;
                Composer2 composer2 = (Composer2) arg2;
                int changed = (Integer) arg3;
                // When the caller left the bits under mask 6 unset, the item's change state is
                // computed here: 4 if the item changed, 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer2.changed(item) ? 4 : 2;
                }
                // The skip test compares changed masked with 19 against 18, so it also covers the
                // bits just added.
                if (composer2.shouldRun(changed & 1, (changed & 19) != 18)) {
                    // The label comes from invoking the provider with this composer. A blank label
                    // goes to Failures.illegalArgument before anything is rendered.
                    String label = (String) labelProvider.invoke(composer2, 0);
                    if (HeaderParser.isBlank(label)) {
                        Failures.illegalArgument("Label must not be blank");
                    }
                    scope.getClass();
                    // changed << 9 & 0x1c00 moves bits 1 to 3 of changed up to bits 10 to 12; with
                    // changed = 4, the value passed is 2048.
                    ComposeHelpers.nullComposable.render(label, Boolean.TRUE, item, cellContent, data, composer2,
                            changed << 9 & 0x1c00);
                } else {
                    composer2.skipToEnd();
                }
                return unit;
            }
            // The default branch builds a modifier. captured1 is a color value, captured2 the
            // selection state, captured3 the text value whose selection is read, captured4 the
            // text field controller, and arg1 the modifier to extend.
            default: {
                ColorValue toggleState = (ColorValue) captured1;
                SelectionState selectionState = (SelectionState) captured2;
                TextValue textValue = (TextValue) captured3;
                long selection = textValue.selection;
                TextFieldController managedState = (TextFieldController) captured4;
                UiModifier modifier3 = (UiModifier) arg1;
                Composer2 composer2 = (Composer2) arg2;
                ((Integer) arg3).getClass();
                composer2.startGroup(-84507373);
                // The CursorState is remembered per enabled value and recreated whenever enabled
                // flips.
                boolean enabled = (Boolean) composer2.readLocal(InputLocals.ENABLED);
                boolean enabledChanged = composer2.changedFlag(enabled);
                Object rememberedState = composer2.rememberedValue();
                if (enabledChanged || rememberedState == empty) {
                    rememberedState = new CursorState(enabled);
                    composer2.updateRememberedValue(rememberedState);
                }
                CursorState effectHandler = (CursorState) rememberedState;
                // A packed value of 16 marks an unspecified color
                int colorSpecified = toggleState.value == 16L ? 0 : 1;
                // The handle is drawn only when all four conditions hold: the field is focused,
                // the selection state is active, the selection is collapsed and the color is
                // specified.
                if ((Boolean) ((FocusInfoImpl) (FocusInfo) composer2.readLocal(InputLocals.FOCUS_INFO)).focused.getValue()
                        && selectionState.isActive() && SelectionRange.isCollapsed(selection) && colorSpecified != 0) {
                    composer2.startGroup(-707487962);
                    StyledText text = textValue.text;
                    SelectionRange range = new SelectionRange(selection);
                    boolean handlerChanged = composer2.changedInstance(effectHandler);
                    Object rememberedTask = composer2.rememberedValue();
                    // The HandleTask depends only on the CursorState. The LaunchedTask wrapping it
                    // is recreated when the text or the selection range changes.
                    if (handlerChanged || rememberedTask == empty) {
                        rememberedTask = new HandleTask(effectHandler, null, 12);
                        composer2.updateRememberedValue(rememberedTask);
                    }
                    SuspendFunction task = (SuspendFunction) rememberedTask;
                    TaskContext context = composer2.effectContext;
                    boolean textChanged = composer2.changed(text) | composer2.changed(range);
                    Object rememberedEffect = composer2.rememberedValue();
                    if (textChanged || rememberedEffect == empty) {
                        rememberedEffect = new LaunchedTask(context, task);
                        composer2.updateRememberedValue(rememberedEffect);
                    }
                    LaunchedTask launchedTask = (LaunchedTask) rememberedEffect;
                    // The draw callback is rebuilt when any of the five inputs it captures
                    // changes, and UiUtils.withDrawing attaches it to the incoming modifier.
                    boolean drawChanged = composer2.changedInstance(effectHandler) | composer2.changedInstance(managedState)
                            | composer2.changed(textValue) | composer2.changedInstance(selectionState)
                            | composer2.changed(toggleState);
                    Object rememberedDraw = composer2.rememberedValue();
                    if (drawChanged || rememberedDraw == empty) {
                        HandleDrawCallback drawCallback = new HandleDrawCallback(effectHandler, managedState, textValue,
                                selectionState, toggleState, 3);
                        composer2.updateRememberedValue(drawCallback);
                        rememberedDraw = drawCallback;
                    }
                    modifierDefault = UiUtils.withDrawing(modifier3, (Callback3) rememberedDraw);
                    composer2.end(false);
                } else {
                    // When the conditions fail, only an empty group is opened, and the method
                    // returns ModifierDefaults.EMPTY.
                    composer2.startGroup(-705473241);
                    composer2.end(false);
                }
                // Closes the group opened before the enabled local was read.
                composer2.end(false);
                return modifierDefault;
            }
        }
    }

    /**
     * Sets branch 1. captured3 receives the options and captured4 the onBind action, which is not
     * the argument order.
     */
    public ScreenLambda(final ConnectionOptions screenState, final Supplier onAuthorize, final Supplier onBind, final AppUiState state) {
        this.branch = 1;
        this.captured3 = screenState;
        this.captured2 = onAuthorize;
        this.captured4 = onBind;
        this.captured1 = state;
    }

    /**
     * Sets branch 2. The first SuspendFunction argument goes to captured1 and the data supplier to
     * captured2.
     */
    public ScreenLambda(final SuspendFunction drawerState, final ListScope scope, final SuspendFunction3 cellContent, final Supplier data) {
        this.branch = 2;
        this.captured1 = drawerState;
        this.captured3 = scope;
        this.captured4 = cellContent;
        this.captured2 = data;
    }

    /**
     * Takes the branch number directly, so it is the only constructor that can reach branch 0 or
     * the default branch.
     */
    public ScreenLambda(final Object obj, final Object obj2, final Object obj3, final Object obj4, final int i) {
        this.branch = i;
        this.captured1 = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
        this.captured4 = obj4;
    }
}
