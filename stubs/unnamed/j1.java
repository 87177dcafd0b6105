// Stand-in: a renamed Kotlin lambda class; kind 22 formats a query pair as name=value.
package unnamed;

public final class j1 implements Callback3 {
    public final int kind;

    public j1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        JsonField pair = (JsonField) item;
        return pair.first + "=" + pair.second;
    }
}
