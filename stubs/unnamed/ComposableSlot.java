// Stand-in for a renamed composable slot: a block taking the composer and the changed bits.
package unnamed;

public interface ComposableSlot extends Callback4 {
}
