// Stand-in: the renamed kotlin.jvm.internal.Ref.ObjectRef, a mutable box a lambda writes its result into.
package unnamed;

public final class TimedRecord {
    public Object value;
}
