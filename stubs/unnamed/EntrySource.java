// Stand-in: the renamed source a StateHolder2 is built from.
package unnamed;

public interface EntrySource {
}
