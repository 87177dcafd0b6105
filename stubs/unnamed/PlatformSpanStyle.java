// Stand-in for the renamed Compose PlatformSpanStyle (no platform settings on this build).
package unnamed;

public final class PlatformSpanStyle {
}
