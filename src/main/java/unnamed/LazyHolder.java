/*
 * Holds a fixed ValueSource plus two volatile slots that start null.
 */
package unnamed;

public final class LazyHolder {
    public final ValueSource source;
    public volatile ApplierNodes applierNodes;
    public volatile Coordinator coordinator;

    public LazyHolder(ValueSource source) {
        this.source = source;
    }
}
