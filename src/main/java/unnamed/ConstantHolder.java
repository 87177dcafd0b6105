/*
 * Holds a static int constant VALUE, set to 0 in its static initializer.
 */
package unnamed;

public abstract class ConstantHolder {
    public static final int VALUE;

    static {
        VALUE = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
