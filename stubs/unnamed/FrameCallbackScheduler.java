// Stand-in: the renamed Compose fun interface through which a frame-end callback is scheduled.
package unnamed;

public interface FrameCallbackScheduler {
}
