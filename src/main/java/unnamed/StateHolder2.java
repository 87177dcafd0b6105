/*
 * Mutable holder pairing an EntrySource with an EntryBuffer and a count that starts at zero.
 */
package unnamed;

public final class StateHolder2 {
    public int count = 0;
    public final EntryBuffer buffer = new EntryBuffer();
    public final EntrySource source;

    public StateHolder2(EntrySource source) {
        this.source = source;
    }
}
