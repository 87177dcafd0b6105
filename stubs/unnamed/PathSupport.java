// Stand-in: Compose graphics' path helpers (renamed), one member per method.
package unnamed;

public final class PathSupport {
    public static PlatformPath create() {
        return new PlatformPath();
    }

    public static void failInvalid(String message) {
        throw new IllegalArgumentException(message);
    }
}
