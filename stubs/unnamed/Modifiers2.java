// Stand-in: Compose UI's node-requiring helpers (requireLayoutNode), one member per method.
package unnamed;

public final class Modifiers2 {
    /** The coordinator node is laid out by: its own, else its layout node's inner one. */
    public static LayoutNode requireNode(Node node, int kind) {
        LayoutNode coordinator = node.coordinator != null ? node.coordinator : node.layoutNode.nodes.innerCoordinator;
        if (coordinator == null) throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        return coordinator;
    }

    /** The owner of an attached modifier node; anything else has none. */
    public static Layout2Info findOwner(Object node) {
        Layout2Info owner = node instanceof Node && ((Node) node).layoutNode != null ? ((Node) node).layoutNode.owner : null;
        if (owner == null) throw new IllegalStateException("This node does not have an owner.");
        return owner;
    }

    public static Layout2 requireLayout(Source source) {
        return source.layout;
    }

    /** The 2D part of a 4x4 Compose matrix (column-major) set on an android Matrix. */
    public static void setFrom(android.graphics.Matrix matrix, float[] values) {
        matrix.setValues(new float[] {values[0], values[4], values[12], values[1], values[5], values[13], values[3], values[7], values[15]});
    }

    /** Kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity: fails with ClassCastException unless fn takes arity arguments. */
    public static Object checkArity(int arity, Object fn) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(fn, arity);
    }

    /** kotlinx's Channel$default(capacity, onBufferOverflow, onUndeliveredElement, mask): 0 is a rendezvous channel. */
    public static EventChannel newChannel(int capacity, Object overflow, Object onUndelivered, int mask) {
        return new EventChannel(kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }

    /** The base modifier followed by the element. */
    public static ShadowStyle withShadow(ShadowBase base, ShadowOffset element) {
        return base.then(element);
    }

    /** The position of a drag event, packed as an Offset (x in the high 32 bits, y in the low). */
    public static long positionOf(EventHandle handle) {
        android.view.DragEvent event = handle.dragEvent();
        return (long) Float.floatToRawIntBits(event.getX()) << 32 | Float.floatToRawIntBits(event.getY()) & 0xFFFFFFFFL;
    }
}
