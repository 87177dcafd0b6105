// Stand-in for the renamed Material motion scheme keys.
package unnamed;

public enum MotionKey {
    FastEffects,
    FastSpatial
}
