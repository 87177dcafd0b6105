// Stand-in: Compose's modal panel (a sheet): while its state is shown, an empty surface in its style in a popup; a back press requests dismissal.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Panels {
    public static void panel(PanelState state, Supplier onDismiss, PanelOptions options, PanelStyle style, Composer composer, int changed, int defaults) {
        if (!state.visible) return;
        OverlayHost.show(null, onDismiss, null, (Function2) (c, ch) -> {
            SurfaceComposable.surface(null, style.shape, style.color, 0f, null, null, (Composer) c, 0, 1);
            return Unit.INSTANCE;
        }, composer, changed, 0);
    }
}
