// Stand-in for the renamed Compose SemanticsPropertyKey: a named key of a semantics configuration.
package unnamed;

public class SemanticsPropertyKey {
    public final String name;

    public SemanticsPropertyKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
