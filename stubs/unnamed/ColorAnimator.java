// Stand-in for the renamed Compose animateColorAsState: the colour moves to target along spec, driven by frames on the main looper.
package unnamed;

public final class ColorAnimator {
    public static ValueHolder animate(long target, Object spec, UiComposer composer, int changed, int defaults) {
        float[] to = {
            ((target >>> 56) & 0xff) / 255f, ((target >>> 48) & 0xff) / 255f, ((target >>> 40) & 0xff) / 255f, ((target >>> 32) & 0xff) / 255f
        };
        float[] now = AnimatedValue.remember(to, (FloatAnimSpec) spec, composer);
        long argb = 0;
        for (float channel : now) argb = (argb << 8) | Math.round(Math.min(1f, Math.max(0f, channel)) * 255f);
        return new HeldValue(new ColorValue(ColorValue.fromArgb(argb)));
    }
}
