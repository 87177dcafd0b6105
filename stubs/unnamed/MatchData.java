// Stand-in for the renamed EmojiCompat metadata a matcher is handed.
package unnamed;

public interface MatchData {
}
