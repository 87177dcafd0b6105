// Stand-in for the renamed Compose lambdas chosen by index; 23 is an image's semantics block with no description, which sets nothing.
package unnamed;

public final class IndexedCallback implements Callback3 {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return kotlin.Unit.INSTANCE;
    }
}
