// Stand-in: the renamed kotlin.jvm.internal.Ref.ObjectRef a flow collector keeps its last value in.
package unnamed;

public final class CapturedValue {
    public Object value = ChannelSymbols.NO_ELEMENT;
}
