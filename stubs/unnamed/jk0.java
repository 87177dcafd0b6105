// Stand-in: a persistent ordered set's links (kotlinx.collections.immutable) under a renamed name: the key after this one.
package unnamed;

public final class jk0 {
    public final Object b;

    public jk0(Object next) {
        this.b = next;
    }
}
