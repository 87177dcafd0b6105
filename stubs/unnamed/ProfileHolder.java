// Stand-in: the renamed kotlin.jvm.internal.Ref.ObjectRef an IndexedValueSupplier reads its list holder from.
package unnamed;

public final class ProfileHolder {
    public Object value;
}
