// Stand-in: the renamed Compose scheduler that runs a callback at the end of the current frame and returns a handle to cancel it.
package unnamed;

public interface FrameScheduler {
    Object scheduleFrameEndCallback(kotlin.jvm.functions.Function0 action);
}
