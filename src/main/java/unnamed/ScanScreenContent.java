/*
 * Draws the flashing screen body for the current FlashPhase. invoke switches on the phase ordinal
 * and opens a composer group with a per-branch key. It reads the current AppUiState from uiState
 * and passes it to one ComposeUtilsKt screen function, together with callbacks bound to model.
 * Each callback is cached in the composer and rebuilt only when the composer reports that model
 * changed or the slot still holds Remembered.EMPTY. Otherwise later passes reuse the same callback
 * objects. Each branch ends its group with endGroup(false).
 */
package unnamed;

import kotlin.Unit;

public final class ScanScreenContent implements Action4 {
    /**
     * Target of every bound callback; a change here, as composer.changed reports it, makes the
     * branch build its callbacks again.
     */
    public final FlashViewModel model;
    /**
     * Passed through untouched, and only to DeviceStatusCard in phase 8.
     */
    public final Action0 onBack;
    /**
     * Its getValue() supplies the AppUiState each branch renders, read fresh inside the branch's
     * group.
     */
    public final MutableStateHolder uiState;

    public ScanScreenContent(FlashViewModel flashViewModel, Action0 onBack, MutableStateHolder mutableStateHolder) {
        this.model = flashViewModel;
        this.onBack = onBack;
        this.uiState = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        FlashPhase phase = (FlashPhase) obj2;
        UiComposer composer = (UiComposer) obj3;
        int ordinal = phase.ordinal();
        FlashViewModel model = this.model;
        State uiState = this.uiState;
        // Sentinel for a remembered slot that has never been written; comparing against it makes
        // the first pass build the callbacks.
        EmptyMarker empty = Remembered.EMPTY;
        switch (ordinal) {
            case 0:
                // Each branch opens its own group key and closes it before break, so groups from
                // different phases stay separate.
                composer.startGroup(966710614);
                // Phase 0 renders MotorFlashSection with no state and no callbacks.
                ComposeUtilsKt.MotorFlashSection(0, composer);
                composer.endGroup(false);
                break;
            case 1: {
                composer.startGroup(966712370);
                AppUiState value = (AppUiState) uiState.getValue();
                // Pattern shared by every branch: read the slot, and if model changed or the slot
                // is empty, build the callback and store it with updateRememberedValue. Otherwise
                // the stored object is used as is. Within a branch, the changed/rememberedValue
                // pairs always run in the same order, so each callback returns to its own slot on
                // every pass.
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 1: HeaderBar gets the state and an action bound to model's
                    // runSecurityCheck.
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "runSecurityCheck", "runSecurityCheck()V", 0, 4);
                    composer.updateRememberedValue(action);
                    rememberedValue = action;
                }
                ComposeUtilsKt.HeaderBar(value, (Action0) rememberedValue, composer, 0);
                composer.endGroup(false);
                break;
            }
            case 2: {
                composer.startGroup(966715017);
                AppUiState value = (AppUiState) uiState.getValue();
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 2 builds updateLicense as the one-argument change handler, then
                    // submitLicense as the submit action.
                    BoundConsumer consumer = new BoundConsumer(1, model, FlashViewModel.class, "updateLicense", "updateLicense(Ljava/lang/String;)V", 0, 7);
                    composer.updateRememberedValue(consumer);
                    rememberedValue = consumer;
                }
                Action1 onLicenseChange = (Action1) rememberedValue;
                boolean changed2 = composer.changed(model);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "submitLicense", "submitLicense()V", 0, 10);
                    composer.updateRememberedValue(action);
                    rememberedValue2 = action;
                }
                // TitleBar receives the submit action before the change handler, the reverse of
                // the order they were remembered in.
                ComposeUtilsKt.TitleBar(0, value, (Action0) rememberedValue2, onLicenseChange, composer);
                composer.endGroup(false);
                break;
            }
            case 3: {
                composer.startGroup(966718719);
                AppUiState value = (AppUiState) uiState.getValue();
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 3 builds two Callback objects on model, with 0 and then 1. They become
                    // ExpandableCard's first and second actions in that order.
                    rememberedValue = new Callback(model, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Action0 first = (Action0) rememberedValue;
                boolean changed2 = composer.changed(model);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new Callback(model, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                ComposeUtilsKt.ExpandableCard(value, first, (Action0) rememberedValue2, composer, 0);
                composer.endGroup(false);
                break;
            }
            case 4: {
                composer.startGroup(966726620);
                AppUiState value = (AppUiState) uiState.getValue();
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 4: scan becomes the scan action and selectDevice the per-device
                    // handler for BluetoothPermissionScreen.
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "scan", "scan()V", 0, 11);
                    composer.updateRememberedValue(action);
                    rememberedValue = action;
                }
                Action0 onScan = (Action0) rememberedValue;
                boolean changed2 = composer.changed(model);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    BoundConsumer consumer = new BoundConsumer(1, model, FlashViewModel.class, "selectDevice",
                            "selectDevice(Lcom/fendevex/androidfirmwareflash/core/model/VehicleDevice;)V", 0, 8);
                    composer.updateRememberedValue(consumer);
                    rememberedValue2 = consumer;
                }
                ComposeUtilsKt.BluetoothPermissionScreen(0, value, onScan, (Action1) rememberedValue2, composer);
                composer.endGroup(false);
                break;
            }
            case 5:
                composer.startGroup(966729458);
                // Phase 5 only shows PermissionNotice for the current state and remembers nothing,
                // so its group holds no callback slots.
                ComposeUtilsKt.PermissionNotice((AppUiState) uiState.getValue(), composer, 0);
                composer.endGroup(false);
                break;
            case 6: {
                composer.startGroup(966731114);
                AppUiState value = (AppUiState) uiState.getValue();
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 6: confirmBinding and cancelBinding become ContentRow's confirm and
                    // cancel actions, in that order.
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "confirmBinding", "confirmBinding()V", 0, 12);
                    composer.updateRememberedValue(action);
                    rememberedValue = action;
                }
                Action0 onConfirm = (Action0) rememberedValue;
                boolean changed2 = composer.changed(model);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "cancelBinding", "cancelBinding()V", 0, 13);
                    composer.updateRememberedValue(action);
                    rememberedValue2 = action;
                }
                ComposeUtilsKt.ContentRow(value, onConfirm, (Action0) rememberedValue2, composer, 0);
                composer.endGroup(false);
                break;
            }
            case 7: {
                composer.startGroup(966734480);
                AppUiState value = (AppUiState) uiState.getValue();
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 7: ActionButton receives selectFirmware as its one-argument handler.
                    BoundConsumer consumer = new BoundConsumer(1, model, FlashViewModel.class, "selectFirmware",
                            "selectFirmware(Lcom/fendevex/androidfirmwareflash/core/model/FirmwareItem;)V", 0, 4);
                    composer.updateRememberedValue(consumer);
                    rememberedValue = consumer;
                }
                ComposeUtilsKt.ActionButton(value, (Action1) rememberedValue, composer, 0);
                composer.endGroup(false);
                break;
            }
            case 8: {
                composer.startGroup(966737410);
                AppUiState value = (AppUiState) uiState.getValue();
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 8 remembers three callbacks in sequence, each in its own slot:
                    // toggleRiskItem, then addRiskForegroundTime, then backToCatalog.
                    BoundConsumer consumer = new BoundConsumer(1, model, FlashViewModel.class, "toggleRiskItem", "toggleRiskItem(I)V", 0, 5);
                    composer.updateRememberedValue(consumer);
                    rememberedValue = consumer;
                }
                Action1 onToggle = (Action1) rememberedValue;
                boolean changed2 = composer.changed(model);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    BoundConsumer consumer = new BoundConsumer(1, model, FlashViewModel.class, "addRiskForegroundTime", "addRiskForegroundTime(J)V", 0, 6);
                    composer.updateRememberedValue(consumer);
                    rememberedValue2 = consumer;
                }
                Action1 onForegroundTime = (Action1) rememberedValue2;
                boolean changed3 = composer.changed(model);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "backToCatalog", "backToCatalog()V", 0, 5);
                    composer.updateRememberedValue(action);
                    rememberedValue3 = action;
                }
                // The only branch that uses onBack; it goes to DeviceStatusCard beside the three
                // remembered callbacks.
                ComposeUtilsKt.DeviceStatusCard(value, onToggle, onForegroundTime, (Action0) rememberedValue3, onBack, composer, 0);
                composer.endGroup(false);
                break;
            }
            case 9: {
                composer.startGroup(966747506);
                AppUiState value = (AppUiState) uiState.getValue();
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 9: FlashProgress gets simulateFailure as its single action.
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "simulateFailure", "simulateFailure()V", 0, 6);
                    composer.updateRememberedValue(action);
                    rememberedValue = action;
                }
                ComposeUtilsKt.FlashProgress(value, (Action0) rememberedValue, composer, 0);
                composer.endGroup(false);
                break;
            }
            case 10: {
                composer.startGroup(966750126);
                AppUiState value = (AppUiState) uiState.getValue();
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 10: ErrorCard gets beginRestore as its single action.
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "beginRestore", "beginRestore()V", 0, 7);
                    composer.updateRememberedValue(action);
                    rememberedValue = action;
                }
                ComposeUtilsKt.ErrorCard(value, (Action0) rememberedValue, composer, 0);
                composer.endGroup(false);
                break;
            }
            case 11: {
                composer.startGroup(966752762);
                AppUiState value = (AppUiState) uiState.getValue();
                boolean changed = composer.changed(model);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Phase 11 binds beginRestore again in its own group's slot, separate from
                    // phase 10's, and adds retryBluetoothConnection for RetryCard.
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "beginRestore", "beginRestore()V", 0, 8);
                    composer.updateRememberedValue(action);
                    rememberedValue = action;
                }
                Action0 onRestore = (Action0) rememberedValue;
                boolean changed2 = composer.changed(model);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    BoundAction action = new BoundAction(0, model, FlashViewModel.class, "retryBluetoothConnection", "retryBluetoothConnection()V", 0, 9);
                    composer.updateRememberedValue(action);
                    rememberedValue2 = action;
                }
                ComposeUtilsKt.RetryCard(value, onRestore, (Action0) rememberedValue2, composer, 0);
                composer.endGroup(false);
                break;
            }
            // An ordinal outside 0–11 still opens and closes an empty group, then calls
            // ExceptionThrower.throwEmptyStateAlt and returns null rather than Unit.
            default:
                composer.startGroup(966710426);
                composer.endGroup(false);
                ExceptionThrower.throwEmptyStateAlt();
                return null;
        }
        // Each rendered phase returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
