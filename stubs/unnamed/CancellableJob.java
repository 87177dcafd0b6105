// Stand-in for a renamed kotlinx.coroutines.ChildJob (a job a parent can attach).
package unnamed;

public interface CancellableJob {
}
