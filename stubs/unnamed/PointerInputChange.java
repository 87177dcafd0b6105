// Stand-in: Compose's PointerInputChange (PointerChange extends it): a its pointer id, d pressed, b() consumed.
package unnamed;

public abstract class PointerInputChange {
    public abstract long getA();

    public abstract boolean getD();

    public abstract boolean b();
}
