// Stand-in: a reference to the platform's key mapping (Compose's platformDefaultKeyMapping holder).
package unnamed;

public final class MappingRef {
    public final Object target;

    public MappingRef(Object target) {
        this.target = target;
    }
}
