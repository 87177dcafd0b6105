/*
 * A marker type that implements me0 and adds no members or state.
 */
package unnamed;

public final class EmptyImpl implements me0 {}
