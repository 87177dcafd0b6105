// Stand-in for Compose's CacheDrawScope: what a cached draw block builds its drawing from (the size it draws at).
package unnamed;

public class CacheScope {
    /** Width in the high 32 bits, height in the low 32, as float bits. */
    public long size;
}
