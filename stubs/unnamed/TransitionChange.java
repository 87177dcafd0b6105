// Stand-in: one change of a Compose enter / exit transition under a renamed name: the animation spec it runs with.
package unnamed;

public final class TransitionChange {
    public final Object spec;

    public TransitionChange(Object spec) {
        this.spec = spec;
    }
}
