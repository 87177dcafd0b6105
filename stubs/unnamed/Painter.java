// Stand-in for the renamed Compose Painter (PainterBase under the name modifiers hold it by).
package unnamed;

public abstract class Painter extends PainterBase {
}
