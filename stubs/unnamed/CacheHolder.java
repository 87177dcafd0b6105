// Stand-in for the border cache a border node keeps between draws (the size it was built for).
package unnamed;

public final class CacheHolder {
    public long size;
}
