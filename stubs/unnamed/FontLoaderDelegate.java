// Stand-in for the renamed Compose PlatformFontLoader role: what loads typefaces (no member is called through it).
package unnamed;

public interface FontLoaderDelegate {
}
