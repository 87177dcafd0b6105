// Stand-in: Kotlin's Ref.FloatRef (a captured mutable float).
package unnamed;

public final class FloatHolder {
    public float value;
    /** Kotlin's name for the held float. */
    public float element;
}
