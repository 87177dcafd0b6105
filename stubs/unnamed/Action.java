// Stand-in: a renamed draw block (kotlin Function1 of the draw scope).
package unnamed;

public interface Action extends Callback3 {
}
