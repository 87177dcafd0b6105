package unnamed;

import kotlin.Unit;

/** Card contents chosen by kind; kind 5 is the home screen's quota card (flashes and restores left). */
public final class ContentLambdas implements Callback4 {
    public final int kind;
    public final AppUiState state;

    public ContentLambdas(int kind, AppUiState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        QuotaInfo quota = state.quota;
        long color = UiKit.color(c, ColorRole.PRIMARY);
        ComposeUtilsKt.InfoRow("刷入", quota.flashCount + " 次", color, null, c, 0);
        ComposeUtilsKt.InfoRow("还原", quota.restoreCount + " 次", color, null, c, 0);
        return Unit.INSTANCE;
    }
}
