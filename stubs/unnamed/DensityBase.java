// Stand-in for Compose's Density: dp, sp and px conversions from a density and a font scale (sp as a TextUnit packed in a long, sizes as two packed floats).
package unnamed;

public interface DensityBase {
    float getDensity();

    float getFontScale();

    default boolean isNonLinearFontScaleEnabled() {
        return false;
    }

    default float toPxFromDp(float dp) {
        return dp * getDensity();
    }

    default int roundToPx(float dp) {
        return Math.round(toPxFromDp(dp));
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    default float toDpFromPx(int px) {
        return px / getDensity();
    }

    default float toDpFromSp(long sp) {
        return Float.intBitsToFloat((int) sp) * getFontScale();
    }

    default float toPxFromSp(long sp) {
        return toPxFromDp(toDpFromSp(sp));
    }

    default long toSpFromDp(float dp) {
        return TextFields.sp(dp / getFontScale());
    }

    default long toSpFromPx(float px) {
        return toSpFromDp(toDp(px));
    }

    default long toDpSize(long size) {
        return OffsetMath.pack(toDp(Float.intBitsToFloat((int) (size >> 32))), toDp(Float.intBitsToFloat((int) size)));
    }

    default long toPxSize(long size) {
        return OffsetMath.pack(toPxFromDp(Float.intBitsToFloat((int) (size >> 32))), toPxFromDp(Float.intBitsToFloat((int) size)));
    }
}
