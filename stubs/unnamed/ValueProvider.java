// Stand-in for a renamed Compose interface: something that gives one value.
package unnamed;

public interface ValueProvider {
    Object getValue();
}
