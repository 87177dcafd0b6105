// Stand-in: a merged callback class of the layer code, one role per kind (only the constructor is called).
package unnamed;

public final class LayerCallbacks {
    public final int kind;

    public LayerCallbacks(int kind) {
        this.kind = kind;
    }
}
