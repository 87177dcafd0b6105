// Stand-in for a renamed Compose "no value" marker.
package unnamed;

public final class UnsetValue {
    public static final UnsetValue INSTANCE = new UnsetValue();
}
