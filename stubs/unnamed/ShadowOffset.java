// Stand-in: a renamed Compose modifier element that carries one int setting; it lays nothing out itself.
package unnamed;

public final class ShadowOffset implements ShadowStyle {
    public final int value;

    public ShadowOffset(int value) {
        this.value = value;
    }
}
