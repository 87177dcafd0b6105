// Stand-in for the renamed kotlinx channel segment: SEGMENT_SIZE cells, linked to the next segment.
package unnamed;

public final class CellSegment {
    public final long id;
    public final Object[] cells = new Object[ChannelSymbols.SEGMENT_SIZE];
    public volatile CellSegment next;
    public volatile CellSegment prev;

    public CellSegment(long id, CellSegment prev) {
        this.id = id;
        this.prev = prev;
    }

    /** Drops the link to earlier segments, which no receiver needs any more. */
    public void cleanPrevious() {
        prev = null;
    }
}
