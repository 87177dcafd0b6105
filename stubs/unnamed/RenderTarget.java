// Stand-in: what a renderer renders to (no member is called).
package unnamed;

public interface RenderTarget {
}
