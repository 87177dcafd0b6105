// Stand-in for a renamed listener told when a piece of work starts, stops or is cancelled.
package unnamed;

public interface Listener {
    void onStart();

    void onStop();

    void onCancel();
}
