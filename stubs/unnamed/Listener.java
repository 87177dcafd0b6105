// Stand-in for a renamed listener told when a piece of work starts, stops or is cancelled.
package unnamed;

public interface Listener {
    /** The marker a future's listener field takes once its listeners have been run. */
    Listener TOMBSTONE = new Listener() {
        public void onStart() {
        }

        public void onStop() {
        }

        public void onCancel() {
        }
    };

    void onStart();

    void onStop();

    void onCancel();
}
