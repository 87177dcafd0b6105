// Stand-in for an obfuscated kotlin Function0 whose body is named a (the scroll value and maximum of a semantics range).
package unnamed;

public interface p71 extends g70 {
}
