// Stand-in for a renamed lambda class (kind chosen at construction); kind 26 is the text field's default value listener, which ignores the value.
package unnamed;

public final class IndexedFunction implements Callback3 {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
