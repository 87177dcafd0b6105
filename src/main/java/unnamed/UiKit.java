package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's building blocks the screens are made of (ScreenLambda, DeviceAuthLambda, ConfirmContent,
 * RecoveryPanelContent call them here and under their ComposeUtilsKt names): buttons, cards, notices,
 * rows and headers. A mask bit set means the argument at that position keeps its default.
 */
public final class UiKit {
    /** Screens and cards stack their parts 12 dp apart; rows keep 8 dp between items. */
    public static final ExceptionThrower columnArrangement = new ExceptionThrower(12f, new AlignmentChoice(0));
    public static final ExceptionThrower rowArrangement = new ExceptionThrower(8f, new AlignmentChoice(0));

    public static ThemeHolder theme(Composer composer) {
        return (ThemeHolder) composer.consume(ThemeLocals.theme);
    }

    public static long color(Composer composer, ColorRole role) {
        return ThemeLookup.colorFor(theme(composer), role);
    }

    /** A column (axis COLUMN) or row node holding content, its parts spaced by arrangement. */
    public static void line(Composer composer, Object modifier, boolean row, Object arrangement, Function2 content) {
        LayoutPolicy policy = row ? RowPolicies.rowPolicy(arrangement, ScreenLayout.centerBias, composer, 0) : ColumnLayouts.policy(arrangement, composer, 0);
        UiLeaf.emit(composer, modifier, policy, content);
    }

    public static void text(String text, long color, long size, boolean bold, Composer composer) {
        Labels.text(text, null, color, size, bold ? FontWeights.Bold : null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, color == UiLeaf.UNSPECIFIED ? 4 : 0);
    }

    /** A filled button: label on the primary colour, onClick (a Function0) runs on a tap while enabled. */
    public static void primaryButton(String label, Object onClick, Object modifier, boolean enabled, Composer composer, int changed, int mask) {
        button(label, onClick, modifier, (mask & 8) != 0 || enabled, true, composer);
    }

    /** A text button: label in the primary colour, no fill. */
    public static void secondaryButton(String label, Object onClick, Object modifier, boolean enabled, boolean outlined, Composer composer, int changed, int mask) {
        button(label, onClick, modifier, (mask & 8) != 0 || enabled, false, composer);
    }

