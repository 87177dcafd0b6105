// Stand-in for the renamed saved-state registry restored from a bundle.
package unnamed;

public final class RestoredState {
    public ValueStore store;
}
