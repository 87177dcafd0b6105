// Stand-in: the renamed buffer a StateHolder2 starts with (no member is called on it).
package unnamed;

public final class EntryBuffer {
}
