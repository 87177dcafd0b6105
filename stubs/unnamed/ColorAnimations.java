// Stand-in for a renamed Compose class kept only as static instances by kind.
package unnamed;

public final class ColorAnimations {
    public final int kind;

    public ColorAnimations(int kind) {
        this.kind = kind;
    }
}
