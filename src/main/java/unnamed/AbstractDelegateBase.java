/*
 * Abstract base that adds no members of its own to RetryRunner.
 */
package unnamed;

public abstract class AbstractDelegateBase extends RetryRunner {}
