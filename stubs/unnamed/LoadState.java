// Stand-in: a renamed progress holder an animation moves from where it is to 1.
package unnamed;

public class LoadState {
    public float progress;
}
