package unnamed;

/** Merged class; BleScanController keeps kind 2 as its executor, which nothing reads yet. */
public final class KeyStoreCacheConfig implements Supplier {
    public final int kind;

    public KeyStoreCacheConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
