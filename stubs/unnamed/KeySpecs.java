// Stand-in: the shared typeface cache (16 entries under one lock), as the merged WrapKeySpec holds it.
package unnamed;

public final class KeySpecs {
    public static final WrapKeySpec DEFAULT = new WrapKeySpec(new FontLock(16), new LruCache(16));
}
