// Stand-in: the holder of a back handler's current action, which a completed back press runs.
package unnamed;

public class BackHost {
    public Callbacks callbacks;

    public interface Callbacks {
        void onBack();
    }
}
