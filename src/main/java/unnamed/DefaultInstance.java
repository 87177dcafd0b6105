package unnamed;

/** The companion instance some helpers (Base64Url, JsonBuilders) are read through. */
public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
