/*
 * Wraps a DensityBase and a fixed LayoutDirection so that together they can act as a MeasureScope.
 * Every unit conversion and density query is passed unchanged to the wrapped density.
 * getLayoutDirection returns the stored direction rather than asking the density. layout clamps
 * and range-checks the requested size, then packages it with the alignment lines and placement
 * block into a SimpleMeasureResult.
 */
package unnamed;

import java.util.Map;

public final class DelegatingDensity implements MeasureScope, DensityBase {
    public final DensityBase density;
    public final LayoutDirection layoutDirection;

    public DelegatingDensity(DensityBase density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final long toDpSize(long size) {
        return this.density.toDpSize(size);
    }

    @Override
    public final float toPxFromSp(long sp) {
        return this.density.toPxFromSp(sp);
    }

    @Override
    public final long toSpFromPx(float px) {
        return this.density.toSpFromPx(px);
    }

    @Override
    public final long toSpFromDp(float dp) {
        return this.density.toSpFromDp(dp);
    }

    @Override
    public final long toPxSize(long size) {
        return this.density.toPxSize(size);
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final float toDpFromSp(long sp) {
        return this.density.toDpFromSp(sp);
    }

    @Override
    public final boolean isNonLinearFontScaleEnabled() {
        return this.density.isNonLinearFontScaleEnabled();
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final int roundToPx(float dp) {
        return this.density.roundToPx(dp);
    }

    @Override
    public final float toPxFromDp(float dp) {
        return this.density.toPxFromDp(dp);
    }

    @Override
    public final float toDpFromPx(int px) {
        return this.density.toDpFromPx(px);
    }

    @Override
    public final float toDp(float px) {
        return this.density.toDp(px);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, PlacementScope placementBlock, Callback3 rulers) {
        // Negative sizes are clamped to zero before the range check, so layout(-5, 10, ...) is
        // treated as 0 x 10.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Each dimension has to fit into 24 bits
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            // Only values above 24 bits reach this branch. For example, 16777216 (0x1000000) sets
            // bit 24 and fails, while 16777215 passes.
            MeasureErrors.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new SimpleMeasureResult(width, height, alignmentLines, placementBlock);
    }
}
