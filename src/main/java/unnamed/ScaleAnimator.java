/*
 * Holds keyframes keyed by time in milliseconds, each pairing a fraction with the default easing;
 * the duration starts at 300 ms.
 */
package unnamed;

public final class ScaleAnimator {
    public final IntKeyMap animations;
    public int durationMillis;

    public ScaleAnimator() {
        IntKeyMap empty = IntMaps.EMPTY;
        this.animations = new IntKeyMap();
        this.durationMillis = 300;
    }

    public final KeyframeEntry addFrame(Float fraction, int millis) {
        KeyframeEntry frame = new KeyframeEntry(fraction, Easings.DEFAULT_EASING);
        this.animations.put(millis, frame);
        return frame;
    }
}
