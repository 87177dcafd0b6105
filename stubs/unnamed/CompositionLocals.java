// Stand-in: the composition local the progress indicator's source is provided under.
package unnamed;

public final class CompositionLocals {
    public static final LocalKey SOURCE = new LocalKey(new Supplier() {
        @Override
        public Object get() {
            return null;
        }
    }, 0);
}
