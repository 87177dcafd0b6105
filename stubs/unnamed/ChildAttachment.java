// Stand-in for a renamed kotlinx.coroutines.ChildHandle (the link from a parent job to a child).
package unnamed;

public interface ChildAttachment extends Releasable {
    boolean childCancelled(Throwable cause);
}
