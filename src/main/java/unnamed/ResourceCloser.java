package unnamed;

/** Merged helper class; here the little-endian word read of the firmware checks. */
public final class ResourceCloser {
    private ResourceCloser() {
    }

    public static int readLittleEndianInt(int offset, byte[] data) {
        return (data[offset] & 255) | (data[offset + 1] & 255) << 8 | (data[offset + 2] & 255) << 16 | (data[offset + 3] & 255) << 24;
    }

    /** The progress indicator leaf: indeterminate while active, in the handler's colours. */
    public static void renderIconWithBadge(wn0 modifier, KeyStoreSource onDraw, boolean active, Composer composer, int changed) {
        UiLeaf leaf = new UiLeaf(UiLeaf.PROGRESS);
        if (onDraw instanceof ProgressHandler) leaf.color = ((ProgressHandler) onDraw).colors.color;
        if (!active) leaf.callback = new Supplier() {
            @Override
            public Object get() {
                return 0f;
            }
        };
        UiLeaf.emit(composer, modifier, leaf, null);
    }

    /** Compose's materializeModifier under its obfuscated name. */
    public static ShadowStyle K(Composer composer, wn0 modifier) {
        return ComposeHelpers.materialize(composer, modifier);
    }
}
