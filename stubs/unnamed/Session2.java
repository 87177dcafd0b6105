// Stand-in for the renamed Compose scrollable node as its scroll coroutines read it: its scrolling logic.
package unnamed;

public class Session2 {
    public final ScrollLogic scrollLogic;

    public Session2(ScrollLogic scrollLogic) {
        this.scrollLogic = scrollLogic;
    }
}
