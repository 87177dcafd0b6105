// Stand-in: Compose's TransitionData under a renamed name: the change (null if none) an enter / exit transition makes.
package unnamed;

public final class TransitionData {
    public final TransitionChange change;

    public TransitionData(TransitionChange change) {
        this.change = change;
    }
}
