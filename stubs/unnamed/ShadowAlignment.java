// Stand-in: a renamed Compose semantics block (one of several, picked by id); it sets no property.
package unnamed;

public final class ShadowAlignment implements r70 {
    public final int id;

    public ShadowAlignment(int id) {
        this.id = id;
    }

    @Override
    public Object i(Object scope) {
        return kotlin.Unit.INSTANCE;
    }
}
