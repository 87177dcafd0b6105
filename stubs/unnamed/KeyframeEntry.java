// Stand-in for the renamed Compose KeyframesSpec.KeyframeEntity: a value at a time and the easing from it.
package unnamed;

public final class KeyframeEntry {
    public final Object value;
    public Scope easing;

    public KeyframeEntry(Object value, Scope easing) {
        this.value = value;
        this.easing = easing;
    }
}
