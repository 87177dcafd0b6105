// Stand-in: the renamed frame-clock key a FrameCallbackAdapter is created with.
package unnamed;

public interface FrameMarker {
}
