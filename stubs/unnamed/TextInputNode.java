// Stand-in: the renamed Compose legacy text-input node: the state holding its layout coordinates (NodeCoordinates or null).
package unnamed;

public final class TextInputNode {
    public final ObservableState layoutCoordinates = new ObservableState(null, StatePolicy.structural);
}
