/*
 * Exposes one shared IntHolder constructed with 0.
 */
package unnamed;

public abstract class ZeroValueHolder {
    public static final IntHolder ZERO = new IntHolder(0);
}
