// Stand-in for the renamed Compose OffsetMapping: original text offsets to transformed ones.
package unnamed;

public interface OffsetMapping {
    int mapOffset(int offset);

    default int originalToTransformed(int offset) {
        return mapOffset(offset);
    }
}
