// Stand-in: Kotlin's mutable-set marker interface (KMutableSet) under a renamed name.
package unnamed;

public interface ReversibleSet {
}
