// Stand-in for a renamed persistent-collection mutable holder.
package unnamed;

public final class MutableRef {
    public Object value;

    public MutableRef(Object value) {
        this.value = value;
    }
}
