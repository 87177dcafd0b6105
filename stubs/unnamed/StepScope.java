// Stand-in for the renamed Compose ContentDrawScope of a layout node: its draw scope (session); prepare draws the node's content.
package unnamed;

public class StepScope {
    public final DrawingScope session;
    public final Callback3 content;

    public StepScope(DrawingScope session, Callback3 content) {
        this.session = session;
        this.content = content;
    }

    public void prepare() {
        if (content != null) content.invoke(session);
    }
}
