// Stand-in: Kotlin's Ref.BooleanRef.
package unnamed;

public final class BooleanHolder {
    public boolean element;
}
