// Stand-in: Compose UI's node-requiring helpers (requireLayoutNode), one member per method.
package unnamed;

public final class Modifiers2 {
    public static Layout2 requireLayout(Source source) {
        return source.layout;
    }
}
