// Stand-in for a renamed outside base type that its first-commit subtype extends without calling any member.
package unnamed;

public interface me0 {
}
