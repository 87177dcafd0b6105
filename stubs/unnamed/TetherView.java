// Stand-in for a renamed Compose UI interface: the density and layout direction a node is laid out with.
package unnamed;

public interface TetherView {
    DensityProvider density();

    LayoutDirectionKind getLayoutDirection();
}
