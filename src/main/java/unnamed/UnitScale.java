/*
 * Density whose horizontal and vertical scales are both fixed at one.
 */
package unnamed;

public final class UnitScale implements Density {
    @Override
    public final float getScaleX() {
        return 1.0f;
    }

    @Override
    public final float getScaleY() {
        return 1.0f;
    }
}
