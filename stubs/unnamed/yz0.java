// Stand-in: an obfuscated name of Compose's PointerInputChange (PointerChange extends it): its pointer id.
package unnamed;

public abstract class yz0 {
    public abstract long getA();
}
