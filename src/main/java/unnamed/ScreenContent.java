package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * MainActivity's root composable: the app theme around the screen for the current route. It collects
 * the view model's uiState into a state the screens read, shows ScanScreenContent for the route, and
 * hands it the start action: ask for POST_NOTIFICATIONS where needed, then tryFlash.
 */
public final class ScreenContent implements Callback4 {
    public final PersistenceStore model;
    public final DeviceMonitor monitor;
    public final int changed;

    public ScreenContent(PersistenceStore model, DeviceMonitor monitor, int changed, byte defaults) {
        this.model = model;
        this.monitor = monitor;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        FlashViewModel model = (FlashViewModel) this.model;
        ThemeRenderer.renderScreen(new ThemeHolder(), null, null, (Callback4) (c, ch) -> {
            route(model, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }

    /** The screen for the current route, from the view model's uiState collected into a state. */
    public void route(FlashViewModel model, Composer composer) {
        // collectAsState: a state holding the flow's value, written by a collector that runs while this is shown.
        StateFlow flow = model.getUiState();
        Object remembered = composer.rememberedValue();
        if (remembered == Composer3.EMPTY) {
            remembered = new ObservableState(flow.getValue(), StatePolicy.structural);
            composer.updateRememberedValue(remembered);
        }
        ObservableState uiState = (ObservableState) remembered;
        FlowCollector write = (value, continuation) -> {
            uiState.setValue(value);
            return Unit.INSTANCE;
        };
        UiKit.launchEffect((scope, continuation) -> flow.collect(write, (Continuation) continuation), composer, flow);
        boolean modelChanged = composer.changed(model);
        Object onStart = composer.rememberedValue();
        if (modelChanged || onStart == Composer3.EMPTY) {
            onStart = new StartAction(model, monitor);
            composer.updateRememberedValue(onStart);
        }
        AppUiState state = (AppUiState) uiState.getValue();
        new ScanScreenContent(model, (Action0) onStart, uiState).invoke(null, state.route, composer, 0);
    }

    /** The risk notice's start button: the flash needs its notification, asked for where needed; tryFlash checks notification access itself. */
    public static final class StartAction implements Action0, Supplier {
        public final FlashViewModel model;
        public final DeviceMonitor monitor;

        public StartAction(FlashViewModel model, DeviceMonitor monitor) {
            this.model = model;
            this.monitor = monitor;
        }

        @Override
        public Object invoke() {
            PermissionUtilsKt.requestNotifications(monitor.context);
            model.tryFlash();
            return Unit.INSTANCE;
        }
    }
}
