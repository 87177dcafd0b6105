// Stand-in: the obfuscated kotlin.jvm.internal.markers.KMappedMarker.
package unnamed;

public interface lg0 extends kotlin.jvm.internal.markers.KMappedMarker {
}
