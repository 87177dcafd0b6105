// Stand-in: a popup position provider holding its placement block.
package unnamed;

public class HolderState {
    public final Object provider;

    public HolderState(Object provider) {
        this.provider = provider;
    }
}
