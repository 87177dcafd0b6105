/*
 * Renders three composable screens of a device flashing flow, plus one channel callback, behind a
 * single three-argument function whose behaviour is chosen by kind. Kind 0, kind 1 and the default
 * branch treat the second and third arguments as the composer and its change flags. They draw a
 * flash-progress panel, a licence-key form and a vehicle-binding confirmation from an AppUiState,
 * and skip to the group end when the composer reports nothing to execute. Kind 2 ignores its
 * arguments and hands a held element to a channel's undelivered handler. The three Object slots
 * change meaning per kind, so the constructor and kind must agree.
 */
package unnamed;

import kotlin.Unit;

public final class DeviceAuthLambda implements TriFunction {
    /**
     * Selects the branch in invoke: 0 is the progress panel, 1 the licence form, 2 the
     * undelivered-element hand-off, and any other value the binding confirmation.
     */
    public final int kind;
    /**
     * Untyped slots are cast per branch: kind 0 reads state, progress and handler state; kind 1
     * reads state, a value callback and a submit action; kind 2 reads an element, a channel and an
     * owner; otherwise state, a confirm action and a cancel action.
     */
    public final Object state;
    public final Object progress;
    public final Object handler;

    /**
     * Builds the kind 0 progress-panel lambda from the UI state, the progress and the handler
     * state.
     */
    public DeviceAuthLambda(AppUiState state, FlashProgress progress, State handler, Supplier supplier) {
        this.kind = 0;
        this.state = state;
        this.progress = progress;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                AppUiState state = (AppUiState) this.state;
                FlashProgress progress = (FlashProgress) this.progress;
                State handler = (State) this.handler;
                // Only checks the first argument for null, throwing NullPointerException when it
                // is.
                obj.getClass();
                Composer2 composer = (Composer2) obj2;
                int changed = (Integer) obj3;
                // Draws only when the composer says this group must execute for these change
                // flags; otherwise the else branch skips to the group end.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The heading switches between the flashing and the restoring text depending
                    // on whether the operation is FLASH.
                    ComposeUtilsKt.LabelValueRow(state.operation == FlashMode.FLASH ? "正在刷写" : "正在还原", null, "下载与刷写", "刷写期间已防止自动锁屏；请保持车辆供电和蓝牙连接。", composer, 3456);
                    // The percentage truncates toward zero: a fraction of 0.437 gives 43.7, which
                    // is cast to 43 and shown as 43%.
                    TextComposables.Text((int) (progress.fraction * 100.0f) + "%", null, 0L, 0L, null, FontFamilies.monospaceFamily, 0L, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).displayLarge, composer, 0, 0, 130942);
                    TextComposables.Text(progress.phase.text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleMedium, composer, 0, 0, 131070);
                    // The progress supplier is remembered across recompositions. It is rebuilt
                    // only when the handler state object changes or nothing is remembered yet (the
                    // EMPTY sentinel).
                    boolean handlerChanged = composer.changed(handler);
                    Object progressSupplier = composer.rememberedValue();
                    if (handlerChanged || progressSupplier == Composer3.EMPTY) {
                        progressSupplier = new StateSupplier(handler, 0);
                        composer.updateRememberedValue(progressSupplier);
                    }
                    ProgressIndicators.LinearProgress((Supplier) progressSupplier, SizeModifiers.height(SizeModifiers.fillMaxWidth, 3.0f), ((ThemeHolder) composer.consume(ThemeLocals.LOCAL_COLORS)).primary, ((ThemeHolder) composer.consume(ThemeLocals.LOCAL_COLORS)).outlineVariant, 0, 0.0f, null, composer, 48);
                    ComposeUtilsKt.LoadingIndicator(ListFactory.rememberLambda(1796214917, new SwitchLambda(4, progress), composer), composer, 6);
                    ComposeUtilsKt.DetailRow("任务开始后不可自动重试", null, "刷写期间不要操作车辆；写入开始后不提供普通强制取消。", ((ThemeHolder) composer.consume(ThemeLocals.LOCAL_COLORS)).error, composer, 390, 2);
                    // Both branches open and close a replace group with different keys, so the
                    // composer can tell the layout with the warning from the one without it. The
                    // warning row appears only when pendingSecurityBlockReasons is non-empty.
                    if (state.pendingSecurityBlockReasons.isEmpty()) {
                        composer.startReplaceGroup(1713592625);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1713399464);
                        ComposeUtilsKt.DetailRow("检测到不安全网络环境", null, "已禁止新服务，当前设备写入安全收尾后停止。", ((ThemeHolder) composer.consume(ThemeLocals.LOCAL_COLORS)).error, composer, 390, 2);
                        composer.end(false);
                    }
                    // The stage timeline is drawn from the flash log, after any warning.
                    ComposeUtilsKt.StageTimeline(state.flashLog, null, null, composer, 0, 6);
                    composer.startReplaceGroup(1713716625);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AppUiState state2 = (AppUiState) this.state;
                Callback3 callback = (Callback3) this.progress;
                Supplier supplier = (Supplier) this.handler;
                obj.getClass();
                Composer2 composer2 = (Composer2) obj2;
                int changed2 = (Integer) obj3;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    ComposeUtilsKt.LabelValueRow("输入授权密钥", null, "授权", "密钥仅用于本次运行，不保存在手机中。", composer2, 3462);
                    String licenseCode = state2.licenseCode;
                    boolean isAuthorizing = state2.isAuthorizing;
                    FillModifier fieldModifier = SizeModifiers.fillMaxWidth;
                    ShapeSpec shapeSpec = ShapeFactory.rounded(12.0f);
                    // Any non-null licenceError marks the field as in error; LicenseErrorText
                    // supplies the content shown under it.
                    boolean hasLicenseError = state2.licenseError != null;
                    TextStyleSpec baseStyle = ((TypographySet) composer2.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleLarge;
                    long letterSpacing = TextFields.sp(1.4);
                    // Copies titleLarge with the monospace family and 1.4 sp letter spacing,
                    // keeping the base style's other values.
                    TextStyleSpec fieldStyle = TextStyleSpec.copy(baseStyle, 0L, 0L, null, FontFamilies.monospaceFamily, letterSpacing, 0L, null, 16777055);
                    KeyboardSettings keyboard = new KeyboardSettings(120);
                    // surfaceVariant is read three times and fills several colour slots in the
                    // copy below, and onSurface and outlineVariant fill two others; every
                    // remaining slot is passed UNSPECIFIED.
                    long surfaceVariant = RetryRunner.colorScheme(composer2).surfaceVariant;
                    long surfaceVariant2 = RetryRunner.colorScheme(composer2).surfaceVariant;
                    long onSurface = RetryRunner.colorScheme(composer2).onSurface;
                    long outlineVariant = RetryRunner.colorScheme(composer2).outlineVariant;
                    long surfaceVariant3 = RetryRunner.colorScheme(composer2).surfaceVariant;
                    long unspecified = ColorConstants.UNSPECIFIED;
                    TextStyles fieldColors = ScreenLayout.rememberTextStyles((ThemeHolder) composer2.consume(ThemeLocals.LOCAL_COLORS), composer2)
                            .copy(unspecified, unspecified, unspecified, unspecified, surfaceVariant, surfaceVariant2, unspecified, surfaceVariant3, unspecified, unspecified, null, onSurface, outlineVariant, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                            unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
                    // The value-callback wrapper is remembered and rebuilt only when the callback
                    // changes or nothing is remembered yet.
                    boolean callbackChanged = composer2.changed(callback);
                    Object valueCallback = composer2.rememberedValue();
                    if (callbackChanged || valueCallback == Composer3.EMPTY) {
                        valueCallback = new ValueCallback(0, callback);
                        composer2.updateRememberedValue(valueCallback);
                    }
                    // The field is editable only while no authorization is running.
                    TextFields.OutlinedField(licenseCode, (Callback3) valueCallback, fieldModifier, !isAuthorizing, fieldStyle, ComparisonUtils.labelContent, ComparisonUtils.placeholderContent, ListFactory.rememberLambda(-57394858, new LicenseErrorText(state2), composer2), hasLicenseError, null, keyboard, null, true, 0, 0, shapeSpec, fieldColors, composer2, 14156160);
                    // The button label changes while authorizing. The button is enabled only when
                    // the code passes CrockfordBase32.isValid and no authorization is in progress,
                    // so a key failing that check cannot be submitted.
                    ComposeUtilsKt.ToggleSetting(isAuthorizing ? "正在安全验证" : "验证密钥", supplier, null, CrockfordBase32.isValid(licenseCode) && !isAuthorizing, composer2, 0, 4);
                    composer2.startReplaceGroup(-434447405);
                    composer2.end(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // Here state is the held element, progress is the channel, and handler supplies
                // the context passed along with it.
                ResponseChannel responseChannel = (ResponseChannel) this.progress;
                Handler2 handler2 = (Handler2) this.handler;
                // Hands the held element to the channel's handler unless nothing was held.
                if (this.state != ChannelSymbols.NO_ELEMENT) {
                    RetryRunner.callUndeliveredElement(responseChannel.undeliveredHandler, this.state, handler2.context);
                }
                return Unit.INSTANCE;
            default:
                AppUiState state3 = (AppUiState) this.state;
                Supplier confirmAction = (Supplier) this.progress;
                Supplier cancelAction = (Supplier) this.handler;
                obj.getClass();
                Composer2 composer3 = (Composer2) obj2;
                int changed3 = (Integer) obj3;
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 17) != 16)) {
                    ComposeUtilsKt.LabelValueRow("绑定车辆", null, "蓝牙认证通过", "绑定后更换车辆需要管理员审核。", composer3, 3462);
                    TextComposables.Text("车辆 SN", null, ((ThemeHolder) composer3.consume(ThemeLocals.LOCAL_COLORS)).onSurfaceVariant, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262138);
                    // Shows the selected device's serial number, or the unrecognised placeholder
                    // when no device is selected.
                    DeviceInfo device = state3.selectedDevice;
                    TextComposables.Text(device != null ? device.serialNumber : "未识别", null, 0L, 0L, FontWeight.Bold, FontFamilies.monospaceFamily, 0L, 0L, 0, false, 0, 0, ((TypographySet) composer3.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).titleLarge, composer3, 1572864, 0, 130878);
                    ComposeUtilsKt.ToggleSetting("确认永久绑定", confirmAction, null, false, composer3, 6, 12);
                    ComposeUtilsKt.SettingRow("取消", cancelAction, null, false, false, composer3, 6, 28);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: kind picks the branch, and the three slots must hold the types that
     * branch casts to, or invoke throws ClassCastException.
     */
    public DeviceAuthLambda(Object state, Object progress, Object handler, int kind) {
        this.kind = kind;
        this.state = state;
        this.progress = progress;
        this.handler = handler;
    }
}
