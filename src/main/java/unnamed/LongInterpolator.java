/*
 * Single-method contract turning density, current value, direction and target into a long.
 */
package unnamed;

public interface LongInterpolator {
    long interpolateLong(Density2 density, long current, Direction direction, long target);
}
