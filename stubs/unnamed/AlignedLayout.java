// Stand-in for Compose's wrap-content node: the function that aligns the content in the free space (size, layout direction) -> offset.
package unnamed;

public class AlignedLayout {
    public Callback4 alignFunction;
}
