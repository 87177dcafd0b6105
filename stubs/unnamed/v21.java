// Stand-in for a renamed kotlin.jvm.internal.Ref.BooleanRef (field e).
package unnamed;

public final class v21 {
    public boolean e;
}
