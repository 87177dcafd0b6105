// Stand-in for the renamed Compose derived-state observer: told when a derived calculation starts and ends.
package unnamed;

public interface DerivedObserver {
    void onStart();

    void onDone();
}
