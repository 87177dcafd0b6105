/*
 * Maps a transform source to a position tracker, as a composable element.
 */
package unnamed;

public interface Transformer extends ComposableElement {
   PositionTracker transform(TransformSource source);
}
