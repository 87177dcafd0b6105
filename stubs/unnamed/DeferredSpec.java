// Stand-in for the renamed Compose deferred animation spec: map makes the child holder from the target state.
package unnamed;

public class DeferredSpec {
    public final Converter map;

    public DeferredSpec(Converter map) {
        this.map = map;
    }

    /** A one-argument mapping. */
    public interface Converter {
        Object convert(Object value);
    }
}
