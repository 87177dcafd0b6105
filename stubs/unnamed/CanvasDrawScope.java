// Stand-in for Compose's CanvasDrawScope, handed through drawing.
package unnamed;

public class CanvasDrawScope {
}
