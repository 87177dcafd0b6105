// Stand-in for the renamed androidx.collection ScatterSet: elements and the metadata bytes marking occupied slots.
package unnamed;

public class PackedHashSet {
    public Object[] elements = new Object[0];
    public long[] metadata = new long[0];
}
