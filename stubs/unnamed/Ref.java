// Stand-in: kotlin.jvm.internal.Ref.ObjectRef under a renamed name: a box set after a lambda is built.
package unnamed;

public final class Ref {
    public Object element;
}
