// Stand-in for the renamed emoji metadata table reader: where the flatbuffer root and its vtable lie.
package unnamed;

import java.nio.ByteBuffer;

public final class FontMetadata {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
