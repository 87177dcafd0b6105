// Stand-in: Compose's Alignment.Vertical type.
package unnamed;

public interface VerticalAlignment extends BiasValue {
}
