// Stand-in for Kotlin's Ref.ObjectRef holding a box's content alignment.
package unnamed;

public final class AlignmentHolder {
    public Object alignment;
}
