// Stand-in: an animated value's state under its obfuscated name (a State).
package unnamed;

public interface tc0 extends he1 {
}
