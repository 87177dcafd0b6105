// Stand-in: the composition local the progress indicator's source is provided under.
package unnamed;

public final class CompositionLocals {
    public static final LocalKey SOURCE = new LocalKey(new Supplier() {
        @Override
        public Object get() {
            return null;
        }
    }, 0);

    /** currentValueOf(local) read at a layout node. */
    public static Object currentValueOf(LayoutInfo node, Object key) {
        return node.locals.get(key);
    }
}
