// Stand-in for a renamed Compose source-traversal entry: its bits and what it points at.
package unnamed;

public final class SourceEntry {
    public final int bits;
    public final Object sourceInfo;
    public final Object sourceId;

    public SourceEntry(int bits, Object sourceInfo, Object sourceId) {
        this.bits = bits;
        this.sourceInfo = sourceInfo;
        this.sourceId = sourceId;
    }
}
