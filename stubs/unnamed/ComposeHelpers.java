// Stand-in: renamed Kotlin/Compose helpers, one member per method (compareNullable = compareValues).
package unnamed;

public final class ComposeHelpers {
    public static int compareNullable(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** Compose's materialize: these modifiers have no composed parts, so the chain is used as it is. */
    public static ShadowStyle materialize(Composer composer, wn0 modifier) {
        return modifier instanceof ShadowStyle ? (ShadowStyle) modifier : new CombinedModifier(modifier, EmptyModifier.INSTANCE);
    }

    public static ShadowStyle composeWithCacheGroup(Composer composer, wn0 modifier) {
        return materialize(composer, modifier);
    }

    public static ShadowStyle composeWithCache(Composer composer, wn0 modifier) {
        return materialize(composer, modifier);
    }

    public static ClipboardData toClipboardData(AnnotatedString text) {
        return new ClipboardData(android.content.ClipData.newPlainText("plain text", text.text));
    }


    public static int readLittleEndianInt(int offset, byte[] data) {
        return ResourceCloser.readLittleEndianInt(offset, data);
    }

    public static final ListCell nullComposable = new ListCell();

    /** Compose's Modifier.paint(painter, alpha, colorFilter): the painter carried on the modifier (the host shows an icon-sized node). */
    public static ShadowStyle applyBrushModifier(wn0 modifier, ImagePainter painter, float alpha, ColorTint tint, int flags) {
        return modifier.then(new CallbackElement(painter));
    }

    /** Modifier.paint(painter, alpha, colorFilter) for a Painter: carried on the modifier as above. */
    public static ShadowStyle applyBrushModifierCurrent(wn0 modifier, Painter painter, float alpha, ColorTint tint, int flags) {
        return modifier.then(new CallbackElement(painter));
    }
}
