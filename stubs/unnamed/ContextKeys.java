// Stand-in: renamed context keys (the key of a Job element in the renamed copies).
package unnamed;

public final class ContextKeys {
    public static final ContextKey JOB_KEY = new ContextKey() {
    };
}
