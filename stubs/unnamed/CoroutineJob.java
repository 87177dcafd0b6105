// Stand-in for the renamed focus owner type a focus target node keeps (no caller reads it here).
package unnamed;

public interface CoroutineJob {
}
