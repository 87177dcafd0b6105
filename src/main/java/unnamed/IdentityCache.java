package unnamed;

/** A cache of identity values that enrollment invalidates. */
public interface IdentityCache {
    void invalidate();
}
