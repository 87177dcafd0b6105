// Stand-in for the renamed Compose CompositionImpl as its exception handler reads it: the composer.
package unnamed;

public class NodeAdapter {
    public final SlotComposer composer;

    public NodeAdapter(SlotComposer composer) {
        this.composer = composer;
    }
}
