package unnamed;

import kotlin.Unit;

/** The licence field's supporting text: the last verification's error, if any. */
public final class LicenseErrorText implements Callback4 {
    public final AppUiState state;

    public LicenseErrorText(AppUiState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (state.licenseError != null) UiKit.text(state.licenseError, UiKit.color(c, ColorRole.ERROR), 0L, false, c);
        return Unit.INSTANCE;
    }
}
