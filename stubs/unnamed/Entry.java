// Stand-in: the renamed entry a RemovedEntry reports as removed.
package unnamed;

public interface Entry {
}
