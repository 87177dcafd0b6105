// Stand-in for the renamed holder of the progress a cross-fade draws with.
package unnamed;

public class BoundsHolder {
    public Progress progress;

    public interface Progress {
        float value();
    }
}
