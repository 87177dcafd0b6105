// Partial copy of pending/unnamed/ComposableLambda.java: the root-content form MainActivity builds; the pending
// file replaces it whole once its other bodies' screen names exist.
package unnamed;

/**
 * One class stands in for several lambdas. $arity selects which one; it is not a parameter count.
 * Built with a block (MainActivity's root content), it is the runtime's restartable lambda under its key.
 */
public final class ComposableLambda extends RestartableLambda implements Callback4 {

  public ComposableLambda(int key, Object block, boolean tracked) {
    super(key, block);
  }
}
