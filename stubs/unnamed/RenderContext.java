// Stand-in: what a renderer renders in (no member is called).
package unnamed;

public interface RenderContext {
}
