// Stand-in for the renamed Compose OffsetMapping between original and transformed text.
package unnamed;

public interface OffsetMap {
    OffsetMap identity = new OffsetMap() {
        @Override
        public int originalToTransformed(int offset) {
            return offset;
        }

        @Override
        public int transformedToOriginal(int offset) {
            return offset;
        }
    };

    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
