// Stand-in for the renamed kotlin.text.Regex as a type (c31 and RegexFilter are its two shapes).
package unnamed;

public interface TextPattern {
}
