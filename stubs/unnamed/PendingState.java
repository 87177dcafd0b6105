// Stand-in: the renamed kotlinx.coroutines job-state marker (Active, Empty, ...).
package unnamed;

public interface PendingState {
}
