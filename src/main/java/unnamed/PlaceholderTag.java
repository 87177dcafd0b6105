/*
 * Marker subtype with no members of its own.
 */
package unnamed;

public final class PlaceholderTag extends Marker {
}
