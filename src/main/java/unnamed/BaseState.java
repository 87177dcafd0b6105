/*
 * Abstract base type that adds no members to ScopedViewModel.
 */
package unnamed;

public abstract class BaseState extends ScopedViewModel {
}
