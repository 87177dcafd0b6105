// Stand-in for the renamed EmojiCompat TypefaceEmojiRasterizer: one emoji's metadata entry and its cached glyph check (flags).
package unnamed;

public final class GlyphMetadata implements MatchData {
    public int flags;
    public final MetadataTable table;

    public GlyphMetadata(MetadataTable table) {
        this.table = table;
    }

    public MetadataTable table() {
        return table;
    }
}