    public static void button(String label, Object onClick, Object modifier, boolean enabled, boolean filled, Composer composer) {
        composer.startReplaceGroup(-1402101542);
        wn0 base = modifier instanceof wn0 ? (wn0) modifier : SizeModifiers.fillMaxWidth;
        wn0 clickable = ModifierExtensions.clickable(PaddingModifiers.padding(base, 16f, 10f, 0), enabled, onClick);
        long fill = filled ? color(composer, enabled ? ColorRole.PRIMARY : ColorRole.OUTLINE) : ColorValue.transparent;
        long labelColor = filled ? color(composer, ColorRole.ON_PRIMARY) : color(composer, enabled ? ColorRole.PRIMARY : ColorRole.OUTLINE);
        SurfaceComposable.surface(clickable, ShapeFactory.rounded(12f), fill, 0f, null, (Function2) (c, ch) -> {
            text(label, labelColor, TextFields.sp(16), true, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** A card: content (a composable Function2) in a padded column on a tinted surface. */
    public static void card(Object content, Composer composer, int changed) {
        composer.startReplaceGroup(-1081431208);
        SurfaceComposable.surface(SizeModifiers.fillMaxWidth, ShapeFactory.rounded(12f), ColorValue.withAlpha(0.08f, color(composer, ColorRole.PRIMARY)), 0f, null, (Function2) (c, ch) -> {
            line((Composer) c, PaddingModifiers.padding(SizeModifiers.fillMaxWidth, 16f, 12f, 0), false, columnArrangement, (Function2) content);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** A notice: a title in color, with an optional body below. */
    public static void noticeCard(String title, Object modifier, String body, long color, Composer composer, int changed, int mask) {
        composer.startReplaceGroup(-602351375);
        SurfaceComposable.surface(SizeModifiers.fillMaxWidth, ShapeFactory.rounded(12f), ColorValue.withAlpha(0.1f, color), 0f, null, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            line(inner, PaddingModifiers.padding(SizeModifiers.fillMaxWidth, 16f, 12f, 0), false, new ExceptionThrower(4f, new AlignmentChoice(0)), (Function2) (c2, ch2) -> {
                text(title, color, TextFields.sp(15), true, (Composer) c2);
                if ((mask & 4) == 0 && body != null) text(body, color(inner, ColorRole.ON_SURFACE), TextFields.sp(14), false, (Composer) c2);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, composer, 0, 0);
        composer.endReplaceGroup();
    }

    /** A label on the left, its value (in color) on the right. */
    public static void statusRow(String label, String value, long color, Object modifier, Composer composer, int changed) {
        composer.startReplaceGroup(1325470011);
        line(composer, SizeModifiers.fillMaxWidth, true, rowArrangement, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            text(label, color(inner, ColorRole.ON_SURFACE_VARIANT), 0L, false, inner);
            Spacers.spacer(inner, ModifierExtensions.weight(EmptyModifier.INSTANCE, 1f, true));
            text(value, color, 0L, true, inner);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** A screen's header: a small eyebrow line, the title, and a subtitle. */
    public static void sectionHeader(String title, Object modifier, String eyebrow, String subtitle, Composer composer, int changed) {
        composer.startReplaceGroup(-1780211385);
        line(composer, SizeModifiers.fillMaxWidth, false, new ExceptionThrower(4f, new AlignmentChoice(0)), (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            if (eyebrow != null) text(eyebrow, color(inner, ColorRole.PRIMARY), TextFields.sp(13), true, inner);
            text(title, UiLeaf.UNSPECIFIED, TextFields.sp(24), true, inner);
            if (subtitle != null) text(subtitle, color(inner, ColorRole.ON_SURFACE_VARIANT), TextFields.sp(14), false, inner);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** A spinner with its label beside it. */
    public static void progressLabel(String label, Object modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-2094727215);
        line(composer, null, true, rowArrangement, (Function2) (c, ch) -> {
            UiLeaf spinner = new UiLeaf(UiLeaf.PROGRESS);
            UiLeaf.emit((Composer) c, SizeModifiers.size(EmptyModifier.INSTANCE, 24f), spinner, null);
            text(label, UiLeaf.UNSPECIFIED, 0L, false, (Composer) c);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** A scanned vehicle: its SN and signal; a tap runs onSelect. */
    public static void deviceRow(DeviceInfo device, Object onSelect, Composer composer, int changed) {
        composer.startReplaceGroup(-427716203);
        line(composer, ModifierExtensions.clickable(PaddingModifiers.padding(SizeModifiers.fillMaxWidth, 0f, 8f, 0), true, onSelect), true, rowArrangement, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            Labels.text(device.serialNumber, null, 0L, 0L, FontWeights.EMPHASIS, FontFamilies.monospaceFamily, 0L, 0L, 0, false, 0, 0, null, inner, 0, 0, 12);
            Spacers.spacer(inner, ModifierExtensions.weight(EmptyModifier.INSTANCE, 1f, true));
            text(device.rssi + " dBm", color(inner, ColorRole.ON_SURFACE_VARIANT), 0L, false, inner);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    /** SideEffect: runs effect as the composition passes. */
    public static void sideEffect(Supplier effect, Composer composer) {
        effect.invoke();
    }

    /** LaunchedEffect(key): block runs in a coroutine of the composition; a new key starts it anew. */
    public static void launchEffect(kotlin.jvm.functions.Function2 block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        if (changed || composer.rememberedValue() == Composer3.EMPTY) {
            composer.updateRememberedValue(new LaunchedTask(composer.effectContext, block));
        }
    }
}
