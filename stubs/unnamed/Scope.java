// Stand-in: Compose animation's Easing.
package unnamed;

public interface Scope {
    float transform(float fraction);
}
