// Stand-in: Kotlin's collection marker interface (KMappedMarker) under a renamed name.
package unnamed;

public interface ElementCollection {
}
