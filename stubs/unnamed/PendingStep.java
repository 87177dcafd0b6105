// Stand-in: a renamed marker type of a suspend frame's unused local.
package unnamed;

public final class PendingStep {
}
