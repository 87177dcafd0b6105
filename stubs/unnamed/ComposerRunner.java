// Stand-in for the renamed Compose snapshot as a thread's current one, with its read observer; a non-observing child ignores reads until it exits.
package unnamed;

public class ComposerRunner {
    /** The read observer of a non-observing child: reads inside it are not recorded. */
    public static final Callback3 IGNORE = new Callback3() {
        @Override
        public Object invoke(Object state) {
            return kotlin.Unit.INSTANCE;
        }
    };
    public final Callback3 callback;

    public ComposerRunner(Callback3 callback) {
        this.callback = callback;
    }

    public Callback3 getCallback() {
        return callback;
    }
}
