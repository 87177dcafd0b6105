/*
 * Draws a circular progress indicator when invoke is called with a draw scope, and lets a
 * coroutine wait frame by frame until the progress reaches a target. invoke reads the fraction,
 * track and offset state values and rotates the canvas about the center by the sum of track and
 * offset. It then draws a track arc with gaps on both sides and the progress arc from angle 0.
 * draw is a suspending state machine driven by the FloatAnimationContinuation label: the first
 * entry checks the fraction and posts a Choreographer frame callback, and the resumed entry
 * rethrows any failure or returns.
 */
package unnamed;

import android.view.Choreographer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Draws a circular progress indicator: a track arc and a progress arc, rotated by the animated offset.
 */
public final class ProgressArcDrawer implements Callback3 {
    public final he1 fraction;
    public final int sweepMode;
    public final float startAngle;
    public final float gapAngle;
    public final he1 trackValue;
    public final he1 offsetValue;
    public final long trackColorSpace;
    public final ArcStyle trackStyle;
    public final long offsetColorSpace;

    public ProgressArcDrawer(tc0 fraction, int sweepMode, float startAngle, float gapAngle,
                             tc0 trackValue, tc0 offsetValue, long trackColorSpace, ArcStyle trackStyle, long offsetColorSpace) {
        this.fraction = fraction;
        this.sweepMode = sweepMode;
        this.startAngle = startAngle;
        this.gapAngle = gapAngle;
        this.trackValue = trackValue;
        this.offsetValue = offsetValue;
        this.trackColorSpace = trackColorSpace;
        this.trackStyle = trackStyle;
        this.offsetColorSpace = offsetColorSpace;
    }

    @Override
    public final Object invoke(Object o) {
        long trackColorSpace = this.trackColorSpace;
        ArcStyle trackStyle = this.trackStyle;
        long offsetColorSpace = this.offsetColorSpace;
        yy drawScope = (yy) o;
        // A fraction of 0.25 gives a progress sweep of 90 degrees.
        float sweep = ((Number) fraction.getValue()).floatValue() * 360f;
        int sweepMode = this.sweepMode;
        float startAngle = this.startAngle;
        // Gap length turned into degrees of the circle's circumference.
        float gapSweep = (sweepMode != 0
                && !(Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int) (drawScope.d() >> 32)))
                ? startAngle + gapAngle : startAngle)
                / (float) (drawScope.t0(Float.intBitsToFloat((int) (drawScope.d() >> 32))) * 3.141592653589793)
                * 360f;
        float angle = ((Number) trackValue.getValue()).floatValue();
        // The total rotation is the offset added to the track value, so 30 plus 15 gives 45
        // degrees.
        float angle2 = ((Number) offsetValue.getValue()).floatValue() + angle;

        long center = drawScope.X();
        ProfileCache drawContext = drawScope.E();
        // The saved value goes to HashCombiner.r in the finally block, which runs even if an arc
        // draw throws, so the begin call is always matched.
        long saved = drawContext.getStateD();
        drawContext.getStateC().begin();
        try {
            BleManager bm = (BleManager) drawContext.first;
            bm.rotate(angle2, center);
            // The gap is capped at the sweep, so a small progress never gets a gap larger than its
            // own arc.
            float minSweep = Math.min(sweep, gapSweep);
            // The track starts one gap past the end of the progress and covers the rest minus two
            // gaps: a sweep of 90 with a gap of 10 gives start 100 and sweep 250.
            ArcRenderer.drawArc(drawScope, minSweep + sweep, (360f - sweep) - (minSweep * 2f), trackColorSpace, trackStyle);
            // The progress arc is drawn last, from 0 to sweep in the rotated frame.
            ArcRenderer.drawArc(drawScope, 0f, sweep, offsetColorSpace, trackStyle);
        } finally {
            HashCombiner.r(drawContext, saved);
        }
        return Unit.INSTANCE;
    }

    /**
     * Suspends until the next frame unless the drawn fraction has already reached target; then the
     * arc is drawn again. FloatAnimationContinuation re-enters here when the frame comes.
     */
    public final Object draw(float target, BaseContinuation completion) {
        FloatAnimationContinuation frame;
        // A set high bit marks a continuation re-entering from its own frame callback; subtracting
        // it restores the real label.
        if (completion instanceof FloatAnimationContinuation && (((FloatAnimationContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FloatAnimationContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FloatAnimationContinuation(this, completion);
        }
        // Label 1 means the frame has arrived: any failure result is rethrown, otherwise the wait
        // ends.
        if (frame.label == 1) {
            ResultKt.throwOnFailure(frame.result);
            return Unit.INSTANCE;
        }
        // Already at or past the target, so it returns without suspending.
        if (((Number) fraction.getValue()).floatValue() >= target) {
            return Unit.INSTANCE;
        }
        // The label is set before posting so that the resumed call takes the label 1 branch.
        frame.label = 1;
        // The frame time is ignored; the callback only resumes the continuation.
        Choreographer.getInstance().postFrameCallback(time -> frame.resumeWith(Unit.INSTANCE));
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
