// Stand-in for the renamed EmojiCompat span factory (no member is called here).
package unnamed;

public class SpanFactory {
}
