// Stand-in: Kotlin's collection marker interface (KMappedMarker) under a renamed name.
// Stand-in for a renamed kotlin.jvm.internal.markers.KMappedMarker (marks a Kotlin read-only collection type).
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ElementCollection {
}
