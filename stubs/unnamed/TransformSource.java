// Stand-in: the renamed Compose two-way converter an animation spec is vectorized with.
package unnamed;

public interface TransformSource {
}
