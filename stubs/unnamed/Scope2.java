// Stand-in for Compose's SemanticsPropertyReceiver as the border node writes it.
package unnamed;

public class Scope2 {
    public OutlineShape shape;
}
