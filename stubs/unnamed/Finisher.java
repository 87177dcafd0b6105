// Stand-in: a renamed draw block run after the main one (kotlin Function1 of the draw scope).
package unnamed;

public interface Finisher extends Callback3 {
}
