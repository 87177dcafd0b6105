// Stand-in: the marker constant Compose reads before packing node spans (PackedNodeList reads it and does not use it).
package unnamed;

public final class NodeBits {
    public static final int marker = 0;
}
