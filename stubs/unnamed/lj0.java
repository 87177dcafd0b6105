// Stand-in for an obfuscated listener that posts work through its d() (SwitchTask kind 18).
package unnamed;

public interface lj0 {
    Poster d();

    /** Where the listener's work runs. */
    interface Poster {
        void a(Runnable work);
    }
}
