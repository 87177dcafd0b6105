// Stand-in: the state of a modal panel (a sheet): whether it is shown.
package unnamed;

public class PanelState {
    public boolean visible = true;
}
