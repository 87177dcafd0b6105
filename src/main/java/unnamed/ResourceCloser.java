package unnamed;

/** Merged helper class; here the little-endian word read of the firmware checks, Compose's materialize (K) and a two-state indicator. */
public final class ResourceCloser {
    private ResourceCloser() {
    }

    public static int readLittleEndianInt(int offset, byte[] data) {
        return (data[offset] & 255) | (data[offset + 1] & 255) << 8 | (data[offset + 2] & 255) << 16 | (data[offset + 3] & 255) << 24;
    }

    public static ShadowStyle K(Composer composer, wn0 modifier) {
        return ComposeHelpers.materialize(composer, modifier);
    }

    /** A two-state indicator showing active, in the colours colorSource gives (a ProgressColors). */
    public static void renderIconWithBadge(Object modifier, KeyStoreSource colorSource, boolean active, Composer composer, int changed) {
        UiLeaf leaf = new UiLeaf(UiLeaf.INDICATOR);
        leaf.enabled = active;
        Object colors = colorSource.get();
        if (colors instanceof ProgressColors) leaf.color = active ? ((ProgressColors) colors).activeColor : ((ProgressColors) colors).inactiveColor;
        UiLeaf.emit(composer, modifier, leaf, null);
    }

    /** Kotlin's closeFinally: closes the resource; a failure while closing is added to the cause that ended its use. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) throws Exception {
        if (resource == null) return;
        if (cause == null) {
            resource.close();
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /** A response is closed by closing its body. */
    public static void closeFinally(HttpResponse response, Throwable cause) throws Exception {
        closeFinally(response.body, cause);
    }


    /** kotlinx's resumeCancellableWith: resumes the (intercepted) continuation with result. */
    public static void U(kotlin.coroutines.Continuation continuation, Object result) {
        continuation.resumeWith(result);
    }
}
