package unnamed;

import kotlin.Unit;

/** Card contents chosen by kind; kind 4 is the running job's numbers (time spent, time left, size). */
public final class SwitchLambda implements Callback4, kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Object value;

    public SwitchLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        FlashProgress progress = (FlashProgress) value;
        long color = UiKit.color(c, ColorRole.ON_SURFACE);
        ComposeUtilsKt.InfoRow("已用时间", progress.elapsedMillis / 1000 + " 秒", color, null, c, 0);
        if (progress.etaMillis != null) ComposeUtilsKt.InfoRow("预计剩余", progress.etaMillis / 1000 + " 秒", color, null, c, 0);
        ComposeUtilsKt.InfoRow("固件大小", progress.sizeBytes / 1024 + " KB", color, null, c, 0);
        return Unit.INSTANCE;
    }

    /** Kind 21 (a request-code sequence's next): a new code from its supplier, whatever the previous one was. */
    @Override
    public Object invoke(Object previous) {
        return ((kotlin.jvm.functions.Function0) value).invoke();
    }
}
