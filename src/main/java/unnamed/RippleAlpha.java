/*
 * Value type with no fields. equals treats every RippleAlpha as equal, hashCode mixes four fixed
 * alpha constants so it is the same for every instance, and toString prints those fixed alphas.
 */
package unnamed;

public final class RippleAlpha {

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = GattCloser.mixFloat(0.08F, GattCloser.mixFloat(0.1F, Float.hashCode(0.16F) * 31, 31), 31);
        return Float.hashCode(0.1F) + result;
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
