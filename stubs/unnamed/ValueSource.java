// Stand-in: the renamed source a LazyHolder is built from.
package unnamed;

public interface ValueSource {
}
