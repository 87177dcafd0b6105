// Stand-in for the renamed Compose PopupLayout: its position provider, and a refresh that places it again.
package unnamed;

public class PopupLayout {
    public LongInterpolator positionProvider;
    public int refreshes;

    public void setPositionProvider(LongInterpolator provider) {
        this.positionProvider = provider;
    }

    public void refresh() {
        refreshes++;
    }
}
