/*
 * Adapts a Choreographer frame callback to a continuation. Each frame time goes to onFrame, and
 * its result, or a Failure wrapping anything it throws, is passed to continuation.resume.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Controller continuation;
    public final Callback3 onFrame;

    public FrameCallbackAdapter(Controller continuation, FrameMarker key, Callback3 onFrame) {
        this.continuation = continuation;
        this.onFrame = onFrame;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object result;
        // Catching every Throwable ensures the continuation is resumed exactly once per frame,
        // even on failure.
        try {
            result = this.onFrame.invoke(frameTimeNanos);
        } catch (Throwable e) {
            result = new Failure(e);
        }

        this.continuation.resume(result);
    }
}
