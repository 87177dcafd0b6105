// Stand-in: an obfuscated name of a drag callback (kotlin Function1 of the pointer change).
package unnamed;

public interface yh1 extends Callback3 {
}
